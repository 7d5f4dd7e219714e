/*
 * Lists acknowledgement records from Acknowledgements in three categories, libraries,
 * illustrations and fonts, each sorted by its own SortComparator before a row is added per record.
 * Every row is built in code as a ChipListPreference titled with the record's name and carrying
 * one chip. handleChipClick opens a record's url.
 */
package com.valmevel.torlatix.ui.preferences;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.fragment.app.f_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import collections.CollectionUtils;

import com.valmevel.torlatix.R;

import helpers.ContextUtils;

import java.util.List;

import app.preferences.support.Acknowledgements;
import app.preferences.support.OpenSourceLicense;

import sorting.SortComparator;

@Keep
public final class OpenSourceFragment extends PreferenceFragmentCompat {
   /**
    * Builds one row per record; chipLabels is set as a field, so notifyChanged is called to redraw
    * the row.
    */
   private final Preference generatePreference(OpenSourceLicense record) {
      Context context = this.requireContext();
      ChipListPreference preference = new ChipListPreference(context);
      // No icon space is reserved for the row.
      preference.setIconSpaceReserved(false);

      preference.setTitle(record.name);
      CharSequence[] chips = new CharSequence[1];
      String openUrl = this.getString(R.string.action_openUrl);
      chips[0] = openUrl;
      preference.chipLabels = chips;
      preference.notifyChanged();
      preference.chipListener = new f_2(25, this, record);
      return preference;
   }

   private static final void onChipClick(OpenSourceFragment fragment, OpenSourceLicense record, int index) {
      // A detached fragment has no context, and the click is then dropped; the chip index is not
      // used, since each row has only one chip.
      Context context = fragment.getContext();
      if (context != null) {
         ContextUtils.openUrl(context, record.url);
      }

   }

   public static void handleChipClick(OpenSourceFragment fragment, OpenSourceLicense record, int index) {
      onChipClick(fragment, record, index);
   }

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      this.setPreferencesFromResource(R.xml.preferences_open_source, rootKey);
      // A category missing from the XML is skipped, so its records are not shown.
      PreferenceGroup it = (PreferenceCategory) this.findPreference("key_libraries");
      if (it != null) {
         // Rows are added in the order of the sorted list, so they appear in the comparator's
         // order rather than the source order.
         for (OpenSourceLicense record : (List<OpenSourceLicense>) CollectionUtils.sortedWith((Iterable) Acknowledgements.libraries, new SortComparator(23))) {
            it.addPreference(this.generatePreference(record));
         }
      }

      it = (PreferenceCategory) this.findPreference("key_design");
      if (it != null) {
         for (OpenSourceLicense record : (List<OpenSourceLicense>) CollectionUtils.sortedWith((Iterable) Acknowledgements.illustrations, new SortComparator(24))) {
            it.addPreference(this.generatePreference(record));
         }
      }

      it = (PreferenceCategory) this.findPreference("key_fonts");
      if (it != null) {
         for (OpenSourceLicense record : (List<OpenSourceLicense>) CollectionUtils.sortedWith((Iterable) Acknowledgements.fonts, new SortComparator(25))) {
            it.addPreference(this.generatePreference(record));
         }
      }

   }
}
