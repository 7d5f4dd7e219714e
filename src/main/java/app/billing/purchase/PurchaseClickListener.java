/*
 * Handles clicks on the purchase screen, with the action code fixed at construction choosing the
 * behaviour. Code 0 reads the PurchaseAction held for the clicked action button, turns it into a
 * case number and runs that action: showing plan terms, toggling the full product list, opening
 * subscription management, sending feedback, opening registration, or reloading details and
 * restoring purchases. Code 1 hands a new PurchaseLaunchJob to u8.b_2.d0, and any other code hands
 * it a PurchaseRestoreJob, both with the view model's scope. All state is read from, and written
 * to, the activity's view model.
 */
package app.billing.purchase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.DelayedIntLiveData;
import app.billing.RestorePurchasesJob;
import app.billing.SubscriptionRepository;
import app.ext.Extensions;
import app.torlatix.models.Product;
import app.util.AppUtils;
import app.widget.AppUtilsKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.auth.RegisterActivity;
import com.valmevel.torlatix.ui.purchase.PurchaseActivity;

import hf.z_2;

import java.util.List;
import java.util.Objects;

public final class PurchaseClickListener implements View.OnClickListener
{
    /**
     * 0 serves the two action buttons, 1 starts a purchase, and any other value starts a restore.
     */
    public final int action;
    public final PurchaseActivity activity;
    
    public PurchaseClickListener(PurchaseActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view)
    {
        switch(action)
        {
            case 0:
            {
                // btnAction1 reads firstProduct and any other view reads secondProduct. Each holds
                // an inner LiveData whose current PurchaseAction is used. A null action gives case
                // -1, which falls to default and does nothing.
                final PurchaseAction action = (PurchaseAction) (view.getId() == R.id.btnAction1 ? (LiveData) activity.getViewModel().firstProduct.getValue() : (LiveData) activity.getViewModel().secondProduct.getValue()).getValue();
                // case numbers follow the ordinal table of PurchaseActionSwitchMap
                final int actionCase = action == null ? -1 : PurchaseActionSwitchMap.CASES[action.ordinal()];
                final String screenName = activity.screenName;
                switch(actionCase)
                {
                    case 1:
                    {
                        // With no selected plan the click is ignored. The list from
                        // getCurrentSubscription().e() must be non-null, or requireNonNull throws
                        // NullPointerException.
                        final Product product = activity.getViewModel().getSelectedPlan();
                        if(product == null) break;
                        final List purchases = (List) Objects.requireNonNull(activity.getViewModel().getCurrentSubscription().e());
                        
                        String message = "\u2022  " + activity.getString(R.string.text_termUnlimitedAccess) + "\n";
                        
                        // A recurring plan adds trial, renewal and cancel lines, and a one-off
                        // plan adds a single no-renewal line with its price. Example: trialPrice 7
                        // adds the no-charge-trial line with 7, then the renewal-after-trial line
                        // with the period label; trialPrice 0 adds only the plain renewal line.
                        if(AppUtilsKt.isRecurring(product))
                        {
                            final int trialPrice = AppUtilsKt.getPriceForPlan(product, purchases);
                            final String period = AppUtilsKt.getPeriodLabel(product, activity, purchases);
                            
                            message += "\n\u2022  " + (trialPrice > 0 ?
                              activity.getString(R.string.text_termNoChargeTrial, trialPrice) + "\n\n\u2022  " + activity.getString(R.string.text_termRenewalAfterTrial, period) :
                              activity.getString(R.string.text_termRenewal, period)) + "\n\n\u2022  " + activity.getString(R.string.text_termCancelAnytime, "Google Play");
                        } else message += "\n\u2022  " + activity.getString(R.string.text_termNoRenewal, AppUtilsKt.getPlanPrice(product, purchases));
                        
                        // The use-terms dialog receives the bulleted message built above.
                        final o7.b_2 dialog = new o7.b_2(activity);
                        dialog.w(R.string.action_useTerms);
                        dialog.n(message);
                        dialog.s(R.string.action_understand, null);
                        dialog.k();
                        break;
                    }
                    case 2:
                    {
                        // This flips showAllProducts and sets the inner MutableLiveData held by
                        // selectedPlanIndex to 1. The Boolean cast unboxes, so a null
                        // showAllProducts value throws NullPointerException.
                        final MutableLiveData loading = activity.getViewModel().showAllProducts;
                        loading.setValue(!(Boolean) activity.getViewModel().showAllProducts.getValue());
                        ((MutableLiveData) activity.getViewModel().selectedPlanIndex.getValue()).setValue(1);
                        break;
                    }
                    // Cases 3 and 4 share one path. They log a manage_subscription event tagged
                    // with the screen name, then open the subscriptions page inside the
                    // com.android.vending package. If startActivitySafely reports failure, a short
                    // toast says the launch failed.
                    case 3:
                    case 4:
                    {
                        final FirebaseAnalytics analytics = x8.a_2.a();
                        final Bundle bundle = new Bundle();
                        bundle.putString("screen_name", screenName);
                        analytics.a(bundle, "manage_subscription");
                        final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/account/subscriptions")).setPackage("com.android.vending");
                        if(!AppUtils.startActivitySafely(activity, intent))
                            Toast.makeText(activity, R.string.toast_launchFailed, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 5:
                    {
                        // This logs send_feedback with the screen name, then starts an email
                        // titled with the app-feedback string.
                        final FirebaseAnalytics analytics = x8.a_2.a();
                        final Bundle bundle = new Bundle();
                        bundle.putString("screen_name", screenName);
                        analytics.a(bundle, "send_feedback");
                        AppUtils.sendEmail(activity, "support@app.example", activity.getString(R.string.title_appFeedback), 4);
                        break;
                    }
                    case 6:
                        activity.startActivity(new Intent(activity, RegisterActivity.class));
                        break;
                    case 7:
                    {
                        final PremiumViewModel viewModel = activity.getViewModel();
                        // A null hasAllDetails counts as not loaded. In that case no restore runs:
                        // the pending delayed load is removed, pausing is cleared and the count
                        // rises by one, for example from 2 to 3. currentValue must be non-null or
                        // requireNonNull throws.
                        if(!AppUtils.orFalse((Boolean) viewModel.getCurrentSubscription().hasAllDetails.getValue()))
                        {
                            // reload the product details right away instead of waiting for the delayed load
                            final DelayedIntLiveData loadCount = viewModel.getCurrentSubscription().loadCount;
                            loadCount.handler.removeCallbacks(loadCount.loadRunnable);
                            loadCount.paused = false;
                            loadCount.update(((Number) Objects.requireNonNull(loadCount.currentValue())).intValue() + 1);
                            break;
                        }
                        // When all details are present, a RestorePurchasesJob for the repository
                        // goes to u8.b_2.d0 with z_2.b(gg.o_2.a) rather than the view model's
                        // scope.
                        final SubscriptionRepository repository = viewModel.getCurrentSubscription();
                        u8.b_2.d0(z_2.b(gg.o_2.a), null, new RestorePurchasesJob(repository, null), 3);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 1:
            {
                final PremiumViewModel viewModel = activity.getViewModel();
                // The job gets both the view model and the activity.
                u8.b_2.d0(Extensions.getViewModelScope(viewModel), null, new PurchaseLaunchJob(viewModel, activity, null), 3);
                break;
            }
            default:
            {
                final PremiumViewModel viewModel = activity.getViewModel();
                // false is passed as the job's flag on this path.
                u8.b_2.d0(Extensions.getViewModelScope(viewModel), null, new PurchaseRestoreJob(viewModel, false, null), 3);
                break;
            }
        }
    }
}
