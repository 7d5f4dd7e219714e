/*
 * Builds each derived value of PremiumViewModel on demand, with classId choosing which one. Most
 * ids wire one or two of the model's LiveData sources into a MediatorLiveData through a mapping or
 * resolver function, then seed the result with that function applied to the current values. Id 8
 * falls through to the seven-source combine that yields the PurchaseStatus, id 4 picks a premium
 * image file, and id 9 gives the starting plan index. invoke only dispatches, so buildLiveData
 * holds all the LiveData wiring.
 */
package app.billing.purchase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import hf.Intrinsics;

import java.io.File;
import java.util.List;

import app.util.AppUtils;

import r6.LiveDataKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function7;

import lambda.LambdaBase;

import app.torlatix.models.Product;

import app.data.CacheStoreKt;
import app.data.Combine2Observer;
import app.data.LiveDataCombineKt;
import app.data.SingleSourceObserver;

public final class PremiumStateSupplier extends LambdaBase implements Function0 {
    /**
     * Selects the built value. The constructor of PremiumViewModel uses ids 0 to 9, one per lazy
     * field.
     */
    public final int classId;
    public final PremiumViewModel viewModel;

    public PremiumStateSupplier(PremiumViewModel premiumViewModel, int i) {
        super(0);
        this.classId = i;
        this.viewModel = premiumViewModel;
    }

    /**
     * Each mediator case registers the same observer on every source, so a change in either source
     * re-runs the function on both current values. The setValue afterwards gives the result a
     * value before anything observes it. Readers such as getSelectedPlan rely on that, because
     * they assert non-null on first read.
     */
    public final LiveData buildLiveData() {
        int i = this.classId;
        PremiumViewModel premiumViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Combines the purchase status (id 8) with the application's purchase info through
                // PRIMARY_ACTION. Case 1 is the same pairing through SECONDARY_ACTION.
                LiveData liveData = (LiveData) premiumViewModel.purchaseState.getValue();
                LiveData liveData2 = premiumViewModel.getPurchaseInfo();
                PurchaseStateResolver purchaseStateResolver2 = PurchaseStateResolver.PRIMARY_ACTION;
                Intrinsics.checkNotNullParameter(liveData, "s1");
                Intrinsics.checkNotNullParameter(liveData2, "s2");
                MediatorLiveData mediatorLiveData5 = new MediatorLiveData();
                Combine2Observer combine2Observer3 = new Combine2Observer(mediatorLiveData5, purchaseStateResolver2, liveData, liveData2);
                mediatorLiveData5.addSource(liveData, combine2Observer3);
                mediatorLiveData5.addSource(liveData2, combine2Observer3);
                MutableLiveData result5 = LiveDataKt.asMutableLiveData(mediatorLiveData5);
                result5.setValue(purchaseStateResolver2.invoke(liveData.getValue(), liveData2.getValue()));
                return result5;
            case 1:
                LiveData liveData3 = (LiveData) premiumViewModel.purchaseState.getValue();
                LiveData liveData4 = premiumViewModel.getPurchaseInfo();
                PurchaseStateResolver purchaseStateResolver3 = PurchaseStateResolver.SECONDARY_ACTION;
                Intrinsics.checkNotNullParameter(liveData3, "s1");
                Intrinsics.checkNotNullParameter(liveData4, "s2");
                MediatorLiveData mediatorLiveData6 = new MediatorLiveData();
                Combine2Observer combine2Observer4 = new Combine2Observer(mediatorLiveData6, purchaseStateResolver3, liveData3, liveData4);
                mediatorLiveData6.addSource(liveData3, combine2Observer4);
                mediatorLiveData6.addSource(liveData4, combine2Observer4);
                MutableLiveData result6 = LiveDataKt.asMutableLiveData(mediatorLiveData6);
                result6.setValue(purchaseStateResolver3.invoke(liveData3.getValue(), liveData4.getValue()));
                return result6;
            case 2:
                // Feeds the two values from ids 0 and 1 into ACTIONS_DIFFER, so reading them here
                // forces those two lazy fields to build first.
                LiveData liveData5 = (LiveData) premiumViewModel.firstProduct.getValue();
                LiveData liveData6 = (LiveData) premiumViewModel.secondProduct.getValue();
                PurchaseStateResolver purchaseStateResolver4 = PurchaseStateResolver.ACTIONS_DIFFER;
                Intrinsics.checkNotNullParameter(liveData5, "s1");
                Intrinsics.checkNotNullParameter(liveData6, "s2");
                MediatorLiveData mediatorLiveData7 = new MediatorLiveData();
                Combine2Observer combine2Observer5 = new Combine2Observer(mediatorLiveData7, purchaseStateResolver4, liveData5, liveData6);
                mediatorLiveData7.addSource(liveData5, combine2Observer5);
                mediatorLiveData7.addSource(liveData6, combine2Observer5);
                MutableLiveData result7 = LiveDataKt.asMutableLiveData(mediatorLiveData7);
                result7.setValue(purchaseStateResolver4.invoke(liveData5.getValue(), liveData6.getValue()));
                return result7;
            case 3:
                // Reduces the plan list from id 5 to one plan via selectPlan: DEFAULT when it is
                // listed, else the last plan, or null when there are none.
                LiveData liveData7 = (LiveData) premiumViewModel.availablePlans.getValue();
                PlanTypeMapper planTypeMapper = PlanTypeMapper.selectPlan;
                Intrinsics.checkNotNullParameter(liveData7, "s1");
                MediatorLiveData mediatorLiveData = new MediatorLiveData();
                mediatorLiveData.addSource(liveData7, new SingleSourceObserver(mediatorLiveData, planTypeMapper, liveData7));
                MutableLiveData result = LiveDataKt.asMutableLiveData(mediatorLiveData);
                result.setValue(planTypeMapper.invoke(liveData7.getValue()));
                return result;
            case 5:
                // Turns the current subscription's products into the list of plan types on offer.
                // Because the result is seeded here, the plan list is never null after
                // construction.
                LiveData currentSubscription = premiumViewModel.getCurrentSubscription();
                PlanTypeMapper planTypeMapper2 = PlanTypeMapper.listPlans;
                Intrinsics.checkNotNullParameter(currentSubscription, "s1");
                MediatorLiveData mediatorLiveData2 = new MediatorLiveData();
                mediatorLiveData2.addSource(currentSubscription, new SingleSourceObserver(mediatorLiveData2, planTypeMapper2, currentSubscription));
                MutableLiveData result2 = LiveDataKt.asMutableLiveData(mediatorLiveData2);
                result2.setValue(planTypeMapper2.invoke(currentSubscription.getValue()));
                return result2;
            case 6:
                // Combines the model's loading flag with the application's connectivity through
                // IS_ELIGIBLE.
                LiveData liveData8 = premiumViewModel.loading;
                LiveData connected = AppUtils.getApplication(premiumViewModel).getConnected();
                PurchaseStateResolver purchaseStateResolver5 = PurchaseStateResolver.IS_ELIGIBLE;
                Intrinsics.checkNotNullParameter(liveData8, "s1");
                Intrinsics.checkNotNullParameter(connected, "s2");
                MediatorLiveData mediatorLiveData3 = new MediatorLiveData();
                Combine2Observer combine2Observer = new Combine2Observer(mediatorLiveData3, purchaseStateResolver5, liveData8, connected);
                mediatorLiveData3.addSource(liveData8, combine2Observer);
                mediatorLiveData3.addSource(connected, combine2Observer);
                MutableLiveData result3 = LiveDataKt.asMutableLiveData(mediatorLiveData3);
                result3.setValue(purchaseStateResolver5.invoke(liveData8.getValue(), connected.getValue()));
                return result3;
            case 7:
                // Combines purchase info with the subscription's productsLoaded flag through
                // SUBSCRIBED_CHANGED.
                LiveData purchaseInfo = premiumViewModel.getPurchaseInfo();
                LiveData liveData9 = premiumViewModel.getCurrentSubscription().productsLoaded;
                PurchaseStateResolver purchaseStateResolver6 = PurchaseStateResolver.SUBSCRIBED_CHANGED;
                Intrinsics.checkNotNullParameter(purchaseInfo, "s1");
                Intrinsics.checkNotNullParameter(liveData9, "s2");
                MediatorLiveData mediatorLiveData4 = new MediatorLiveData();
                Combine2Observer combine2Observer2 = new Combine2Observer(mediatorLiveData4, purchaseStateResolver6, purchaseInfo, liveData9);
                mediatorLiveData4.addSource(purchaseInfo, combine2Observer2);
                mediatorLiveData4.addSource(liveData9, combine2Observer2);
                MutableLiveData result4 = LiveDataKt.asMutableLiveData(mediatorLiveData4);
                result4.setValue(purchaseStateResolver6.invoke(purchaseInfo.getValue(), liveData9.getValue()));
                return result4;
            default:
                LiveData liveData10 = premiumViewModel.loading;
                LiveData credential = AppUtils.getApplication(premiumViewModel).getCredential();
                LiveData purchaseInfo2 = premiumViewModel.getPurchaseInfo();
                LiveData connected2 = AppUtils.getApplication(premiumViewModel).getConnected();
                LiveData liveData11 = premiumViewModel.getCurrentSubscription().productsLoaded;
                LiveData liveData12 = (LiveData) premiumViewModel.availablePlans.getValue();
                LiveData liveData13 = premiumViewModel.showAllProducts;
                // The argument order must match the parameter order of
                // PurchaseStateCombiner.invoke: loading, credential, purchase info, connected,
                // productsLoaded, plan list, showAllProducts. Reordering them breaks the casts
                // there. Ids 8 and 4 (and any other id without a case) reach this branch, but only
                // id 8 does so through invoke.
                Function7 function7 = PurchaseStateCombiner.instance;
                return LiveDataCombineKt.combine7((MutableLiveData) liveData10, (MutableLiveData) credential, purchaseInfo2, connected2, (MutableLiveData) liveData11, liveData12, liveData13, function7);
        }
    }

    /**
     * Ids 0 to 3 and 5 to 8 delegate to buildLiveData. Only id 4 and the fallback branch compute a
     * plain value here.
     */
    @Override // sf.Function0
    public final Object invoke() {
        Integer num;
        boolean z = false;
        int i = this.classId;
        PremiumViewModel premiumViewModel = this.viewModel;
        switch (i) {
            case 0:
                return buildLiveData();
            case 1:
                return buildLiveData();
            case 2:
                return buildLiveData();
            case 3:
                return buildLiveData();
            case 4:
                // Prefer one premium image by run-count parity, fall back to the other; null if neither exists.
                boolean z2 = CacheStoreKt.getRunTimes(AppUtils.getApplication(premiumViewModel)) % 2 == 0;
                File attachmentFile = AppUtils.getAttachmentFile(AppUtils.getApplication(premiumViewModel), z2 ? "legend_premium_boy" : "legend_premium_girl", "premiums");
                if (attachmentFile.exists()) {
                    return attachmentFile;
                }
                File fallbackFile = AppUtils.getAttachmentFile(AppUtils.getApplication(premiumViewModel), z2 ? "legend_premium_girl" : "legend_premium_boy", "premiums");
                return fallbackFile.exists() ? fallbackFile : null;
            case 5:
                return buildLiveData();
            case 6:
                return buildLiveData();
            case 7:
                return buildLiveData();
            case 8:
                return buildLiveData();
            // Starting plan index: the position of Product.DEFAULT in the plan list, or 0 when it
            // is absent. For example, indexOf returns -1, so z stays false and 0 is used. The
            // value is read once and does not follow later list changes.
            default:
                Object value = ((LiveData) premiumViewModel.availablePlans.getValue()).getValue();
                // Requires the plan list to already hold a value, which the seeding in case 5
                // provides.
                Intrinsics.checkNotNull(value);
                List<Product> list = (List) value;
                Product.Companion.getClass();
                Integer valueOf = Integer.valueOf(list.indexOf(Product.DEFAULT));
                Integer num2 = null;
                if (valueOf.intValue() >= 0) {
                    z = true;
                    num2 = valueOf;
                }
                if (z) {
                    num = num2;
                    return new MutableLiveData(num);
                }
                num = 0;
                return new MutableLiveData(num);
        }
    }
}
