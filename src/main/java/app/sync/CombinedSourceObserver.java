/*
 * Serves as the observer for two kinds of MediatorLiveData, chosen by kind at construction. Kind 0
 * recomputes the active purchase of an ActivePurchasesLiveData and publishes it only when the
 * purchase or one of its four status flags fails its hf.z_2.g check against the stored state. Kind
 * 1 feeds the current values of four LiveData sources into a Function4 and publishes the result.
 * owner and the four source fields change meaning with kind, so they are typed Object and cast in
 * onChanged.
 */
package app.sync;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.AppUtils;
import models.Purchase2;

public final class CombinedSourceObserver implements Observer<Object> {
    public final int kind;
    public final Object owner;
    public final MediatorLiveData liveData;
    /**
     * For kind 0 these are tf.s_2 holders whose field a keeps the flag values from the last
     * emission. For kind 1 they are the four LiveData passed to mapFunction, in argument order.
     */
    public final Object source1, source2, source3, source4;

    /**
     * The holders should be seeded from the mediator's starting purchase. If they were left null
     * while the mediator starts with a purchase, the first event would publish that same purchase
     * again.
     */
    public CombinedSourceObserver(ActivePurchasesLiveData owner, MediatorLiveData liveData, tf.s_2 lastIsPremium, tf.s_2 lastIsPaused, tf.s_2 lastIsInGrace, tf.s_2 lastIsOnHold) {
        this.kind = 0;
        this.owner = owner;
        this.liveData = liveData;
        this.source1 = lastIsPremium;
        this.source2 = lastIsPaused;
        this.source3 = lastIsInGrace;
        this.source4 = lastIsOnHold;
    }

    public CombinedSourceObserver(MediatorLiveData liveData, kotlin.jvm.functions.Function4 owner, MutableLiveData source1, LiveData source2, LiveData source3, MutableLiveData source4) {
        this.kind = 1;
        this.liveData = liveData;
        this.owner = owner;
        this.source1 = source1;
        this.source2 = source2;
        this.source3 = source3;
        this.source4 = source4;
    }

    @Override
    public final void onChanged(Object event) {
        switch (this.kind) {
            case 0: {
                ActivePurchasesLiveData purchasesLiveData = ((ActivePurchasesLiveData) this.owner);
                tf.s_2 isPremium = (tf.s_2) this.source1;
                tf.s_2 isPaused = (tf.s_2) this.source2;
                tf.s_2 isInGrace = (tf.s_2) this.source3;
                tf.s_2 isOnHold = (tf.s_2) this.source4;
                hf.z_2.p(purchasesLiveData, "this$0");
                hf.z_2.p(liveData, "$this_apply");
                hf.z_2.p(isPremium, "$lastIsPremium");
                hf.z_2.p(isPaused, "$lastIsPaused");
                hf.z_2.p(isInGrace, "$lastIsInGrace");
                hf.z_2.p(isOnHold, "$lastIsOnHold");
                Purchase2 purchase = ActivePurchasesLiveData.getActivePurchase(purchasesLiveData);
                Purchase2 oldValue = (Purchase2) liveData.getValue();

                Boolean noPurchase = null;
                // A publish happens when the purchase check or any of the four flag checks against
                // the stored holders fails. This means an unchanged purchase object whose status
                // flags moved is still published.
                boolean contentChanged = !hf.z_2.g(purchase, oldValue) || !hf.z_2.g(purchase != null ? AppUtils.isAvailable(purchase) : null, isPremium.a) || !hf.z_2.g(purchase != null ? AppUtils.isOverdueReceived(purchase) : null, isPaused.a) || !hf.z_2.g(purchase != null ? AppUtils.isUpcomingPending(purchase) : null, isInGrace.a) || !hf.z_2.g(purchase != null ? AppUtils.isOverduePending(purchase) : null, isOnHold.a);

                if (contentChanged) {
                    // The holders are updated only after setValue, so they always describe the
                    // purchase this observer last published.
                    liveData.setValue(purchase);
                    isPremium.a = purchase != null ? AppUtils.isAvailable(purchase) : null;
                    isPaused.a = purchase != null ? Boolean.valueOf(AppUtils.isOverdueReceived(purchase)) : null;
                    isInGrace.a = purchase != null ? Boolean.valueOf(AppUtils.isUpcomingPending(purchase)) : null;
                    isOnHold.a = purchase != null ? Boolean.valueOf(AppUtils.isOverduePending(purchase)) : noPurchase;
                }

                return;
            }
            default: {
                LiveData source1 = (LiveData)this.source1;
                LiveData source2 = (LiveData)this.source2;
                LiveData source3 = (LiveData)this.source3;
                LiveData source4 = (LiveData)this.source4;
                kotlin.jvm.functions.Function4 mapFunction = (kotlin.jvm.functions.Function4)this.owner;
                hf.z_2.p(this.liveData, "$this_apply");
                hf.z_2.p(mapFunction, "$mapFunction");
                hf.z_2.p(source1, "$s1");
                hf.z_2.p(source2, "$s2");
                hf.z_2.p(source3, "$s3");
                hf.z_2.p(source4, "$s4");
                // Kind 1 publishes on every change of any source, with no comparison. A source
                // with no value yet contributes null to mapFunction.
                this.liveData.setValue(mapFunction.invoke(source1.getValue(), source2.getValue(), source3.getValue(), source4.getValue()));
            }
        }
    }
}
