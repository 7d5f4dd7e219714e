/*
 * Builds a preference screen in code: one clickable row at the top, then a category holding a
 * non-selectable row for each named translator, with that translator's languages joined into the
 * row's summary. Clicks on the top row reach the static onPreferenceClicked, which logs an
 * analytics event and starts a view intent. The translator rows take no clicks.
 */
package com.valmevel.torlatix.ui.preferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmevel.torlatix.R;

import java.util.ArrayList;
import java.util.List;

import app.preferences.support.Acknowledgements;
import app.preferences.support.PreferenceClickListener;
import app.preferences.support.Translator;

/**
 * Lists the people who translated the app, one row each with the languages they worked on, under
 * a row that opens the translation project.
 */
@Keep
public final class TranslatorsFragment extends PreferenceFragmentCompat {
    /**
     * Key of the top row; onPreferenceClicked compares against it to decide whether a click
     * belongs to it.
     */
    public static final String KEY_HELP_TRANSLATE = "key_help_translate";
    public static final String KEY_TRANSLATORS = "key_translators";
    private static final String TRANSLATE_URL = "https://localazy.com/p/example-app";

    /**
     * Only the help-translate row is handled: it logs the event and opens the project page. A
     * missing browser is caught so the screen keeps working.
     */
    public static boolean onPreferenceClicked(TranslatorsFragment fragment, Preference preference) {
        // Any other key returns false, so the preference framework goes on with its own handling.
        if (!KEY_HELP_TRANSLATE.equals(preference.getKey())) {
            return false;
        }
        Context context = fragment.getContext();
        // A fragment that is not attached to a context has nothing to log with or start from, so
        // the click is left unhandled.
        if (context == null) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Translators");
        FirebaseAnalytics.getInstance(context).logEvent("help_translate", bundle);
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TRANSLATE_URL)));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Returns true even when no activity could open the page, since the click itself was dealt
        // with.
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = requireContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);

        Preference helpTranslate = new Preference(context);
        helpTranslate.setKey(KEY_HELP_TRANSLATE);
        helpTranslate.setTitle(R.string.action_helpTranslate);
        // No icon space is reserved, so titles start at the left edge like the translator rows
        // below.
        helpTranslate.setIconSpaceReserved(false);
        helpTranslate.setOnPreferenceClickListener(new PreferenceClickListener(this, 1));
        screen.addPreference(helpTranslate);

        PreferenceCategory category = new PreferenceCategory(context);
        category.setKey(KEY_TRANSLATORS);
        category.setTitle(R.string.title_translators);
        category.setIconSpaceReserved(false);
        screen.addPreference(category);

        for (Translator translator : Acknowledgements.translators) {
            // Rows without a name have nothing to show.
            if (TextUtils.isEmpty(translator.name)) {
                continue;
            }
            Preference row = new Preference(context);
            row.setTitle(translator.name);
            List<String> languages = new ArrayList<>();
            // Entries are filtered by their string form: null and empty ones drop out, e.g.
            // {"French", null, ""} leaves only French.
            for (Object language : translator.languages) {
                if (language != null && !language.toString().isEmpty()) {
                    languages.add(language.toString());
                }
            }
            // With no language left the summary stays unset, so the row shows its title alone.
            if (!languages.isEmpty()) {
                row.setSummary(TextUtils.join(", ", languages));
            }
            // Translator rows are display-only and take no clicks.
            row.setSelectable(false);
            row.setIconSpaceReserved(false);
            category.addPreference(row);
        }
        // The screen is attached only once it is fully built.
        setPreferenceScreen(screen);
    }
}
