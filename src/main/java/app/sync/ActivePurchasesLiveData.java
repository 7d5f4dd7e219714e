/*
 * Keeps the signed-in user's active purchases in sync with the "purchases" collection. It starts
 * from the locally cached list and observes the user id while it has active observers. Each id
 * change drops the previous snapshot listener and either clears everything for a blank id or opens
 * a new filtered listener. The purchase-derived views are built lazily from this object and share
 * its value. The userId source and the userIdSource observer are attached in onActive and detached
 * in onInactive, where the listener is also removed.
 */
package app.sync;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valmevel.torlatix.App;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.backend.Backend;
import app.common.ValueUtils;
import com.google.firebase.Timestamp;
import app.data.CacheStoreKt;
import lazy.LazyValue;
import app.query.CompositeFilter;
import app.query.FieldFilter;
import app.query.FieldPath;
import app.query.Filter;
import models.Purchase2;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.store.Operator;
import app.store.Registration;
import kotlin.text.StringsKt;
import app.util.AppUtils;

public final class ActivePurchasesLiveData extends MediatorLiveData implements Observer {
    public static final int STABLE_FLAG = 0;
    /**
     * Used to read and write the purchase cache in shared storage.
     */
    public final Context context;
    public final LiveData userId;
    /**
     * The live snapshot listener for the current user; null while inactive or when no user is
     * signed in.
     */
    public Registration subscription;

    public final TickingLiveData throttle;
    public final LazyValue purchasesLiveData;

    // Prefers the first available purchase, otherwise falls back to the first one in the list.
    public static final Purchase2 getActivePurchase(ActivePurchasesLiveData liveData) {
        // Two passes over the current value: the first looks for an available purchase, the second
        // falls back to the head of the list, which is null for an empty or missing list.
        List list = (List) liveData.getValue();
        if (list != null) {
            Purchase2 available = null;
            for (Object item : (Iterable) list) {
                if (AppUtils.isAvailable((Purchase2) item)) {
                    available = (Purchase2) item;
                    break;
                }
            }
            if (available != null) {
                return available;
            }
        }
        List fallback = (List) liveData.getValue();
        return fallback != null ? (Purchase2) CollectionsKt.firstOrNull(fallback) : null;
    }

    @Override
    public final void onChanged(Object obj) {
        // Called with each new user id while active; the value published to observers comes from
        // the snapshot callback, not from this method.
        String str = (String) obj;
        // The old listener is removed first so that results for a previous user can never reach
        // this object after the switch.
        Registration registration = this.subscription;
        if (registration != null) {
            registration.remove();
        }
        this.subscription = null;
        // A null, empty or whitespace-only id means signed out: the cache is emptied and the value
        // becomes an empty list.
        if (str == null || StringsKt.isBlank(str)) {
            EmptyList empty = EmptyList.INSTANCE;
            CacheStoreKt.saveCachePurchases(this.context, empty);

            Object value = getValue();
            // The value is expected to be non-null here because the constructor seeds it with the
            // cached list.
            Intrinsics.checkNotNull(value);
            // An already-empty value is left alone so observers get no redundant emission.
            if (!((Collection) value).isEmpty()) {
                setValue(empty);
                return;
            }
            return;
        }

        // Expiries are compared against a point one day in the past, so a purchase that expired 23
        // hours ago still counts as active and one that expired 25 hours ago does not.
        LocalDateTime minusDays = LocalDateTime.now().minusDays(1L);
        Timestamp expiryThreshold = new Timestamp(ValueUtils.toLegacyDateTime(minusDays));

        // Matches non-voided purchases of this user that are either "iap" with no expiry or an
        // expiry after the threshold, or "sub" that are auto-renewing or have an expiry after the
        // threshold; the snapshot callback then delivers the matching documents.
        this.subscription = Backend.firestore().collection("purchases").where(new CompositeFilter(Arrays.asList(
                Filter.equalTo(str, "userId"),
                Filter.equalTo(Boolean.FALSE, "isVoided"),
                new CompositeFilter(Arrays.asList(
                        new CompositeFilter(Arrays.asList(
                                Filter.equalTo("iap", "productType"),
                                new CompositeFilter(Arrays.asList(
                                        Filter.equalTo(null, "expiryDate"),
                                        new FieldFilter(FieldPath.of("expiryDate"), Operator.GREATER_THAN, expiryThreshold)
                                ), 2) // OR
                        ), 1), // AND
                        new CompositeFilter(Arrays.asList(
                                Filter.equalTo("sub", "productType"),
                                new CompositeFilter(Arrays.asList(
                                        Filter.equalTo(Boolean.TRUE, "isAutoRenewing"),
                                        new FieldFilter(FieldPath.of("expiryDate"), Operator.GREATER_THAN, expiryThreshold)
                                ), 2) // OR
                        ), 1) // AND
                ), 2) // OR
        ), 1)).addSnapshotListener(new SnapshotCallback(this, 8)); // AND
    }

    public ActivePurchasesLiveData(App context, LiveData userId) {
        // Starts with the cached purchases, so observers see the last known list before any
        // network result.
        super(CacheStoreKt.getCachePurchases(context));

        this.context = context;
        this.userId = userId;
        this.throttle = new TickingLiveData(ChronoUnit.MINUTES);

        // Each derived view is created only on its first getValue, so views nobody reads are never
        // built or observed.
        this.purchasesLiveData = new LazyValue(new DerivedSource(this, 0));
        this.userIdSource = new LazyValue(new DerivedSource(this, 5));
        this.semestersSource = new LazyValue(new DerivedSource(this, 4));
        this.subjectsSource = new LazyValue(new DerivedSource(this, 1));
        this.classesSource = new LazyValue(new DerivedSource(this, 3));
        // Whether one of the purchases is available (DerivedSource kind 2): the premium state.
        this.liveState = new LazyValue(new DerivedSource(this, 2));
        this.observer = new OwnerRefreshObserver(this);
    }

    /**
     * Returns the lazily built purchases view.
     */
    public final MediatorLiveData getPurchases() {
        return (MediatorLiveData) this.purchasesLiveData.getValue();
    }

    @Override
    public final void onActive() {
        super.onActive();
        // The userIdSource view is observed forever, so this observer must be removed in
        // onInactive or it would outlive the active period.
        addSource(userId, this);
        ((LiveData) this.userIdSource.getValue()).observeForever(this.observer);
    }

    @Override
    public final void onInactive() {
        // Reverses onActive and also drops the snapshot listener, so no network updates arrive
        // while nobody observes.
        removeSource(userId);
        ((LiveData) this.userIdSource.getValue()).removeObserver(this.observer);
        Registration registration = this.subscription;
        if (registration != null) {
            registration.remove();
        }
        this.subscription = null;
        super.onInactive();
    }

    public final LazyValue semestersSource;
    public final LazyValue subjectsSource;
    public final LazyValue classesSource;
    public final LazyValue liveState;
    public final LazyValue userIdSource;
    public final OwnerRefreshObserver observer;
}
