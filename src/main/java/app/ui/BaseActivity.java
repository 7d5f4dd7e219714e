/*
 * Base activity that applies the stored theme and font, logs a screen_view analytics event on each
 * resume, and runs the notification permission request. The launcher is created once in the
 * constructor. requestNotificationPermission keeps onGranted in grantCallback when it launches the
 * request, and subclasses supply getScreenName for logging.
 */
package app.ui;

import android.Manifest;
import android.os.Bundle;

import app.data.CacheStoreKt;
import util.AppUtils;
import app.widget.AppUtilsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import i.r_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BaseActivity extends r_2 {

    public Function0 grantCallback;
    public Function0 denyCallback;
    public final ActivityResultLauncher permissionLauncher;

    public BaseActivity() {
        this.permissionLauncher = (ActivityResultLauncher) D(new RequestMultiplePermissions(), new ResultHandler(this, 0));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme and font are set before super.onCreate so views built during creation use
        // them; applyStyle with force false keeps any attribute the theme already defines.
        setTheme(AppUtilsKt.getThemeStyleRes(CacheStoreKt.getAppTheme(this)));
        Number customFont = AppUtilsKt.getFontStyleRes(CacheStoreKt.getAppFont(this));
        if (customFont != null) {
            getTheme().applyStyle(customFont.intValue(), false);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        setTheme(AppUtilsKt.getThemeStyleRes(CacheStoreKt.getAppTheme(this)));
        Number customFont = AppUtilsKt.getFontStyleRes(CacheStoreKt.getAppFont(this));
        if (customFont != null) {
            getTheme().applyStyle(customFont.intValue(), false);
        }
        super.onResume();
        // forceLog is true so the event is logged even while the lifecycle has not yet reported
        // RESUMED inside onResume.
        logScreenView(true);
    }



    /**
     * If the permission is held, onGranted runs at once; if a rationale should be shown,
     * onRequestPermission gets a PermissionRequester to start the flow; otherwise the system
     * dialog is launched only on the first attempt and later attempts run onDeny. For example,
     * defaults 10 (2 plus 8) drops both onGranted and onDeny.
     */
    public static void requestNotificationPermission(BaseActivity activity, Function0 onGranted, Function0 onDeny, Function1 onRequestPermission, int defaults){
        // Set bits in defaults drop the matching callbacks.
        if ((defaults & 2) != 0) onGranted = null;
        if ((defaults & 8) != 0) onDeny = null;
        if ((defaults & 0x10) != 0) onRequestPermission = null;
        if (AppUtils.hasNotificationPermission(activity)) {
            if (onGranted != null) onGranted.invoke();
        }
        else {
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)){
                if (onRequestPermission != null)
                    onRequestPermission.invoke(new PermissionRequester(activity, onGranted, null));
            }
            else {
                // The flag reads true until stored, so the first call counts as first; it is
                // cleared before launching, so any later call in this branch goes to onDeny.
                boolean isFirst = activity.getSharedPreferences("APP_PERMISSION_PREFERENCES", 0).getBoolean(Manifest.permission.POST_NOTIFICATIONS, true);
                if (isFirst) {
                    activity.getSharedPreferences("APP_PERMISSION_PREFERENCES", 0).edit().putBoolean(Manifest.permission.POST_NOTIFICATIONS, false).apply();
                    activity.permissionLauncher.launch(new String[]{Manifest.permission.POST_NOTIFICATIONS});
                    // grantCallback is set only when the dialog is launched, and denyCallback is
                    // cleared, so a stale deny callback from an earlier call is not kept.
                    activity.grantCallback = onGranted;
                    activity.denyCallback = null;
                }
                else  if (onDeny != null) onDeny.invoke();
            }
        }

    }



    public abstract String getScreenName();

    /**
     * Nothing is logged when getScreenName returns null; otherwise the event is logged when forced
     * or when the lifecycle is at least RESUMED, with the runtime subclass's simple name as the
     * screen class.
     */
    public final void logScreenView(boolean forceLog) {
        String screenName = getScreenName();
        if (screenName == null  ) return;

        boolean isResumed = getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0;

        if (forceLog || isResumed) {
            String screenClass = getClass().getSimpleName();

            FirebaseAnalytics firebaseAnalytics = x8.a_2.a();
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass);
            firebaseAnalytics.a(params, "screen_view");
        }
    }
}
