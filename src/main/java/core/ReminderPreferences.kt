package core

import android.content.Context
import app.core.SharedUtils
import app.data.ResourceHelper
import app.preferences.support.NotificationTimeDialogFragment

// Helpers of the reminder lists in the class and exam notification settings.

/** The resource helper of this context, whose theme colors follow the current theme. */
val Context.contentAwareResourceHelper: ResourceHelper
    get() = SharedUtils.getResourceHelper(this)

/** The label of a reminder this many minutes ahead, such as "10 minutes before". */
fun Long.formatReminderTime(): String = SharedUtils.formatReminderTime(this)

/** The dialog that adds a reminder (reminder null) or edits one; canDelete also offers deleting it. */
fun newDeleteTimeFragment(reminder: Long?, canDelete: Boolean): NotificationTimeDialogFragment =
    SharedUtils.newNotificationTimeDialog(reminder, canDelete)
