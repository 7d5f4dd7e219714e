/*
 * Turns a PurchaseStatus and the current purchase into PurchaseActions for the two action buttons,
 * and combines pairs of values into Boolean flags; the shared instances differ only by kind.
 * PRIMARY_ACTION and SECONDARY_ACTION map the status through a case table and pick an action for
 * each case, with a null status giving NONE. The other three instances compute a Boolean from
 * their two arguments in invoke.
 */
package app.billing.purchase;

import kotlin.NoWhenBranchMatchedException;

import app.ext.Extensions;
import models.ProductType;
import models.Purchase2;
import app.util.AppUtils;

public final class PurchaseStateResolver extends tf.j_2 implements sf.p_2
{
    
    public static final PurchaseStateResolver PRIMARY_ACTION = new PurchaseStateResolver(0);
    public static final PurchaseStateResolver SECONDARY_ACTION = new PurchaseStateResolver(1);
    public static final PurchaseStateResolver ACTIONS_DIFFER = new PurchaseStateResolver(2);
    /**
     * Kind 4 has no case of its own in invoke and uses the default branch.
     */
    public static final PurchaseStateResolver SUBSCRIBED_CHANGED = new PurchaseStateResolver(4);
    public static final PurchaseStateResolver IS_ELIGIBLE = new PurchaseStateResolver(3);
    
    public final int kind;
    
    public PurchaseStateResolver(int kind)
    {
        super(2);
        this.kind = kind;
    }
    
    /**
     * Kind 0 yields the primary action and any other kind the secondary one. Example: ordinal 4
     * maps to case 11, giving CONTACT_US. Ordinal 5 maps to case 5, giving MANAGE_SUBSCRIPTION
     * only for a subscription purchase, and NONE for any other purchase or none.
     */
    public final PurchaseAction resolveAction(PurchaseStatus status, Purchase2 purchase)
    {
        switch(kind)
        {
            case 0:
            {
                final PurchaseAction action;
                switch(status != null ? AltProductSwitchMap.CASES[status.ordinal()] : -1)
                {
                    case -1:
                        action = PurchaseAction.NONE;
                        break;
                    case 1:
                    case 2:
                        action = PurchaseAction.USE_TERMS;
                        break;
                    case 3:
                    case 4:
                        action = PurchaseAction.TRY_AGAIN;
                        break;
                    case 5:
                    case 6:
                    case 7:
                    {
                        final Boolean isSubscription;
                        if(purchase != null)
                            isSubscription = purchase.productType == ProductType.SUBSCRIPTION;
                        else
                            isSubscription = null;
                        action = AppUtils.orFalse(isSubscription) ? PurchaseAction.MANAGE_SUBSCRIPTION : PurchaseAction.NONE;
                        break;
                    }
                    case 8:
                        action = PurchaseAction.MANAGE_SUBSCRIPTION;
                        break;
                    case 9:
                    case 10:
                        action = PurchaseAction.FIX_PAYMENT;
                        break;
                    case 11:
                    case 12:
                        action = PurchaseAction.CONTACT_US;
                        break;
                    default:
                        // A case number not listed, such as 0 for an ordinal the table leaves
                        // unset, throws NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                }
                return action;
            }
            default:
            {
                final PurchaseAction action;
                // The secondary action ignores the purchase. Cases 1 and 2 give OTHER_OPTIONS, 3
                // gives REGISTER, 4 to 9 give CONTACT_US, and 10 to 12 or a null status give NONE.
                switch(status != null ? SecondaryActionSwitchMap.CASES[status.ordinal()] : -1)
                {
                    case -1:
                    case 10:
                    case 11:
                    case 12:
                        action = PurchaseAction.NONE;
                        break;
                    case 1:
                    case 2:
                        action = PurchaseAction.OTHER_OPTIONS;
                        break;
                    case 3:
                        action = PurchaseAction.REGISTER;
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        action = PurchaseAction.CONTACT_US;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return action;
            }
        }
    }
    
    @Override
    public final Object invoke(Object o, Object o2)
    {
        switch(kind)
        {
            case 0:
                return resolveAction((PurchaseStatus) o, (Purchase2) o2);
            case 1:
                return resolveAction((PurchaseStatus) o, (Purchase2) o2);
            case 2:
            {
                final PurchaseAction action1 = (PurchaseAction) o;
                final PurchaseAction action2 = (PurchaseAction) o2;
                // This is true only when neither action is NONE.
                return action1 != PurchaseAction.NONE && action2 != PurchaseAction.NONE;
            }
            case 3:
                // This is true when the first flag is false or null and the second is true; null
                // counts as false for both.
                return !AppUtils.orFalse((Boolean) o) && AppUtils.orFalse((Boolean) o2);
            default:
            {
                final Purchase2 plan = (Purchase2) o;
                final Boolean hasAllDetails = (Boolean) o2;
                // This is true only when all details are loaded and the plan is missing or passes
                // any one of the overdue, pending or unhandled checks.
                return (plan == null || Extensions.isOverdueReceived(plan) || Extensions.isOverduePending(plan) || Extensions.isUpcomingPending(plan) || Extensions.isUnhandled(plan)) && AppUtils.orFalse(hasAllDetails);
            }
        }
    }
}
