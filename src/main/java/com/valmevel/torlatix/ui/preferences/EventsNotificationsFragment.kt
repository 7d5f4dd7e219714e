/*
 * Drives the exam reminder settings screen. It inflates a preference XML, then keeps one generated
 * row per saved reminder inside a category. Adding, editing and deleting reminders go through the
 * view model's data source. The add row, the sound row and the reminder rows open a premium
 * dialog, the system notification settings or a time picker. The picker answers through the
 * NotificationListener callbacks, which check the change and save the new list. populate()
 * rebuilds all rows from that list, once at creation and again on every uiState emission.
 */
package com.valmevel.torlatix.ui.preferences

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.valmevel.torlatix.R
import core.contentAwareResourceHelper
import core.formatReminderTime
import core.newDeleteTimeFragment
import app.dialogs.PremiumDialog
import app.preferences.support.NotificationListener
import app.preferences.support.TasksViewModel
import util.app
import util.openNotificationSettings
import widget.runDelayedDefault

@Keep
class EventsNotificationsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener, NotificationListener {
    /**
     * Scoped to this fragment, so populate() and every listener callback read and write the same
     * data source.
     */
    private val viewModel by viewModels<TasksViewModel>()

    /**
     * Only the notify switch registers this listener. Returning true lets the new value be stored;
     * any other key gets false, which refuses the change.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (preference.key) {
            KEY_EVENTS__NOTIFY -> {
                runDelayedDefault()
                return true
            }
        }

        return false
    }

    /**
     * Returning true marks the click as handled; keys that match no branch fall through to false.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference.key) {
            KEY_EVENTS__ADD_NOTIFICATION -> {
                val application = viewModel.app
                // premium must already hold a Boolean, otherwise the !! or the cast throws. Users
                // without premium get the premium dialog instead of the picker.
                if (application.premium.value!! as Boolean) {
                    // At most five reminders can be set
                    if (viewModel.dataSource.loadList().count() >= 5) {
                        Toast.makeText(requireContext(), getString(R.string.toast_notificationLimitReached, 5), Toast.LENGTH_SHORT).show()
                        return true
                    }

                    showNotificationPicker()
                } else {
                    PremiumDialog().show(childFragmentManager, DIALOG_PREMIUM_FEATURE)
                }

                return true
            }
            KEY_EVENTS__SOUND -> {
                // Passes the events channel id, so the sound is chosen in the system's
                // notification settings rather than here.
                openNotificationSettings(preference.context, "__channel_events")
                return true
            }
        }
        return false
    }

    /**
     * These finders look the preference up on every access, so they return null until
     * onCreatePreferences has inflated the XML.
     */
    private val preferenceNotifications: PreferenceCategory?
        get() = findPreference(KEY_EVENTS__NOTIFICATIONS)

    private val preferenceAddNotification: ImageButtonPreference?
        get() = findPreference(KEY_EVENTS__ADD_NOTIFICATION)

    private val preferenceSound: Preference?
        get() = findPreference(KEY_EVENTS__SOUND)

    private val preferenceNotify: Preference?
        get() = findPreference(KEY_EVENTS__NOTIFY)

    /**
     * It clears the category before adding rows, so repeated calls never duplicate rows. It
     * returns early when the category is missing or the fragment has no context.
     */
    fun populate() {
        val pActions = preferenceNotifications ?: return
        val context = context ?: return

        val resourceHelper = context.contentAwareResourceHelper

        pActions.removeAll()
        val reminders = viewModel.dataSource.loadList().map { it as Long }
        // With one reminder, no number or delete button is shown. onDeleteNotification would
        // refuse to remove that last one anyway.
        val showDeleteAction = reminders.count() > 1

        reminders.forEachIndexed { idx, reminder ->
            val pNotification = ImageButtonPreference(context).also {
                // The key embeds the value, e.g. reminder 30 gives key_events__notification_30.
                // Two equal reminders would share a key, and add and edit both reject duplicates.
                it.key = KEY_EVENTS__NOTIFICATION + '_' + reminder
                it.title = reminder.formatReminderTime()
                // Tapping the row reopens the picker on this reminder in edit mode. Returning
                // false leaves the click unreported as handled.
                it.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    showNotificationPicker(reminder)
                    false
                }
            }

            if (!showDeleteAction) {
                pNotification.setIcon(null)
            }
            else {
                // Number the reminders when there is more than one
                val iconId = when (idx) {
                    0 -> R.drawable.ic_digit_1
                    1 -> R.drawable.ic_digit_2
                    2 -> R.drawable.ic_digit_3
                    3 -> R.drawable.ic_digit_4
                    else -> R.drawable.ic_digit_5
                }

                pNotification.setIcon(iconId)
            }

            if (showDeleteAction) {
                pNotification.setIcon(ContextCompat.getDrawable(resourceHelper.context, R.drawable.ic_action_remove_outlined))
                pNotification.setContentDescription(getString(R.string.action_deleteNotification))
                // Goes on the button listener, while the row listener stays bound to the picker.
                pNotification.clickListener = Preference.OnPreferenceClickListener {
                    onDeleteNotification(reminder)
                    false
                }
                pNotification.notifyChanged()
            }

            pActions.addPreference(pNotification)
        }

        val application = viewModel.app
        // The same premium precondition as in onPreferenceClick applies. Premium users see an
        // untinted add icon. Everyone else sees the premium icon tinted with colorPremium, and the
        // content description changes to match.
        if (application.premium.value!! as Boolean) {
            preferenceAddNotification?.setIcon(ContextCompat.getDrawable(resourceHelper.context, R.drawable.ic_action_add_outlined))
            preferenceAddNotification?.apply {
                tintColor = null
                notifyChanged()
            }

            preferenceAddNotification?.setContentDescription(getString(R.string.action_addNotification))
        } else {
            preferenceAddNotification?.setIcon(ContextCompat.getDrawable(resourceHelper.context, R.drawable.ic_premium))
            preferenceAddNotification?.apply {
                tintColor = resourceHelper.getThemeColor(R.color.colorPremium)
                notifyChanged()
            }

            preferenceAddNotification?.setContentDescription(getString(R.string.hint_premiumFeature))
        }
    }

    /**
     * A null reminder means a new time is being added. listAllowed is true only when two or more
     * reminders are saved.
     */
    private fun showNotificationPicker(reminder: Long? = null) {
        val listAllowed = viewModel.dataSource.loadList().count() > 1
        val dialog = newDeleteTimeFragment(reminder, listAllowed)
        dialog.show(childFragmentManager, DIALOG_NOTIFICATION_PICKER)
    }

    /**
     * The picker calls this when an existing time changes. An unchanged time does nothing, and a
     * time already in the list raises a toast and is dropped. Otherwise the old value is removed
     * and the new one added, e.g. [10, 30] edited from 30 to 60 saves [10, 60].
     */
    override fun onEditNotification(oldReminder: Long, newReminder: Long) {
        if (oldReminder == newReminder)
            return

        if (viewModel.dataSource.loadList().contains(newReminder)) {
            Toast.makeText(requireContext(), R.string.toast_notificationAlreadyExists, Toast.LENGTH_SHORT).show()
            return
        }

        viewModel.dataSource.saveList((viewModel.dataSource.loadList() - oldReminder) + newReminder)
    }

    /**
     * Rejects a time that is already present. The five-reminder cap is checked before the picker
     * opens, not here.
     */
    override fun onAddNotification(reminder: Long) {
        if (viewModel.dataSource.loadList().contains(reminder)) {
            Toast.makeText(requireContext(), R.string.toast_notificationAlreadyExists, Toast.LENGTH_SHORT).show()
            return
        }

        viewModel.dataSource.saveList(viewModel.dataSource.loadList() + reminder)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Bound to the view lifecycle, so the observer stops when the view is destroyed; each
        // emission rebuilds every row.
        viewModel.uiState.observe(viewLifecycleOwner) { populate(); runDelayedDefault() }
    }

    /**
     * Refuses to remove the only remaining reminder. Deleting a time that is not in the list saves
     * the list unchanged.
     */
    override fun onDeleteNotification(reminder: Long) {
        if (viewModel.dataSource.loadList().count() == 1)
            return

        viewModel.dataSource.saveList(viewModel.dataSource.loadList() - reminder)
    }

    /**
     * Listeners can only be attached after setPreferencesFromResource, because the finders return
     * null before inflation. The add row gets this fragment as both row and button listener, so
     * either tap reaches onPreferenceClick.
     */
    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_notifications_events, rootKey)

        preferenceNotify?.onPreferenceChangeListener = this
        preferenceSound?.onPreferenceClickListener = this

        preferenceAddNotification?.onPreferenceClickListener = this
        preferenceAddNotification?.clickListener = this
        preferenceAddNotification?.notifyChanged()

        populate()
    }

    companion object {
        /** A reminder row's click opens the picker on that reminder; its delete button removes it. */
        @JvmStatic
        fun handlePickerClick(fragment: EventsNotificationsFragment, reminder: Long, preference: Preference): Boolean = false.also { fragment.showNotificationPicker(reminder) }

        @JvmStatic
        fun handleDeleteClick(fragment: EventsNotificationsFragment, reminder: Long, preference: Preference): Boolean = false.also { fragment.onDeleteNotification(reminder) }

        /**
         * Tags that identify the dialogs in the child fragment manager.
         */
        private const val DIALOG_PREMIUM_FEATURE = "_dialog__premium_feature"
        private const val DIALOG_NOTIFICATION_PICKER = "_dialog__notification_picker"

        /**
         * These keys must match the preference XML. KEY_EVENTS__NOTIFICATION serves only as the
         * prefix for generated rows.
         */
        const val KEY_EVENTS__NOTIFICATIONS      = "key_events__notifications"
        const val KEY_EVENTS__NOTIFICATION       = "key_events__notification"
        const val KEY_EVENTS__ADD_NOTIFICATION   = "key_events__add_notification"
        const val KEY_EVENTS__SOUND              = "key_events__sound"
        const val KEY_EVENTS__NOTIFY             = "key_events__notify"
    }
}
