package shared;

import com.android.billingclient.api.BillingResult;

import helpers.BillingResultHelpersKt;

/**
 * The app's shared helpers (app.util.AppUtils) under the name this package's callers use, with
 * the check of a billing call's result.
 */
public final class AppUtils extends app.util.AppUtils {
    private AppUtils() {
    }

    /** Whether the billing call succeeded. */
    public static boolean isOk(BillingResult result) {
        return BillingResultHelpersKt.isOk(result);
    }
}
