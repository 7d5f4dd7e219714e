/*
 * A mapping function with two modes chosen by classId, used to derive LiveData values. The
 * selectPlan instance reduces a product list to one plan. The listPlans instance turns a product
 * collection into the plan types it offers.
 */
package app.billing.purchase;

import kotlin.collections.CollectionsKt;
import hf.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import functions.Predicate;

import app.widget.AppUtilsKt;

import lambda.LambdaBase;

import app.torlatix.models.Product;

public final class PlanTypeMapper extends LambdaBase implements Predicate {
    public static final PlanTypeMapper selectPlan = new PlanTypeMapper(0);
    public static final PlanTypeMapper listPlans = new PlanTypeMapper(1);
    public final int classId;

    public PlanTypeMapper(final int i) {
        super(1);
        this.classId = i;
    }

    @Override // functions.Predicate
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Mode 0 requires a non-null list, because the check below throws on null.
                List list = (List) obj;
                Intrinsics.checkNotNull(list);
                Product.Companion.getClass();
                Product product = Product.DEFAULT;
                // Returns Product.DEFAULT when the list contains it, else the last element, or
                // null for an empty list.
                return !list.contains(product) ? (Product) CollectionsKt.lastOrNull(list) : product;
            default:
                List list2 = (List) obj;
                // The output order is always monthly, yearly, lifetime, whatever the input order.
                // A null input gives an empty list rather than null, so readers of the derived
                // plan list always get a list.
                ArrayList arrayList = new ArrayList<>();
                if ((list2 != null ? AppUtilsKt.findMonthlyProduct((Collection) list2) : null) != null) {
                    arrayList.add(Product.MONTHLY);
                }
                if ((list2 != null ? AppUtilsKt.findYearlyProduct((Collection) list2) : null) != null) {
                    arrayList.add(Product.YEARLY);
                }
                if ((list2 != null ? AppUtilsKt.findLifetimeProduct((Collection) list2) : null) != null) {
                    arrayList.add(Product.LIFETIME);
                }
                return arrayList;
        }
    }
}
