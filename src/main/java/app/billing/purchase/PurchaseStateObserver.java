/*
 * Reacts to values pushed to it and updates PurchaseActivity's views, with the kind fixed at
 * construction picking the reaction in invoke. Boolean values enable or show the primary button or
 * show the separator. PurchaseAction values fill one of the two action buttons. PurchaseState and
 * RestoreState values show a result dialog and clear the view model's pendingPurchase. A Product
 * sets the subscription hint text, and a WindowSizeClass reshapes the card's corners. invoke
 * returns Unit on every branch, and each argument is cast to the type its kind expects, so a value
 * of another type throws ClassCastException.
 */
package app.billing.purchase;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.purchase.PurchaseActivity;

import app.core.SharedUtils;
import app.data.WindowSizeClass;
import actions.ActionsBinding;
import app.torlatix.models.Product;
import app.ui.DialogClickListener;
import layouts.ActionButtonsBinding;
import app.widget.AppUtilsKt;

import java.util.List;
import java.util.Objects;

public final class PurchaseStateObserver extends tf.j_2 implements sf.l_2
{
    /**
     * Kinds 0 through 7 each have their own branch in invoke; any other kind falls to the default,
     * which toggles the primary button's visibility.
     */
    public final int kind;
    public final PurchaseActivity activity;
    
    public PurchaseStateObserver(PurchaseActivity activity, int kind)
    {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
    
    /**
     * Kind 0 uses the flag to enable btnPrimary, kind 7 to show or hide txtSeparator, and any
     * other kind to show or hide btnPrimary. Hidden views use GONE, so they take no space. A null
     * flag throws NullPointerException on unboxing.
     */
    public final void updateButtonState(Boolean inProgress)
    {
        switch(kind)
        {
            case 0:
                ((MaterialButton) ((ActionButtonsBinding) activity.binding.buttons).btnPrimary).setEnabled(inProgress);
                return;
            case 7:
                ((MaterialTextView) ((ActionsBinding) activity.binding.actions).txtSeparator).setVisibility(inProgress ? View.VISIBLE : View.GONE);
                return;
            default:
                ((MaterialButton) ((ActionButtonsBinding) activity.binding.buttons).btnPrimary).setVisibility(inProgress ? View.VISIBLE : View.GONE);
                return;
        }
    }
    
    /**
     * Kind 5 fills btnAction1 and any other kind fills btnAction2, both through
     * PurchaseActivity.updateActionButton. A null action throws NullPointerException from
     * requireNonNull.
     */
    public final void showActionButton(PurchaseAction action)
    {
        switch(kind)
        {
            case 5:
            {
                final MaterialButton button = (MaterialButton) ((ActionsBinding) activity.binding.actions).btnAction1;
                PurchaseActivity.updateActionButton(activity, button, Objects.requireNonNull(action));
                return;
            }
            default:
            {
                final MaterialButton button1 = (MaterialButton) ((ActionsBinding) activity.binding.actions).btnAction2;
                PurchaseActivity.updateActionButton(activity, button1, Objects.requireNonNull(action));
                return;
            }
        }
    }
    
    @Override
    public final Object invoke(Object arg)
    {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch(kind)
        {
            case 0:
                updateButtonState((Boolean) arg);
                return unit;
            case 1:
            {
                // Ordinal 0 shows a purchase-completed dialog and ordinal 1 a purchase-failed one;
                // any other state shows nothing. Every non-null state then clears pendingPurchase,
                // and a null state does nothing at all.
                final PurchaseState status = (PurchaseState) arg;
                if(status != null)
                {
                    final int ordinal = status.ordinal();
                    if(ordinal == 0)
                    {
                        final o7.b_2 dialog = new o7.b_2(activity);
                        dialog.w(R.string.title_purchaseCompleted);
                        dialog.m(R.string.msg_purchaseCompleted);
                        dialog.s(R.string.action_ok, null);
                        dialog.k();
                    } else if(ordinal == 1)
                    {
                        final o7.b_2 dialog = new o7.b_2(activity);
                        dialog.w(R.string.title_purchaseFailed);
                        dialog.m(R.string.msg_purchaseFailed);
                        dialog.s(R.string.action_understand, null);
                        dialog.k();
                    }
                    activity.getViewModel().pendingPurchase.setValue(null);
                }
                return unit;
            }
            case 2:
            {
                // Ordinal 0 reports that no purchases were found. Ordinal 1 asks for confirmation,
                // with Continue wired to DialogClickListener kind 9 and Cancel given no listener.
                // Each non-null state then clears pendingPurchase.
                final RestoreState stateId = (RestoreState) arg;
                if(stateId != null)
                {
                    final int ordinal = stateId.ordinal();
                    if(ordinal == 0)
                    {
                        final o7.b_2 dialog = new o7.b_2(activity);
                        dialog.w(R.string.title_noPurchases);
                        dialog.n(activity.getString(R.string.msg_noPurchases, "Google"));
                        dialog.s(R.string.action_ok, null);
                        dialog.k();
                    } else if(ordinal == 1)
                    {
                        final o7.b_2 dialog = new o7.b_2(activity);
                        dialog.w(R.string.title_confirmRestore);
                        dialog.m(R.string.msg_confirmRestore);
                        dialog.s(R.string.action_continue, new DialogClickListener(activity, 9));
                        dialog.p(R.string.action_cancel, null);
                        dialog.k();
                    }
                    activity.getViewModel().pendingPurchase.setValue(null);
                }
                return unit;
            }
            case 3:
            {
                final Product product = (Product) arg;
                
                // The purchase list must be non-null even when product is null. getPriceForPlan
                // still receives a null product, while the period stays empty. A trialPrice above
                // 0 picks the with-trial hint, for example 7 with the period; 0 or less picks the
                // without-trial hint.
                final List purchases = (List) Objects.requireNonNull(activity.getViewModel().getCurrentSubscription().e());
                final int trialPrice = AppUtilsKt.getPriceForPlan(product, purchases);
                String period = "";
                if(product != null)
                    period = AppUtilsKt.getPeriodLabel(product, activity, purchases);
                
                final MaterialTextView txtSubscription = (MaterialTextView) ((android.support.v4.media.b_2) ((ActionsBinding) activity.binding.actions).subscriptionInfo).i;
                final String message = trialPrice > 0 ?
                  activity.getString(R.string.hint_subscriptionWithTrial, trialPrice, period) :
                  activity.getString(R.string.hint_subscriptionWithoutTrial, period);
                txtSubscription.setText(message);
                return unit;
            }
            case 4:
            {
                final WindowSizeClass windowSizeClass = (WindowSizeClass) arg;
                // 24 dp converted to pixels is the radius used for the rounded top corners.
                final float radius = SharedUtils.getResourceHelper(activity).dpToPx(24f);
                final MaterialCardView container = (MaterialCardView) activity.binding.card;
                final com.google.android.material.shape.ShapeAppearanceModel.Builder builder = container.getShapeAppearanceModel().toBuilder();
                // Example: left-to-right with COMPACT rounds top-left and top-right by the radius,
                // while other sizes, or null, round only top-left. Right-to-left mirrors this, so
                // the leading top corner always gets the radius. The bottom corners are always
                // square.
                float bottomRadius = 0f;
                
                // only the compact layout rounds the second corner as well
                if(windowSizeClass == WindowSizeClass.COMPACT)
                {
                    bottomRadius = radius;
                }
                if(SharedUtils.getLayoutInfo().isRtl())
                    builder.setTopRightCornerSize(radius);
                else
                    builder.setTopLeftCornerSize(radius);
                if(SharedUtils.getLayoutInfo().isRtl())
                    builder.setTopLeftCornerSize(bottomRadius);
                else
                    builder.setTopRightCornerSize(bottomRadius);
                builder.setBottomRightCornerSize(0f);
                builder.setBottomLeftCornerSize(0f);
                
                // toBuilder keeps the card's other shape settings and changes only the four corner
                // sizes.
                container.setShapeAppearanceModel(builder.build());
                return unit;
            }
            // Kinds 5 and 6 both call showActionButton, which separates them again by kind.
            case 5:
                showActionButton((PurchaseAction) arg);
                return unit;
            case 6:
                showActionButton((PurchaseAction) arg);
                return unit;
            // Kind 7 and the default both call updateButtonState, which tells them apart by kind.
            case 7:
                updateButtonState((Boolean) arg);
                return unit;
            default:
                updateButtonState((Boolean) arg);
                return unit;
        }
    }
}
