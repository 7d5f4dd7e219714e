/*
 * Reduces seven LiveData values into one PurchaseStatus, checked in a fixed priority: loading
 * first; then whether the purchase is on hold, in grace or paused; then an available purchase,
 * split by source, completion and anonymous sign-in; then connectivity; then product availability.
 * The parameters arrive in the order used by the combine call in PremiumStateSupplier.
 */
package app.billing.purchase;

import com.google.firebase.auth.FirebaseUser;

import hf.Intrinsics;

import java.util.Collection;
import java.util.List;

import app.ext.Extensions;

import app.util.AppUtils;

import kotlin.jvm.functions.Function7;

import lambda.LambdaBase;

import models.ProductType;
import models.Purchase2;
import models.PurchaseSource;

public final class PurchaseStateCombiner extends LambdaBase implements Function7 {
    /**
     * A single shared instance serves every caller, because invoke keeps no state between calls.
     */
    public static final PurchaseStateCombiner instance = new PurchaseStateCombiner(7);

    @Override // sf.Function7
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        PurchaseStatus purchaseStatus;
        Boolean bool3 = (Boolean) obj;
        FirebaseUser credential = (FirebaseUser) obj2;
        Purchase2 purchase = (Purchase2) obj3;
        Boolean bool4 = (Boolean) obj4;
        Boolean bool5 = (Boolean) obj5;
        List list = (List) obj6;
        Boolean bool6 = (Boolean) obj7;
        // The first match wins, so a true loading flag hides every purchase state.
        if (Intrinsics.areEqual(bool3, Boolean.TRUE)) {
            purchaseStatus = PurchaseStatus.LOADING;
        } else if (AppUtils.orFalse(purchase != null ? Boolean.valueOf(Extensions.isOverduePending(purchase)) : null)) {
            purchaseStatus = PurchaseStatus.PURCHASE_ON_HOLD;
        } else if (AppUtils.orFalse(purchase != null ? Boolean.valueOf(Extensions.isUpcomingPending(purchase)) : null)) {
            purchaseStatus = PurchaseStatus.PURCHASE_IN_GRACE;
        } else if (AppUtils.orFalse(purchase != null ? Boolean.valueOf(Extensions.isOverdueReceived(purchase)) : null)) {
            purchaseStatus = PurchaseStatus.PURCHASE_PAUSED;
        } else if (AppUtils.orFalse(purchase != null ? Boolean.valueOf(Extensions.isAvailable(purchase)) : null)) {
            // A subscription purchase whose source is not Google reports as unmanaged, ahead of
            // the leaving and anonymous checks.
            if (AppUtils.orFalse(purchase != null ? Boolean.valueOf(purchase.productType == ProductType.SUBSCRIPTION) : null) && (purchase == null || purchase.purchaseSource != PurchaseSource.GOOGLE)) {
                purchaseStatus = PurchaseStatus.PURCHASE_ACTIVE_UNMANAGED;
            } else if (AppUtils.orFalse(purchase != null ? Boolean.valueOf(Extensions.isNotCompleted(purchase)) : null)) {
                purchaseStatus = PurchaseStatus.PURCHASE_ACTIVE_LEAVING;
            } else if (AppUtils.orFalse(credential != null ? Boolean.valueOf(credential.isAnonymous()) : null)) {
                purchaseStatus = PurchaseStatus.PURCHASE_ACTIVE_ANONYMOUS;
            } else {
                purchaseStatus = PurchaseStatus.PURCHASE_ACTIVE;
            }
        } else if (!AppUtils.orFalse(bool4)) {
            purchaseStatus = PurchaseStatus.NO_CONNECTION;
        } else {
            // Products show only when productsLoaded is set and the plan list is non-empty.
            // showAllProducts then picks PRODUCTS over BEST_PRODUCT: for example, loaded with two
            // plans and the flag false gives BEST_PRODUCT, while an empty list gives NO_PRODUCTS.
            if (AppUtils.orFalse(bool5)) {
                Collection collection = (Collection) list;
                if (collection != null && !collection.isEmpty()) {
                    return AppUtils.orFalse(bool6) ? PurchaseStatus.PRODUCTS : PurchaseStatus.BEST_PRODUCT;
                }
            }
            purchaseStatus = PurchaseStatus.NO_PRODUCTS;
        }
        return purchaseStatus;
    }

    public PurchaseStateCombiner(int i) {
        super(i);
    }
}
