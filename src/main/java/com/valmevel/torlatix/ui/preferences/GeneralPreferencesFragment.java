/*
 * Builds the general settings screen from the preferences_general XML, fills in summaries for the
 * language and theme rows, and wires each row to a click or change listener. The listener objects
 * call back into the public static handle methods, which forward to private handlers that open a
 * picker dialog or start the grading systems screen. Two of those handlers first check that the
 * fragment is resumed. Once the view exists, onViewCreated attaches updaters to LiveData held by
 * the App instance, tied to the view lifecycle so they stop with the view.
 */
package com.valmevel.torlatix.ui.preferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.Lifecycle.State;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import applocale.LocaleDelegate;
import applocale.LocaleManagerHelper;

import attendance.AttendanceModeDialog;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.gradingSystems.GradingSystemsActivity;

import app.core.SharedUtils;

import app.data.CacheStoreKt;

import app.dialogs.FontDialog;
import app.dialogs.LanguageDialogFragment;
import app.dialogs.ThemeDialog;

import app.performance.DialogFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import localization.LocaleListHolder;
import localization.PlatformLocales;
import localization.VersionChecks;

import app.preferences.support.GeneralPreferenceClickListener;
import app.preferences.support.GeneralPreferenceUpdater;
import settings.GeneralPreferencesCompanion;
import app.preferences.support.GeneralPreferenceCallbacks;

import app.sync.SemesterTypeConverter;

import util.AppUtils;

import app.widget.AppUtilsKt;
import app.widget.Language;

/**
 * Fragment for general and appearance-related settings.
 * It manages Theme, Language, and Font preferences, as well as app navigation and behavior
 * such as Attendance Tracking, Icon Patterns, and Grading Systems.
 */
@Keep
public final class GeneralPreferencesFragment extends PreferenceFragmentCompat {
   /**
    * These keys must match the keys in preferences_general; onCreatePreferences looks rows up by
    * the same string literals rather than these constants, so a change here must be made there
    * too.
    */
   public static final String KEY_GENERAL__SHOW_ICON_PATTERN = "key_general__show_icon_pattern";
   public static final String KEY_GENERAL__ATTENDANCE_MODE = "key_general__attendance_mode";
   public static final String KEY_GENERAL__APP_THEME = "key_general__app_theme";
   public static final String KEY_GENERAL__APP_LANGUAGE = "key_general__app_language";
   public static final String KEY_GENERAL__APP_FONT = "key_general__app_font";
   public static final String KEY_GENERAL__GRADING_SYSTEM = "key_general__grading_system";
   /**
    * The tag under which the attendance dialog is shown in the child fragment manager;
    * onAttendanceModeClick passes the same value as a literal.
    */
   private static final String DIALOG_ATTENDANCE_MODE_PICKER = "_dialog__attendance_mode_picker";
   public static final GeneralPreferencesCompanion Companion = new GeneralPreferencesCompanion();

   /**
    * The public entry points used by the listener objects each only forward to the matching
    * private handler and return its result, where true tells the preference framework the click
    * was handled.
    */
   public static boolean handleAttendanceModeClick(GeneralPreferencesFragment fragment, Preference preference) {
      return onAttendanceModeClick(fragment, preference);
   }

   public static boolean handleThemeClick(GeneralPreferencesFragment fragment, Preference preference) {
      return onThemeClick(fragment, preference);
   }

   public static boolean handleLanguageClick(GeneralPreferencesFragment fragment, Preference preference) {
      return onLanguageClick(fragment, preference);
   }

   public static boolean handleGradingSystemClick(GeneralPreferencesFragment fragment, Preference preference) {
      return onGradingSystemClick(fragment, preference);
   }

   public static boolean handleFontClick(GeneralPreferencesFragment fragment, Preference preference) {
      return onFontClick(fragment, preference);
   }

   private static final boolean onGradingSystemClick(GeneralPreferencesFragment fragment, Preference preference) {
      // A click that arrives while the fragment is below RESUMED returns false and starts nothing,
      // so no activity is launched from a paused or stopping screen.
      if (!fragment.getLifecycle().getCurrentState().isAtLeast(State.RESUMED)) {
         return false;
      }
      fragment.startActivity(new Intent(fragment.requireActivity(), GradingSystemsActivity.class));
      return true;
   }

   private static final boolean onAttendanceModeClick(GeneralPreferencesFragment fragment, Preference preference) {
      // A compareTo result of zero or above is the same test as isAtLeast: only a resumed fragment
      // shows the dialog, which keeps the dialog transaction away from a fragment whose state may
      // already be saved.
      if (fragment.getLifecycle().getCurrentState().compareTo(State.RESUMED) >= 0) {
         Bundle bundle = new Bundle();
         // The title resource id is passed in the arguments bundle under _arg__title, and the
         // bundle is attached before show.
         bundle.putInt("_arg__title", R.string.word_attendanceMode);
         AttendanceModeDialog dialog = new AttendanceModeDialog();
         dialog.setArguments(bundle);
         // The child fragment manager ties the dialog to this fragment, and the tag identifies it
         // within that manager.
         dialog.show(fragment.getChildFragmentManager(), "_dialog__attendance_mode_picker");
         return true;
      }
      return false;
   }

   private static final boolean onLanguageClick(GeneralPreferencesFragment fragment, Preference preference) {
      // Unlike the grading and attendance handlers, the language, theme and font handlers show
      // their dialog without a lifecycle check and always report the click as handled.
      new LanguageDialogFragment().show(fragment.getChildFragmentManager(), "LanguagePickerDialog");
      return true;
   }

   private static final boolean onThemeClick(GeneralPreferencesFragment fragment, Preference preference) {
      new ThemeDialog().show(fragment.getChildFragmentManager(), "ThemePickerDialog");
      return true;
   }

   private static final boolean onFontClick(GeneralPreferencesFragment fragment, Preference preference) {
      new FontDialog().show(fragment.getChildFragmentManager(), "FontPickerDialog");
      return true;
   }

   /**
    * Only raises the static MainActivity.needsMenuRefresh flag; the new value is not inspected,
    * and returning true lets the preference store it.
    */
   private static final boolean onIconPatternChange(Preference preference, Object newValue) {
      MainActivity.needsMenuRefresh = true;
      return true;
   }

   public static boolean handleIconPatternChange(Preference preference, Serializable newValue) {
      return onIconPatternChange(preference, newValue);
   }

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      // The XML must be inflated first, since every findPreference below searches the hierarchy it
      // creates; each lookup is null-checked, so a row missing from the XML is skipped.
      this.setPreferencesFromResource(R.xml.preferences_general, rootKey);
      Preference it = this.findPreference("key_general__app_language");
      if (it != null) {
         // The language row is shown only when SharedUtils.isApiAtLeast33 is true, but its summary
         // and listener are still set while it is hidden.
         boolean languageVisible = SharedUtils.isApiAtLeast33();
         it.setVisible(languageVisible);

         LocaleListHolder appLocales;
         // App locales come from the platform locale manager when it is supported and available,
         // otherwise from LocaleDelegate.requestedLocales; each path falls back to the EMPTY
         // holder, so appLocales is never null below.
         if (VersionChecks.supportsLocaleManager()) {
            Object localeManager = LocaleDelegate.getLocaleManager();
            if (localeManager != null) {
               LocaleList localeList = LocaleManagerHelper.getApplicationLocales(localeManager);
               appLocales = new LocaleListHolder(new PlatformLocales(localeList));
            } else {
               appLocales = LocaleListHolder.EMPTY;
            }
         } else {
            appLocales = LocaleDelegate.requestedLocales;
            if (appLocales == null) {
               appLocales = LocaleListHolder.EMPTY;
            }
         }

         String summary;
         // No chosen app locale means the app follows the system, so the summary shows the
         // theme_system string.
         if (appLocales.locales.isEmpty()) {
            summary = this.getString(R.string.theme_system);
         } else {
            // Collects the tag of every offered language, e.g. three languages give a
            // three-element array, and matches the current configuration locales against those
            // tags; a null match leaves the summary empty.
            Language[] languages = DialogFactory.getLanguages();
            ArrayList tags = new ArrayList<>(languages.length);

            for (Language language : languages) {
               tags.add(language.tag);
            }

            Locale locale = AppUtils.getAppLocales(this.getResources().getConfiguration())
               .locales.getFirstMatch((String[]) tags.toArray(new String[0]));
            if (locale != null) {
               summary = locale.getDisplayName();
            } else {
               summary = null;
            }
         }

         it.setSummary(summary);
         it.setOnPreferenceClickListener(new GeneralPreferenceClickListener(this, 0));
      }

      it = this.findPreference("key_general__app_theme");
      if (it != null) {
         Context context = this.requireContext();
         // The theme summary is the string resource for the theme cached through CacheStoreKt,
         // resolved with the row's own context.
         int themeNameRes = AppUtilsKt.getThemeNameRes(CacheStoreKt.getAppTheme(context));
         it.setSummary(it.getContext().getString(themeNameRes));
         it.setOnPreferenceClickListener(new GeneralPreferenceClickListener(this, 1));
      }

      it = this.findPreference("key_general__app_font");
      if (it != null) {
         // The font row is shown only when SharedUtils.isApiAtLeast26 is true; its listener is
         // attached either way.
         boolean fontVisible = SharedUtils.isApiAtLeast26();
         it.setVisible(fontVisible);

         it.setOnPreferenceClickListener(new GeneralPreferenceClickListener(this, 2));
      }

      it = this.findPreference("key_general__show_icon_pattern");
      if (it != null) {
         // The icon pattern row gets a change listener rather than a click listener, so it reacts
         // to the new value the user picks.
         it.setOnPreferenceChangeListener(new GeneralPreferenceCallbacks());
      }

      it = this.findPreference("key_general__grading_system");
      if (it != null) {
         it.setOnPreferenceClickListener(new GeneralPreferenceClickListener(this, 3));
      }

      it = this.findPreference("key_general__attendance_mode");
      if (it != null) {
         it.setOnPreferenceClickListener(new GeneralPreferenceClickListener(this, 4));
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // getContext is null while detached, and the application context is used only if it is the
      // App subclass; otherwise no observer is attached.
      Context context = this.getContext();
      App app = null;
      Context applicationContext;
      if (context != null) {
         applicationContext = context.getApplicationContext();
      } else {
         applicationContext = null;
      }

      if (applicationContext instanceof App) {
         app = (App) applicationContext;
      }

      if (app != null) {
         LiveData taskStore = app.getTaskStore();
         if (taskStore != null) {
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so a recreated view does not stack a second updater on the same LiveData.
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            GeneralPreferenceUpdater updater = new GeneralPreferenceUpdater(this, 0);
            taskStore.observe(viewLifecycleOwner, new e1_2(26, updater));
         }
      }

      if (app != null) {
         // attendanceModeSetting is read once, when the view is created. If it is null at that moment, no
         // updater is attached for this view.
         LiveData syncQueue = (SemesterTypeConverter) app.attendanceModeSetting.getValue();
         if (syncQueue != null) {
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            GeneralPreferenceUpdater updater = new GeneralPreferenceUpdater(this, 1);
            syncQueue.observe(viewLifecycleOwner, new e1_2(26, updater));
         }
      }
   }
}
