/*
 * Builds, on request through b(), the LiveData views that ActivePurchasesLiveData exposes, chosen
 * by kind. Kind 0 gives a mediator of the active purchase that republishes when its status flags
 * move. Every other kind gives the purchases list mapped through one SelectorFunction. Each view
 * takes its starting value synchronously from the owner, so a reader sees a value before any
 * source event. Both paths call addSource and setValue, which LiveData requires on the main
 * thread, so b() must run there.
 */
package app.sync;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.SingleSourceObserver;
import app.util.AppUtils;
import models.Purchase2;

public final class DerivedSource extends tf.j_2 implements sf.a_2 {
    /**
     * Selects the view: 0 is the active purchase, 1 isUnhandled, 2 isAvailable, 3
     * isOverdueReceived, 4 isUpcomingPending, and any other value isOverduePending.
     */
    public final int kind;
    public final ActivePurchasesLiveData owner;

    public DerivedSource(ActivePurchasesLiveData owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Each case attaches a SingleSourceObserver with its selector to owner.getPurchases(), passes
     * the mediator through r6.a_2.U, and then sets the returned LiveData at once from the
     * purchases' current value instead of waiting for a source event. Called with kind 0 it would
     * take the default branch, but b() handles kind 0 itself.
     */
    public final LiveData buildTransformed() {
        switch (this.kind) {
            case 1: {
                LiveData liveData = this.owner.getPurchases();
                SelectorFunction selector = SelectorFunction.isUnhandled;
                MediatorLiveData mediator = new MediatorLiveData();
                mediator.addSource(liveData, new SingleSourceObserver(mediator, selector, liveData));
                MutableLiveData distinct = r6.a_2.U(mediator);
                distinct.setValue(selector.invoke(liveData.getValue()));
                return distinct;
            }
            case 2: {
                LiveData liveData1 = this.owner.getPurchases();
                SelectorFunction selector = SelectorFunction.isAvailable;
                MediatorLiveData mediator = new MediatorLiveData();
                mediator.addSource(liveData1, new SingleSourceObserver(mediator, selector, liveData1));
                MutableLiveData distinct = r6.a_2.U(mediator);
                distinct.setValue(selector.invoke(liveData1.getValue()));
                return distinct;
            }
            case 3: {
                LiveData liveData2 = this.owner.getPurchases();
                SelectorFunction selector = SelectorFunction.isOverdueReceived;
                MediatorLiveData mediator = new MediatorLiveData();
                mediator.addSource(liveData2, new SingleSourceObserver(mediator, selector, liveData2));
                MutableLiveData distinct = r6.a_2.U(mediator);
                distinct.setValue(selector.invoke(liveData2.getValue()));
                return distinct;
            }
            case 4: {
                LiveData liveData3 = this.owner.getPurchases();
                SelectorFunction selector = SelectorFunction.isUpcomingPending;
                MediatorLiveData mediator = new MediatorLiveData();
                mediator.addSource(liveData3, new SingleSourceObserver(mediator, selector, liveData3));
                MutableLiveData distinct = r6.a_2.U(mediator);
                distinct.setValue(selector.invoke(liveData3.getValue()));
                return distinct;
            }
            default: {
                LiveData liveData4 = this.owner.getPurchases();
                SelectorFunction selector = SelectorFunction.isOverduePending;
                MediatorLiveData mediator = new MediatorLiveData();
                mediator.addSource(liveData4, new SingleSourceObserver(mediator, selector, liveData4));
                MutableLiveData distinct = r6.a_2.U(mediator);
                distinct.setValue(selector.invoke(liveData4.getValue()));
                return distinct;
            }
        }
    }

    /**
     * Kind 0 seeds the mediator with the owner's active purchase and seeds every flag holder from
     * that same value. As a result, a first event that finds the purchase and flags unchanged
     * publishes nothing.
     */
    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                MediatorLiveData<Purchase2> observedSource = new MediatorLiveData<>(ActivePurchasesLiveData.getActivePurchase(this.owner));
                ActivePurchasesLiveData owner = this.owner;
                tf.s_2 isPremium = new tf.s_2();
                Purchase2 value = observedSource.getValue();
                isPremium.a = value != null ? AppUtils.isAvailable(value) : null;

                tf.s_2 isPaused = new tf.s_2();
                Purchase2 value1 = observedSource.getValue();
                isPaused.a = value1 != null ? AppUtils.isOverdueReceived(value1) : null;

                tf.s_2 isInGrace = new tf.s_2();
                Purchase2 value2 = observedSource.getValue();
                isInGrace.a = value2 != null ? AppUtils.isUpcomingPending(value2) : null;

                tf.s_2 isOnHold = new tf.s_2();
                Purchase2 value3 = observedSource.getValue();
                isOnHold.a = value3 != null ? AppUtils.isOverduePending(value3) : null;

                // A single observer instance is added for both the owner and owner.throttle, so a
                // change on either recomputes against the same stored flags.
                CombinedSourceObserver sourceObserver = new CombinedSourceObserver(owner, observedSource, isPremium, isPaused, isInGrace, isOnHold);
                observedSource.addSource(owner, sourceObserver);
                observedSource.addSource(owner.throttle, sourceObserver);
                return observedSource;
            }
            case 1: return buildTransformed();
            case 2: return buildTransformed();
            case 3: return buildTransformed();
            case 4: return buildTransformed();
            default: return buildTransformed();
        }
    }
}
