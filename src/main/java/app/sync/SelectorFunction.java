/*
 * Implements small selectors as one Function1 class whose integer kind picks the behaviour. Kinds
 * 0 to 2 read a FirebaseUser: email, display name, or whether the user is anonymous. Kinds 3 and
 * above test a Purchase2 with a check from AppUtils and always return a non-null Boolean. Eight
 * shared instances cover kinds 0 to 7, and the named aliases point to the purchase checks.
 */
package app.sync;

import com.google.firebase.auth.FirebaseUser;
import app.common.ValueUtils;
import kotlin.jvm.functions.Function1;
import lambda.LambdaBase;
import models.Purchase2;
import app.util.AppUtils;

public final class SelectorFunction extends LambdaBase implements Function1 {
    /**
     * Shared immutable instances, one per kind, so no new objects are needed for each use.
     */
    public static final SelectorFunction SELECTOR_0 = new SelectorFunction(0);
    public static final SelectorFunction SELECTOR_1 = new SelectorFunction(1);
    public static final SelectorFunction SELECTOR_2 = new SelectorFunction(2);
    public static final SelectorFunction SELECTOR_3 = new SelectorFunction(3);
    public static final SelectorFunction SELECTOR_4 = new SelectorFunction(4);
    public static final SelectorFunction SELECTOR_5 = new SelectorFunction(5);
    public static final SelectorFunction SELECTOR_6 = new SelectorFunction(6);
    public static final SelectorFunction SELECTOR_7 = new SelectorFunction(7);
    /** The purchase checks under the names the derived purchase states use. */
    public static final SelectorFunction isUpcomingPending = SELECTOR_3;
    public static final SelectorFunction isUnhandled = SELECTOR_4;
    public static final SelectorFunction isOverduePending = SELECTOR_5;
    public static final SelectorFunction isOverdueReceived = SELECTOR_6;
    public static final SelectorFunction isAvailable = SELECTOR_7;
    /**
     * Selects the behaviour in both invoke and test.
     */
    public final int kind;

    public SelectorFunction(int kind) {
        super(1);
        this.kind = kind;
    }

    /**
     * A null purchase gives false through orFalse instead of throwing; kind 4 uses isNotCompleted,
     * and any kind outside 3 to 6 uses isAvailable.
     */
    public final Boolean test(Purchase2 purchase) {
        switch (this.kind) {
            case 3:
                return ValueUtils.orFalse(purchase != null ? Boolean.valueOf(AppUtils.isUpcomingPending(purchase)) : null);
            case 4:
                return ValueUtils.orFalse(purchase != null ? Boolean.valueOf(AppUtils.isNotCompleted(purchase)) : null);
            case 5:
                return ValueUtils.orFalse(purchase != null ? Boolean.valueOf(AppUtils.isOverduePending(purchase)) : null);
            case 6:
                return ValueUtils.orFalse(purchase != null ? Boolean.valueOf(AppUtils.isOverdueReceived(purchase)) : null);
            default:
                return ValueUtils.orFalse(purchase != null ? Boolean.valueOf(AppUtils.isAvailable(purchase)) : null);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null unless a user is present, for the string-returning kinds.
        Object value = null;
        switch (this.kind) {
            // Kinds 0 and 1 return null for a null user.
            case 0: {
                FirebaseUser item = (FirebaseUser) obj;
                if (item != null) {
                    value = item.getEmail();
                }
                return value;
            }
            case 1: {
                FirebaseUser item = (FirebaseUser) obj;
                if (item != null) {
                    value = item.getDisplayName();
                }
                return value;
            }
            // A null user or a null flag counts as anonymous, because orTrue turns null into true.
            case 2: {
                FirebaseUser item = (FirebaseUser) obj;
                Boolean booleanValue = null;
                if (item != null) {
                    booleanValue = item.isAnonymous();
                }
                return ValueUtils.orTrue(booleanValue);
            }
            // Each purchase kind casts to Purchase2, so passing a FirebaseUser to kinds 3 and
            // above would throw ClassCastException, and the same holds the other way round for
            // kinds 0 to 2.
            case 3:
                return test((Purchase2) obj);
            case 4:
                return test((Purchase2) obj);
            case 5:
                return test((Purchase2) obj);
            case 6:
                return test((Purchase2) obj);
            // Kind 7 and any unlisted kind take this branch and test availability.
            default:
                return test((Purchase2) obj);
        }
    }
}
