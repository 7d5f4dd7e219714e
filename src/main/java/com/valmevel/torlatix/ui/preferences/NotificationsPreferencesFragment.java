/*
 * Shows notification settings whose topic rows are enabled only while notifications are permitted,
 * plus a permission row that appears only when they are not. checkPermissionStatus recomputes this
 * state from the host activity and runs after inflation and on every resume, so a grant made
 * elsewhere shows when the user comes back. The permission row's button starts the request through
 * handlePermissionClick, which asks the BaseActivity host for the permission.
 */
package com.valmevel.torlatix.ui.preferences;

import app.ui.BaseActivity;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.valmevel.torlatix.R;

import app.core.SharedUtils;

import helpers.ContextUtils;

import settings.DefaultCallback;
import app.preferences.support.PreferenceClickListener;
import settings.NotificationsPreferencesCompanion;
import app.preferences.support.NotificationPermissionAction;

@Keep
public final class NotificationsPreferencesFragment extends PreferenceFragmentCompat {
   public static final String KEY_NOTIFICATION_PERMISSION = "key_notification_permission";
   public static final String KEY_DAY_SUMMARY = "key_day_summary";
   public static final String KEY_EVENTS = "key_events";
   public static final String KEY_EXAMS = "key_exams";
   public static final String KEY_ASSIGNMENTS = "key_assignments";
   public static final String KEY_TASKS = "key_tasks";
   public static final NotificationsPreferencesCompanion Companion = new NotificationsPreferencesCompanion();

   public static boolean handlePermissionClick(NotificationsPreferencesFragment fragment, Preference preference) {
      return onPermissionClick(fragment, preference);
   }

   /**
    * Returns false, doing nothing, when SharedUtils.isApiAtLeast33 is false or the host is not a
    * BaseActivity; otherwise the request is delegated to the activity with two
    * NotificationPermissionAction callbacks for this fragment, and the click is reported as
    * handled.
    */
   private static final boolean onPermissionClick(NotificationsPreferencesFragment fragment, Preference preference) {
      if (!SharedUtils.isApiAtLeast33()) {
         return false;
      }

      FragmentActivity activity = fragment.requireActivity();
      BaseActivity baseActivity;
      if (activity instanceof BaseActivity) {
         baseActivity = (BaseActivity) activity;
      } else {
         baseActivity = null;
      }

      if (baseActivity == null) {
         return false;
      }

      BaseActivity.requestNotificationPermission(baseActivity, new NotificationPermissionAction(fragment, 0), new NotificationPermissionAction(fragment, 1), DefaultCallback.INSTANCE, 4);
      return true;
   }

   public final void checkPermissionStatus() {
      FragmentActivity activity = this.requireActivity();
      BaseActivity baseActivity;
      if (activity instanceof BaseActivity) {
         baseActivity = (BaseActivity) activity;
      } else {
         baseActivity = null;
      }

      // Without a BaseActivity host the method returns early and every row keeps whatever state it
      // had.
      if (baseActivity == null) {
         return;
      }

      boolean permissionGranted;
      // Below the API 33 check, permission counts as granted; e.g. on an older device the
      // permission row is hidden and all five topic rows are enabled.
      if (SharedUtils.isApiAtLeast33() && !ContextUtils.hasNotificationPermission(baseActivity)) {
         permissionGranted = false;
      } else {
         permissionGranted = true;
      }

      Preference it = this.findPreference("key_notification_permission");
      if (it != null) {
         boolean showPermission = !permissionGranted;
         it.setVisible(showPermission);
      }

      it = this.findPreference("key_day_summary");
      if (it != null) {
         it.setEnabled(permissionGranted);
      }

      it = this.findPreference("key_events");
      if (it != null) {
         it.setEnabled(permissionGranted);
      }

      it = this.findPreference("key_exams");
      if (it != null) {
         it.setEnabled(permissionGranted);
      }

      it = this.findPreference("key_assignments");
      if (it != null) {
         it.setEnabled(permissionGranted);
      }

      it = this.findPreference("key_tasks");
      if (it != null) {
         it.setEnabled(permissionGranted);
      }

   }

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      this.setPreferencesFromResource(R.xml.preferences_notifications, rootKey);
      // The cast requires the XML row with this key to be a ButtonPreference; the listener goes on
      // its buttonListener field rather than on the row's own click.
      ButtonPreference btn = (ButtonPreference) this.findPreference("key_notification_permission");
      if (btn != null) {
         btn.buttonListener = new PreferenceClickListener(this, 0);
      }

      // Runs once here so the rows start in the right state before the first resume.
      this.checkPermissionStatus();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Rechecked on every resume because the permission can change while the screen is not in
      // front.
      this.checkPermissionStatus();
   }
}
