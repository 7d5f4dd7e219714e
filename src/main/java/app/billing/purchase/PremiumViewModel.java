/*
 * Holds the premium screen's state as lazily built LiveData fields, each backed by a
 * PremiumStateSupplier whose classId selects what it builds, plus plain MutableLiveData flags the
 * screen sets directly. Each derived value is built on first access, so fields can refer to one
 * another whatever their order here. For example, purchaseState reads the plan list, loading and
 * showAllProducts when it is first resolved. Purchase info, product details and the current
 * subscription come from the application object.
 */
package app.billing.purchase;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import lazy.LazyValue;

import kotlin.collections.CollectionsKt;
import hf.Intrinsics;

import java.util.List;

import app.util.AppUtils;

import app.torlatix.models.Product;

import app.billing.BillingViewModel;
import app.billing.SubscriptionRepository;

public final class PremiumViewModel extends AndroidViewModel {
    public final LazyValue availablePlans;
    public final LazyValue billingStatus;
    public final MutableLiveData showAllProducts;
    public final LazyValue defaultPlan;
    public final LazyValue firstProduct;
    public final LazyValue legendPremiumFile;
    public final MutableLiveData loading;
    public final LazyValue purchaseState;
    public final MutableLiveData pendingError;
    public final MutableLiveData pendingPurchase;
    public final LazyValue restoredState;
    public final LazyValue secondProduct;
    public final LazyValue combinedProducts;
    public final LazyValue selectedPlanIndex;

    public PremiumViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // No lazy field may be resolved inside this constructor before loading and showAllProducts
        // are assigned below, since several suppliers read those fields.
        this.availablePlans = new LazyValue(new PremiumStateSupplier(this, 5));
        this.defaultPlan = new LazyValue(new PremiumStateSupplier(this, 3));
        this.purchaseState = new LazyValue(new PremiumStateSupplier(this, 8));
        this.firstProduct = new LazyValue(new PremiumStateSupplier(this, 0));
        this.secondProduct = new LazyValue(new PremiumStateSupplier(this, 1));
        this.combinedProducts = new LazyValue(new PremiumStateSupplier(this, 2));
        this.restoredState = new LazyValue(new PremiumStateSupplier(this, 7));
        this.billingStatus = new LazyValue(new PremiumStateSupplier(this, 6));
        // Holds an index into the plan list, not a Product; getSelectedPlan turns it into a plan.
        this.selectedPlanIndex = new LazyValue(new PremiumStateSupplier(this, 9));
        Boolean bool = Boolean.FALSE;
        this.showAllProducts = new MutableLiveData(bool);
        this.loading = new MutableLiveData(bool);
        // Both pending holders start empty, with null values.
        this.pendingPurchase = new MutableLiveData(null);
        this.pendingError = new MutableLiveData(null);
        this.legendPremiumFile = new LazyValue(new PremiumStateSupplier(this, 4));
    }

    public final LiveData getPurchaseInfo() {
        return (LiveData) AppUtils.getApplication(this).purchaseInfo.getValue();
    }

    public final BillingViewModel getProductDetails() {
        return (BillingViewModel) AppUtils.getApplication(this).productDetails.getValue();
    }

    /**
     * Indexes the plan list by selectedPlanIndex. An index outside the list yields null, for
     * example index 2 on a two-plan list. Both values must already be set, which their suppliers
     * ensure by seeding.
     */
    public final Product getSelectedPlan() {
        Object value = ((LiveData) this.availablePlans.getValue()).getValue();
        Intrinsics.checkNotNull(value);
        List list = (List) value;
        Object value2 = ((MutableLiveData) this.selectedPlanIndex.getValue()).getValue();
        Intrinsics.checkNotNull(value2);
        return (Product) CollectionsKt.getOrNull(list, ((Number) value2).intValue());
    }

    public final SubscriptionRepository getCurrentSubscription() {
        return (SubscriptionRepository) AppUtils.getApplication(this).currentSubscription.getValue();
    }
}
