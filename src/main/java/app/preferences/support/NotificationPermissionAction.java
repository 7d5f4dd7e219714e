/*
 * Zero-argument function object bound to the notification preferences fragment. Invoking it with
 * kind 0 asks the fragment to re-check its permission status. Any other kind opens the system
 * notification settings through NotificationSettingsKt, but only while the fragment still has a
 * context. Every call returns Unit.
 */
package app.preferences.support;

import android.content.Context;

import app.functions.PurchaseAction;
import lambda.LambdaBase;
import kotlin.Unit;
import util.NotificationSettingsKt;
import com.valmevel.torlatix.ui.preferences.NotificationsPreferencesFragment;

public final class NotificationPermissionAction extends LambdaBase implements PurchaseAction {
    /**
     * Both the outer and the inner switch branch on this same value, so 0 always reaches
     * checkPermissionStatus and anything else reaches the settings branch.
     */
    public final int kind;
    public final NotificationsPreferencesFragment fragment;

    public NotificationPermissionAction(NotificationsPreferencesFragment notificationsPreferencesFragment, int kind) {
        // Passes 0 to LambdaBase, matching invoke taking no arguments.
        super(0);
        this.kind = kind;
        this.fragment = notificationsPreferencesFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NotificationsPreferencesFragment notificationsPreferencesFragment = this.fragment;
        int kind = this.kind;
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        notificationsPreferencesFragment.checkPermissionStatus();
                        break;
                    default:
                        Context context = notificationsPreferencesFragment.getContext();
                        // getContext is null once the fragment is detached, and then nothing is
                        // opened.
                        if (context != null) {
                            NotificationSettingsKt.openNotificationSettings(context);
                            break;
                        }
                        break;
                }
                return unit;
            default:
                switch (kind) {
                    case 0:
                        notificationsPreferencesFragment.checkPermissionStatus();
                        break;
                    default:
                        Context context2 = notificationsPreferencesFragment.getContext();
                        if (context2 != null) {
                            NotificationSettingsKt.openNotificationSettings(context2);
                            break;
                        }
                        break;
                }
                return unit;
        }
    }
}
