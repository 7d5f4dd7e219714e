/*
 * Hosts a settings screen that shows a root preference list and swaps in sub-screens for general
 * and notification settings. When a preference names a fragment class, onPreferenceStartFragment
 * builds that class by name, pushes it onto the back stack and copies the preference title into
 * the activity title, which onSaveInstanceState keeps across recreation. A back-stack listener and
 * the up button together switch the toolbar icon between close at the root and back on
 * sub-screens. The general screen marks week and agenda data stale or applies a new theme, while
 * the notification screen reschedules notifications, shows time pickers for two stored times and
 * opens notification channel settings.
 */
package com.valmevel.torlatix

import android.app.TimePickerDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.widget.TimePicker

import androidx.annotation.Keep
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle

import agenda.AgendaState
import common.AppPreferences
import common.BaseActivity
import common.TimestampConverter
import extensions.openChannelSettings
import week.WeekState

class PreferencesActivity : BaseActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    companion object {
        /**
         * Request code passed with setTargetFragment each time a sub-screen is opened.
         */
        private const val DEFAULT_REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preferences)

        setSupportActionBar(findViewById<MaterialToolbar?>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_close)

        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        appBarLayout.setLiftOnScroll(true)

        // Only a fresh start adds the root screen; after recreation the fragment manager restores
        // the shown fragments and their back stack itself, so only the title has to be read back
        // from the saved bundle.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.content, RootPreferencesFragment())
            }
        } else {
            title = savedInstanceState.getCharSequence(
                "__arg_title"
            )
        }

        // Keeps the up icon in step with depth: back while any sub-screen is on the stack, and
        // close again once the stack is empty, for example after popping from a sub-screen to the
        // root.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
            } else {
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_close)
            }
        }
    }

    /**
     * Saves the current title, which onPreferenceStartFragment set from the tapped preference,
     * under the same key that onCreate reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putCharSequence("__arg_title", title)
        super.onSaveInstanceState(outState)
    }

    /**
     * Up first pops one sub-screen synchronously, and only when there is nothing to pop does it
     * fall through to normal back handling; the event is reported as handled either way.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (!supportFragmentManager.popBackStackImmediate()) {
            onBackPressedDispatcher.onBackPressed()
        }

        return true
    }

    /**
     * Logs a screen-view event with a fixed screen name and class every time the activity comes to
     * the foreground, so returning from another app logs it again.
     */
    override fun onResume() {
        super.onResume()

        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "Settings")
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PreferencesActivity")
        }
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Called by the preference library when a tapped preference names a fragment class. The class
     * is created through the fragment factory, receives the preference extras as its arguments and
     * the calling screen as its target, then replaces the content and goes onto the back stack so
     * up or back returns to the caller. Returning true tells the library that the navigation is
     * handled.
     */
    override fun onPreferenceStartFragment(
        caller: PreferenceFragmentCompat,
        preference: Preference
    ): Boolean {
        val args = preference.extras
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            preference.fragment!!
        ).apply {
            arguments = args
            setTargetFragment(caller, DEFAULT_REQUEST_CODE)
        }

        supportFragmentManager.commit {
            replace(R.id.content, fragment)
            addToBackStack(null)
        }

        // The title is set here so onSaveInstanceState can carry it. The icon is switched at once,
        // and the back-stack listener sets the same icon again when the commit runs.
        title = preference.title
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)

        return true
    }

    /**
     * Root screen, inflated from the root XML resource using the given rootKey.
     */
    class RootPreferencesFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root, rootKey)
        }
    }

    @Keep
    class GeneralPreferencesFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.general, rootKey)

            // Week-start labels are built in code from four days in the order Saturday, Sunday,
            // Monday, Friday, each using TimestampConverter's full display name. Only the labels
            // are set here.
            findPreference<ListPreference?>("key_general__week_start")?.apply {
                val weekStarts = arrayOf(
                    DayOfWeek.SATURDAY,
                    DayOfWeek.SUNDAY,
                    DayOfWeek.MONDAY,
                    DayOfWeek.FRIDAY
                )
                val entries = weekStarts.map {
                    TimestampConverter.getDisplayName(it, TextStyle.FULL)
                }.toTypedArray()

                setEntries(entries)
                // Any change to the week start marks cached week and agenda state as stale;
                // returning true lets the new value be stored.
                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ ->
                    WeekState.isStale = true
                    AgendaState.isStale = true
                    true
                }
            }

            findPreference<Preference?>("key_general__app_theme")?.apply {
                // The stored value is parsed as an integer and used as a position in
                // AppTheme.values(), so "1" selects the second constant; a non-numeric or
                // out-of-range value throws. Without a host activity the change is rejected by
                // returning false.
                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                    val activity = activity ?: return@OnPreferenceChangeListener false

                    val theme = AppTheme.values()[newValue.toString().toInt()]
                    AppPreferences.setAppTheme(activity, theme)

                    // The recreate is posted to the main looper, so it runs only after this
                    // listener has returned true and the preference has stored the new value.
                    Handler(Looper.getMainLooper()).post {
                        activity.recreate()
                    }

                    MainActivity.pendingRecreate = true

                    true
                }
            }
        }
    }

    @Keep
    class NotificationsPreferencesFragment : PreferenceFragmentCompat() {

        /**
         * Listener bodies live here as functions that take the fragment explicitly;
         * onCreatePreferences wires each preference to one of them.
         */
        companion object {
            /**
             * Formats the stored assignment reminder time in the locale's short time style, and
             * returns null when the fragment has no activity.
             */
            fun getAssignmentReminderSummary(
                fragment: NotificationsPreferencesFragment,
                preference: Preference
            ): CharSequence? {
                val context = fragment.activity ?: return null

                val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                return AppPreferences.getAssignmentReminderTime(context).format(formatter)
            }

            /**
             * Works like getAssignmentReminderSummary for the day summary time, but yields an
             * empty string instead of null when the fragment is detached.
             */
            fun getDaySummaryTimeSummary(
                fragment: NotificationsPreferencesFragment,
                preference: Preference
            ): CharSequence {
                val context = fragment.activity ?: return ""

                val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                return AppPreferences.getDaySummaryTime(context).format(formatter)
                    .orEmpty()
            }

            /**
             * Each channel helper passes its own channel id to openChannelSettings and consumes
             * the click by returning true.
             */
            fun openDaySummaryChannelSettings(
                fragment: NotificationsPreferencesFragment,
                preference: Preference
            ): Boolean {
                fragment.openChannelSettings("__channel_day_summary")
                return true
            }

            fun openExamsChannelSettings(
                fragment: NotificationsPreferencesFragment,
                preference: Preference
            ): Boolean {
                fragment.openChannelSettings("__channel_exams")
                return true
            }

            fun openEventsChannelSettings(
                fragment: NotificationsPreferencesFragment,
                preference: Preference
            ): Boolean {
                fragment.openChannelSettings("__channel_events")
                return true
            }

            fun openAssignmentsChannelSettings(
                fragment: NotificationsPreferencesFragment,
                preference: Preference
            ): Boolean {
                fragment.openChannelSettings("__channel_assignments")
                return true
            }

            /**
             * Accepts every new value without examining it, so a change to any scheduling
             * preference is stored and triggers a reschedule.
             */
            fun rescheduleNotifications(
                preference: Preference,
                newValue: Any?
            ): Boolean {
                App.scheduleNotifications()
                return true
            }

            /**
             * Runs when the day summary picker is confirmed; picking 7:05 PM, for example, arrives
             * as hourOfDay 19 and minute 5. The time is written to shared preferences before the
             * change listener is called, so anything that listener reads from preferences already
             * sees the new time. The summary is then recomputed from the provider, which reads the
             * stored time back.
             */
            fun onDaySummaryTimeSet(
                activity: FragmentActivity,
                preference: Preference,
                summaryProvider: Preference.SummaryProvider<Preference>,
                view: TimePicker?,
                hourOfDay: Int,
                minute: Int
            ) {
                val time = LocalTime.of(hourOfDay, minute)

                AppPreferences.sharedPreferences(activity)
                    .edit { putString("key_day_summary__notify_at", time.format(DateTimeFormatter.ISO_LOCAL_TIME)) }

                preference.callChangeListener(time.format(DateTimeFormatter.ISO_LOCAL_TIME))
                preference.setSummary(
                    summaryProvider.provideSummary(
                        preference
                    )
                )
            }

            /**
             * Follows the same write, notify and refresh order as onDaySummaryTimeSet, using the
             * assignment reminder key.
             */
            fun onAssignmentReminderTimeSet(
                activity: FragmentActivity,
                preference: Preference,
                summaryProvider: Preference.SummaryProvider<Preference>,
                view: TimePicker?,
                hourOfDay: Int,
                minute: Int
            ) {
                val time = LocalTime.of(hourOfDay, minute)

                AppPreferences.sharedPreferences(activity)
                    .edit { putString("key_assignments__reminder_time", time.format(DateTimeFormatter.ISO_LOCAL_TIME)) }

                preference.callChangeListener(time.format(DateTimeFormatter.ISO_LOCAL_TIME))
                preference.setSummary(
                    summaryProvider.provideSummary(
                        preference
                    )
                )
            }

            /**
             * Opens a time picker seeded with the stored day summary time and the system
             * 12/24-hour setting, and sends the result to onDaySummaryTimeSet. Returns false
             * without a host activity, otherwise true to consume the click.
             */
            fun showDaySummaryTimePicker(
                fragment: NotificationsPreferencesFragment,
                summaryProvider: Preference.SummaryProvider<Preference>,
                preference: Preference
            ): Boolean {
                val context = fragment.activity ?: return false

                val time = AppPreferences.getDaySummaryTime(context)

                TimePickerDialog(
                    context,
                    { view, hourOfDay, minute ->
                        onDaySummaryTimeSet(context, preference, summaryProvider, view, hourOfDay, minute)
                    },
                    time.hour,
                    time.minute,
                    DateFormat.is24HourFormat(context)
                ).show()

                return true
            }

            /**
             * Assignment reminder counterpart of showDaySummaryTimePicker, feeding
             * onAssignmentReminderTimeSet.
             */
            fun showAssignmentReminderTimePicker(
                fragment: NotificationsPreferencesFragment,
                summaryProvider: Preference.SummaryProvider<Preference>,
                preference: Preference
            ): Boolean {
                val context = fragment.activity ?: return false

                val time = AppPreferences.getAssignmentReminderTime(context)

                TimePickerDialog(
                    context,
                    { view, hourOfDay, minute ->
                        onAssignmentReminderTimeSet(context, preference, summaryProvider, view, hourOfDay, minute)
                    },
                    time.hour,
                    time.minute,
                    DateFormat.is24HourFormat(context)
                ).show()

                return true
            }
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.notifications, rootKey)

            // Inside apply, this refers to the preference, so the fragment is named explicitly
            // with this@NotificationsPreferencesFragment.
            findPreference<Preference?>("key_day_summary__sound")?.apply {
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    openDaySummaryChannelSettings(this@NotificationsPreferencesFragment, it)
                }
            }

            findPreference<Preference?>("key_exams__sound")?.apply {
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    openExamsChannelSettings(this@NotificationsPreferencesFragment, it)
                }
            }

            findPreference<Preference?>("key_events__sound")?.apply {
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    openEventsChannelSettings(this@NotificationsPreferencesFragment, it)
                }
            }

            findPreference<Preference?>("key_assignments__sound")?.apply {
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    openAssignmentsChannelSettings(this@NotificationsPreferencesFragment, it)
                }
            }

            // A single listener instance is shared by every preference that affects scheduling,
            // including both time preferences below.
            val rescheduleListener = Preference.OnPreferenceChangeListener { preference, newValue ->
                rescheduleNotifications(preference, newValue)
            }

            findPreference<Preference?>("key_day_summary__notify")?.apply {
                onPreferenceChangeListener = rescheduleListener
            }

            findPreference<Preference?>("key_day_summary__notify_without_events")?.apply {
                onPreferenceChangeListener = rescheduleListener
            }

            findPreference<Preference?>("key_events__notify")?.apply {
                onPreferenceChangeListener = rescheduleListener
            }

            findPreference<Preference?>("key_events__reminder_duration")?.apply {
                onPreferenceChangeListener = rescheduleListener
            }

            findPreference<Preference?>("key_exams__notify")?.apply {
                onPreferenceChangeListener = rescheduleListener
            }

            findPreference<Preference?>("key_exams__reminder_duration")?.apply {
                onPreferenceChangeListener = rescheduleListener
            }

            findPreference<Preference?>("key_assignments__notify")?.apply {
                onPreferenceChangeListener = rescheduleListener
            }

            findPreference<Preference?>("key_assignments__notifyOnDueDate")?.apply {
                onPreferenceChangeListener = rescheduleListener
            }

            // Using also keeps this bound to the fragment. The summary is set once from the
            // provider instead of being installed with setSummaryProvider, so it changes only when
            // the time-set callback sets it again.
            findPreference<Preference?>("key_day_summary__notify_at")?.also {
                val summaryProvider = Preference.SummaryProvider<Preference> { preference ->
                    getDaySummaryTimeSummary(this, preference)
                }
                it.setSummary(summaryProvider.provideSummary(it))
                it.onPreferenceChangeListener = rescheduleListener

                it.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference ->
                    showDaySummaryTimePicker(this, summaryProvider, preference)
                }
            }

            // Mirrors the day summary time setup for the assignment reminder time.
            findPreference<Preference?>("key_assignments__reminder_time")?.also {
                val summaryProvider = Preference.SummaryProvider<Preference> { preference ->
                    getAssignmentReminderSummary(this, preference)
                }
                it.setSummary(summaryProvider.provideSummary(it))
                it.onPreferenceChangeListener = rescheduleListener

                it.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference ->
                    showAssignmentReminderTimePicker(this, summaryProvider, preference)
                }
            }
        }
    }
}
