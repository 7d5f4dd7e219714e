package com.valmevel.torlatix.ui.preferences;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;

import app.data.CacheStoreKt;
import app.databinding.FragmentSemesterBinding;
import app.dialogs.LanguageListener;
import app.preferences.support.PreferencesActivityTask;
import app.ui.BaseActivity;
import app.widget.FontOption;
import dialogs.FontListener;
import dialogs.ThemeListener;

/**
 * Hosts the settings screens. The root lists the sections; a section opens in place of the one
 * shown and goes on the back stack under its title, so the title and the up icon follow the depth.
 * It also takes the picks of the font, language and theme dialogs that GeneralPreferencesFragment
 * opens.
 */
public final class PreferencesActivity extends BaseActivity
        implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback, FontListener, LanguageListener, ThemeListener {

    public static final int DEFAULT_FLAGS = 0;
    private static final String ARG_TITLE = "__arg_title";

    public FragmentSemesterBinding binding;

    @Override
    public String getScreenName() {
        return "Settings";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_preferences, null, false);
        AppBarLayout appBarLayout = root.findViewById(R.id.appBarLayout);
        MaterialToolbar toolbar = root.findViewById(R.id.toolbar);
        if (appBarLayout == null || toolbar == null) {
            int missingId = appBarLayout == null ? R.id.appBarLayout : R.id.toolbar;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // Variant 17 is this screen: the root is the CoordinatorLayout that snackbars attach to.
        this.binding = new FragmentSemesterBinding((CoordinatorLayout) root, appBarLayout, toolbar, 17);
        setContentView(root);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        appBarLayout.setLiftOnScroll(true);

        // The root screen is added only on first creation. On recreation the FragmentManager
        // restores the shown screen and the back stack itself.
        if (savedInstanceState == null) {
            RootPreferencesFragment rootFragment = new RootPreferencesFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, rootFragment)
                    .commitNow();
            // The agenda's holiday card asks for the holidays section, which opens over the root.
            if ("__fragment_holidays".equals(getIntent().getStringExtra("__arg_start_with"))) {
                onPreferenceStartFragment(rootFragment, rootFragment.findPreference("key_section_holidays"));
            }
        } else {
            setTitle(savedInstanceState.getCharSequence(ARG_TITLE));
        }

        // Commits run asynchronously, so the title and icon are brought in line once the back
        // stack has changed.
        getSupportFragmentManager().addOnBackStackChangedListener(
                () -> new Handler(Looper.getMainLooper()).post(new PreferencesActivityTask(this, 0)));
        applyPendingChanges();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putCharSequence(ARG_TITLE, getTitle());
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Pops one nested screen if there is one; at the root the back press closes the screen.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference preference) {
        String fragmentName = preference.getFragment();
        if (fragmentName == null) {
            return false;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragmentName);
        fragment.setArguments(preference.getExtras());
        CharSequence title = preference.getTitle();
        // The entry is named after the screen's title, so the title can be read back from the
        // back stack after a pop or a recreation.
        fragmentManager.beginTransaction()
                .replace(R.id.content, fragment)
                .addToBackStack(title != null ? title.toString() : null)
                .commit();
        setTitle(title);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }
        return true;
    }

    /**
     * Brings the title and the up icon in line with the back stack: the section's title and a back
     * arrow inside a section, the settings title and a close icon at the root.
     */
    public final void applyPendingChanges() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int depth = fragmentManager.getBackStackEntryCount();
        ActionBar actionBar = getSupportActionBar();
        if (depth > 0) {
            String name = fragmentManager.getBackStackEntryAt(depth - 1).getName();
            if (name != null) {
                setTitle(name);
            }
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
            }
        } else {
            setTitle(R.string.title_preferences);
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close);
            }
        }
    }

    /**
     * Stores the picked font and rebuilds this screen with it. The main screen is rebuilt when it
     * is shown again.
     */
    public final void applyFont(FontOption font) {
        CacheStoreKt.getDefaultPreferences(this).edit()
                .putString(GeneralPreferencesFragment.KEY_GENERAL__APP_FONT, String.valueOf(font.ordinal()))
                .apply();
        MainActivity.needsRecreate = true;
        // Posted so the dialog click finishes before the activity is recreated.
        new Handler(Looper.getMainLooper()).post(new PreferencesActivityTask(this, 2));
    }

    /**
     * The root screen: one row per section, each naming the fragment it opens.
     */
    @Keep
    public static final class RootPreferencesFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
        }
    }
}
