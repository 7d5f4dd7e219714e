/*
 * Routes clicks from many of the app's dialogs through one DialogInterface.OnClickListener. The
 * integer kind picks a branch, and that branch casts the untyped target and payload slots to the
 * concrete types it expects. Most branches follow one of three patterns. Discard kinds either
 * leave an edit screen through its back dispatcher or reload the saved entity and return to
 * viewing mode. Picker kinds index an array with the clicked position and push the choice into a
 * view model or screen. Delete kinds remove a document from the signed-in user's Firestore data.
 * Callers must pair each kind with matching target and payload types, because the casts are
 * unchecked when compiled and a mismatch throws ClassCastException only when the user clicks.
 */
package app.assignments

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.attachment.ui.AttachmentHolder
import app.attachment.ui.AttachmentViewHolder
import attendance.AttendanceCategoriesListener
import attendance.AttendanceFormListener
import attendance.AttendanceFragment
import attendance.AttendanceLimitsDialog
import attendance.AttendanceModeDialog
import attendance.AttendanceModeListener
import attendance.CategoryPickerDialog
import app.listeners.ClickDispatcher
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.valmevel.torlatix.App
import com.valmevel.torlatix.R
import com.valmevel.torlatix.ui.MainActivity
import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity
import com.valmevel.torlatix.ui.attendance.AddAttendanceActivity
import com.valmevel.torlatix.ui.auth.LoginActivity
import com.valmevel.torlatix.ui.calendar.AddClassActivity
import com.valmevel.torlatix.ui.exams.AddExamActivity
import com.valmevel.torlatix.ui.grades.AddGradeActivity
import com.valmevel.torlatix.ui.gradingSystems.GradingSystemsActivity
import com.valmevel.torlatix.ui.holidays.AddHolidayActivity
import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity
import com.valmevel.torlatix.ui.preferences.PreferencesActivity
import com.valmevel.torlatix.ui.profile.ProfileActivity
import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity
import com.valmevel.torlatix.ui.tasks.AddTaskActivity
import common.CommonUtils
import app.widget.FontOption
import app.widget.Language
import app.widget.SuccessCallback
import app.widget.Theme
import app.dialogs.ElementPickerDialog
import app.dialogs.FontDialog
import dialogs.FontListener
import app.dialogs.ElementIdListener
import app.dialogs.LanguageDialogFragment
import app.dialogs.LanguageListener
import app.dialogs.PickItemAdapter
import app.dialogs.PremiumDialog
import app.dialogs.ThemeDialog
import dialogs.ThemeListener
import app.ui.BaseActivity
import app.ui.EditMode
import app.grades.GradeTypeListener
import app.grades.GradeTypePickerDialog
import app.instructors.InstructorsFragment
import java.util.ArrayList
import java.util.Locale
import login.LoginCallbacks
import app.torlatix.models.AttendanceCategory
import app.torlatix.models.AttendanceLimit
import app.torlatix.models.AttendanceMode
import app.torlatix.models.ClassType
import app.torlatix.models.GradeType
import app.torlatix.models.GradingSystem
import app.torlatix.models.Instructor
import app.torlatix.models.Semester
import app.torlatix.models.Subject
import app.preferences.support.PreferencesActivityTask
import app.calendar.ClassTypeDialogFragment
import addclass.AddClassListener as ClassTypeListener
import ui.semesters.SemestersFragment
import ui.subjects.SubjectsFragment
import utils.AppUtils

/** Click handler shared by the app's dialogs; [kind] selects the action. */
class DialogClickHandler(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : DialogInterface.OnClickListener {

    /**
     * which is the button or list position the dialog reports. Picker kinds use it directly as an
     * array index, so the dialog's rows and the target array must match in order and length; the
     * language picker is offset by one. di is never read.
     */
    override fun onClick(di: DialogInterface?, which: Int) {
        // Any kind not listed, including values above 24 or below 0, falls into the final else
        // branch. That branch handles task discards and casts target to AddTaskActivity.
        when (kind) {
            // Here target is the edit screen and payload is the back callback that opened this
            // confirmation; the constructor at the bottom builds exactly this pairing.
            0 -> { // DISCARD_ASSIGNMENT
                val act = target as AddAssignmentActivity
                val callback = payload as androidx.activity.OnBackPressedCallback
                // When isFirstLoad holds, the screen is left. Otherwise the view model's stored
                // assignment is passed back into setAssignment, which replaces the edited form
                // state, and the mode returns to VIEWING.
                if (act.getViewModel().isFirstLoad) {
                    // The callback is disabled before onBackPressed. Otherwise the dispatcher
                    // would hand the press to this same enabled callback again instead of falling
                    // through to the default back handling.
                    callback.isEnabled = false
                    act.onBackPressedDispatcher.onBackPressed()
                } else {
                    act.getViewModel().setAssignment(act.getViewModel().assignment)
                    act.getViewModel().mode.value = EditMode.VIEWING
                }
            }
            // target is the row's view holder and payload its attachment. Position 0 selects the
            // attachment, 1 shares it and 2 deletes it; any other position does nothing.
            1 -> { // ATTACHMENT_OPTIONS
                val vh = target as AttachmentViewHolder
                val attachment = payload as AttachmentHolder
                when (which) {
                    // If the holder has no callbacks, the safe call makes this a no-op.
                    0 -> vh.callbacks?.onAttachmentSelected(attachment)
                    1 -> {
                        // Share and delete need the owning screen, so callbacks must be an
                        // ActionTarget; otherwise the click returns silently. An ActionTarget kind
                        // of 0 means AddAssignmentActivity, and any other value means
                        // AddTaskActivity.
                        val cb = vh.callbacks as? ActionTarget ?: return
                        val fileName = attachment.fileName
                        val mimeType = attachment.mimeType
                        when (cb.kind) {
                            0 -> {
                                try {
                                    // Builds a File from the stored file name and turns it into a
                                    // content Uri. It then wraps an ACTION_SEND intent in a
                                    // chooser, and FLAG_GRANT_READ_URI_PERMISSION lets the
                                    // receiving app read that Uri. A null Uri ends the click with
                                    // no message.
                                    val file = AppUtils.getAttachmentsDir(cb.target as AddAssignmentActivity, fileName)
                                    val uri = AppUtils.createUriForFile(cb.target, file, mimeType) ?: return
                                    // The type set on the send intent is resolved from the Uri,
                                    // not taken from the holder's stored mimeType, which is used
                                    // only to create the Uri.
                                    val resolver = AppUtils.getMimeType(cb.target, uri)
                                    val chooser = Intent.createChooser(
                                        Intent(Intent.ACTION_SEND).setType(resolver).putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                                        cb.target.getString(R.string.action_share)
                                    )
                                    cb.target.startActivity(chooser)
                                } catch (e: Exception) {
                                    com.google.android.material.datepicker.i_2.r(e, e)
                                    // Any exception thrown while building the file, Uri or
                                    // chooser, or while starting it, ends in a short launch-failed
                                    // toast instead of propagating out of onClick.
                                    Toast.makeText(cb.target as AddAssignmentActivity, R.string.toast_launchFailed, Toast.LENGTH_SHORT).show()
                                }
                            }
                            else -> {
                                try {
                                    // Same share flow as the assignment branch, with
                                    // AddTaskActivity supplying the context, the string and the
                                    // activity start.
                                    val file = AppUtils.getAttachmentsDir(cb.target as AddTaskActivity, fileName)
                                    val uri = AppUtils.createUriForFile(cb.target, file, mimeType) ?: return
                                    val resolver = AppUtils.getMimeType(cb.target, uri)
                                    val chooser = Intent.createChooser(
                                        Intent(Intent.ACTION_SEND).setType(resolver).putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                                        cb.target.getString(R.string.action_share)
                                    )
                                    cb.target.startActivity(chooser)
                                } catch (e: Exception) {
                                    com.google.android.material.datepicker.i_2.r(e, e)
                                    Toast.makeText(cb.target as AddTaskActivity, R.string.toast_launchFailed, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                    2 -> {
                        val cb = vh.callbacks as? ActionTarget ?: return
                        // The item is found by uuid rather than by position, so it is matched even
                        // if its position changed. If no entry has that uuid, the list is left
                        // untouched and no snackbar appears.
                        val uuid = attachment.uuid
                        when (cb.kind) {
                            0 -> {
                                val act = cb.target as AddAssignmentActivity
                                // A copy is edited and then assigned back, so observers of the
                                // attachments LiveData receive a new value. The !! throws if that
                                // LiveData holds null.
                                val list = ArrayList(act.getViewModel().attachments.value!! as List<AttachmentHolder>)
                                val index = list.indexOfFirst { it.uuid == uuid }
                                if (index == -1) return
                                val removed = list.removeAt(index)
                                act.getViewModel().attachments.value = list
                                // The undo action receives the removal index and the removed
                                // holder. For example, deleting c from [a, b, c, d] removes it at
                                // index 2, so undo can reinsert it at 2. The trailing 0 matches
                                // this branch's ActionTarget kind.
                                Snackbar.make(act.binding.rootView, act.binding.rootView.resources.getText(R.string.snackbar_attachmentDeleted), Snackbar.LENGTH_LONG)
                                    .setAction(R.string.action_undo, UndoAttachmentListener(act, index, removed, 0))
                                    .show()
                            }
                            else -> {
                                // Same removal and undo flow for the task screen, with 1 passed to
                                // UndoAttachmentListener.
                                val act = cb.target as AddTaskActivity
                                val list = ArrayList(act.getViewModel().attachments.value!! as List<AttachmentHolder>)
                                val index = list.indexOfFirst { it.uuid == uuid }
                                if (index == -1) return
                                val removed = list.removeAt(index)
                                act.getViewModel().attachments.value = list
                                Snackbar.make(act.binding.rootView, act.binding.rootView.resources.getText(R.string.snackbar_attachmentDeleted), Snackbar.LENGTH_LONG)
                                    .setAction(R.string.action_undo, UndoAttachmentListener(act, index, removed, 1))
                                    .show()
                            }
                        }
                    }
                }
            }
            2 -> { // DISCARD_ATTENDANCE
                val act = target as AddAttendanceActivity
                val callback = payload as androidx.activity.OnBackPressedCallback
                // isNewEntry decides between leaving the screen and reloading the stored
                // attendance into the form with setAttendance before switching back to VIEWING.
                if (act.viewModel.isNewEntry) {
                    callback.isEnabled = false
                    act.onBackPressedDispatcher.onBackPressed()
                } else {
                    act.viewModel.setAttendance(act.viewModel.attendance)
                    act.viewModel.mode.value = EditMode.VIEWING
                }
            }
            3 -> { // ATTENDANCE_CATEGORY_PICKER
                val categories = target as Array<AttendanceCategory>
                val dialog = payload as CategoryPickerDialog
                // categories[which] throws if the dialog shows more rows than the array holds.
                val category = categories[which]
                // The parent fragment is preferred as the listener, with the host activity as the
                // fallback. If neither implements AttendanceCategoriesListener, the choice is
                // dropped.
                val listener = dialog.parentFragment as? AttendanceCategoriesListener
                    ?: dialog.activity as? AttendanceCategoriesListener
                if (listener != null) {
                    // The listener is then treated as AddAttendanceActivity, and the picked
                    // category is written into its selectedLimit LiveData.
                    val activity = listener as AddAttendanceActivity
                    activity.viewModel.selectedLimit.value = category
                }
            }
            4 -> { // ATTENDANCE_LIMITS
                val limit = target as AttendanceLimit?
                val dialog = payload as AttendanceLimitsDialog
                // A null target gives a null subjectUuid, so the new limit is stored under the
                // null subject key.
                val subjectUuid: String? = limit?.subjectUuid
                // Safe calls make each read null when the binding or its view is absent. orZero
                // and orFalse turn those reads into the values the AttendanceLimit constructor
                // takes.
                val absentLimit = AppUtils.orZero((dialog.binding?.f as NumberPicker?)?.value)
                val lateLimit = AppUtils.orZero((dialog.binding?.g as NumberPicker?)?.value)
                val excusedAbsences = AppUtils.orFalse((dialog.binding?.d as MaterialCheckBox?)?.isChecked)
                val attendanceLimit = AttendanceLimit(absentLimit, lateLimit, subjectUuid, excusedAbsences)
                val listener = dialog.parentFragment as? AttendanceFormListener
                    ?: dialog.activity as? AttendanceFormListener
                if (listener != null) {
                    val fragment = listener as AttendanceFragment
                    // Saving is gated on the premium LiveData. A null or false value shows
                    // PremiumDialog in the child fragment manager under this tag and leaves the
                    // settings unchanged.
                    if (!AppUtils.orFalse(AppUtils.getViewModel(fragment.viewModel).premium.value as Boolean?)) {
                        val premium = PremiumDialog()
                        premium.show(fragment.childFragmentManager, "_dialog__premium_feature")
                    } else {
                        val vm = fragment.viewModel
                        // At most one limit per subjectUuid is kept: entries with the same key are
                        // dropped and the new limit is appended. For example, [A(s1), B(s2)] plus
                        // A'(s1) gives [B(s2), A'(s1)]. Kotlin's != treats two nulls as equal, so
                        // a null-keyed limit replaces the previous null-keyed one.
                        val current = (vm.attendanceSettings.value as List<AttendanceLimit>?).orEmpty()
                        val filtered = ArrayList<AttendanceLimit>()
                        for (l in current) { if (l.subjectUuid != attendanceLimit.subjectUuid) filtered.add(l) }
                        val updated = ArrayList(filtered)
                        updated.add(attendanceLimit)
                        // Assigning a new list, rather than mutating the old one, is what notifies
                        // observers of attendanceSettings.
                        vm.attendanceSettings.value = updated
                    }
                }
            }
            5 -> { // ATTENDANCE_MODE_PICKER
                val modes = target as Array<AttendanceMode>
                val dialog = payload as AttendanceModeDialog
                val mode = modes[which]
                // If the application context is not App, or the setting or its inner value is
                // null, the chosen mode is not stored, but the listener below is still notified.
                val app = dialog.context?.applicationContext as? App
                val queueState = app?.attendanceModeSetting
                (queueState?.value as app.sync.SemesterTypeConverter?)?.value = mode
                val listener = dialog.parentFragment as? AttendanceModeListener
                    ?: dialog.activity as? AttendanceModeListener
                if (listener != null) {
                    val fragment = listener as AttendanceFragment
                    // onNavigated is posted on the fragment's root view with a 500 ms delay
                    // instead of being called inside the click.
                    fragment.binding.rootView.postDelayed({ fragment.onNavigated() }, 500)
                }
            }
            6 -> { // RESET_PASSWORD
                val edit = target as EditText
                val activity = payload as LoginActivity
                // An empty field does nothing and shows no message. Any non-empty text, whitespace
                // included, is sent unchanged as the address.
                if (edit.text.toString().isNotEmpty()) {
                    val auth = FirebaseAuth.getInstance()
                    val emailAddress = edit.text.toString()
                    // The reset request is asynchronous. The success listener (SuccessCallback
                    // kind 1 wrapping LoginCallbacks kind 1) and the failure listener
                    // (ClickDispatcher kind 10) run after this click has returned.
                    val task = auth.sendPasswordResetEmail(emailAddress)
                    task.addOnSuccessListener(SuccessCallback(1, LoginCallbacks(activity, 1)))
                    task.addOnFailureListener(ClickDispatcher(activity, 10))
                }
            }
            7 -> { // DISCARD_CLASS
                val act = target as AddClassActivity
                val callback = payload as androidx.activity.OnBackPressedCallback
                // firstLoad decides between leaving the screen and repopulating the form from the
                // stored entry with editState set back to VIEWING.
                if (act.viewModel.firstLoad) {
                    callback.isEnabled = false
                    act.onBackPressedDispatcher.onBackPressed()
                } else {
                    act.viewModel.populate(act.viewModel.entry)
                    act.viewModel.editState.value = EditMode.VIEWING
                }
            }
            8 -> { // CLASS_TYPE_PICKER
                val types = target as Array<ClassType>
                val dialog = payload as ClassTypeDialogFragment
                val type = types[which]
                // Only the host activity is checked here, not a parent fragment. If it implements
                // ClassTypeListener, it is used as AddClassActivity, and the picked type goes into
                // repeatType.
                val listener = dialog.activity as? ClassTypeListener
                if (listener != null) {
                    val activity = listener as AddClassActivity
                    activity.viewModel.repeatType.value = type
                }
            }
            9 -> { // FONT_PICKER
                val fonts = target as Array<FontOption>
                val dialog = payload as FontDialog
                val font = fonts[which]
                // The chosen font is applied only when the host activity implements FontListener;
                // the activity is then used as PreferencesActivity.
                val listener = dialog.activity as? FontListener
                if (listener != null) {
                    (listener as PreferencesActivity).applyFont(font)
                }
            }
            10 -> { // ELEMENT_PICKER
                val dialog = target as ElementPickerDialog
                val adapter = payload as PickItemAdapter
                // The parent fragment is checked before the activity. If neither implements
                // ElementIdListener, the click does nothing.
                val listener: ElementIdListener? = when {
                    dialog.parentFragment is ElementIdListener -> dialog.parentFragment as ElementIdListener
                    dialog.activity is ElementIdListener -> dialog.activity as ElementIdListener
                    else -> null
                }
                // The adapter's item id for the clicked row is passed on, not the row position.
                listener?.onIdSelected(adapter.getItemId(which))
            }
            11 -> { // LANGUAGE_PICKER
                val languages = target as Array<Language>
                val dialog = payload as LanguageDialogFragment
                // The first entry stands for the system language.
                val language = if (which == 0) null else languages[which - 1]
                val listener = dialog.activity as? LanguageListener
                if (listener != null) {
                    val activity = listener as PreferencesActivity
                    // An empty locale list makes AppCompat drop the app-specific locale and follow
                    // the system settings. Otherwise a one-entry list is built from the language's
                    // tag with Locale.forLanguageTag.
                    val newLocales = if (language == null) {
                        LocaleListCompat.getEmptyLocaleList()
                    } else {
                        LocaleListCompat.create(Locale.forLanguageTag(language.tag))
                    }
                    AppCompatDelegate.setApplicationLocales(newLocales)
                    // PreferencesActivityTask with code 3 is run on the main looper 500 ms after
                    // the new locales are applied.
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(PreferencesActivityTask(activity, 3), 500)
                }
            }
            12 -> { // THEME_PICKER
                val themes = target as Array<Theme>
                val dialog = payload as ThemeDialog
                val theme = themes[which]
                val themeListener = dialog.activity as? ThemeListener
                if (themeListener != null) {
                    val listener = themeListener as PreferencesActivity
                    // The font passed along is derived from the chosen theme by
                    // FontOption.forTheme, not taken from the font picker's earlier choice.
                    val font = FontOption.forTheme(theme)
                    CommonUtils.applyThemeAndFont(listener, theme, font)
                    // PreferencesActivityTask with code 1 is posted to the main looper without
                    // delay, after the theme and font have been applied.
                    android.os.Handler(android.os.Looper.getMainLooper()).post(PreferencesActivityTask(listener, 1))
                    // Sets the static MainActivity.needsRecreate flag; nothing in this handler
                    // clears it.
                    MainActivity.needsRecreate = true
                }
            }
            13 -> { // DISCARD_EXAM
                val act = target as AddExamActivity
                val callback = payload as androidx.activity.OnBackPressedCallback
                // isInitial decides between leaving the screen and reloading the stored exam with
                // loadExam before returning to VIEWING.
                if (act.viewModel.isInitial) {
                    callback.isEnabled = false
                    act.onBackPressedDispatcher.onBackPressed()
                } else {
                    act.viewModel.loadExam(act.viewModel.exam)
                    act.viewModel.mode.value = EditMode.VIEWING
                }
            }
            14 -> { // DISCARD_GRADE
                val act = target as AddGradeActivity
                val callback = payload as androidx.activity.OnBackPressedCallback
                // firstLoad decides between leaving the screen and reapplying selectedGrade
                // through setGrade, with modeData set back to VIEWING.
                if (act.viewModel.firstLoad) {
                    callback.isEnabled = false
                    act.onBackPressedDispatcher.onBackPressed()
                } else {
                    act.viewModel.setGrade(act.viewModel.selectedGrade)
                    act.viewModel.modeData.value = EditMode.VIEWING
                }
            }
            15 -> { // GRADE_TYPE_PICKER
                val types = target as Array<GradeType>
                val dialog = payload as GradeTypePickerDialog
                val gradeType = types[which]
                // If the host activity implements GradeTypeListener, it is used as
                // AddGradeActivity, and the picked type goes into gradeTypeData.
                val listener = dialog.activity as? GradeTypeListener
                if (listener != null) {
                    val activity = listener as AddGradeActivity
                    activity.viewModel.gradeTypeData.value = gradeType
                }
            }
            16 -> { // GRADING_SYSTEM_PICKER
                val activity = target as GradingSystemsActivity
                val gradingSystem = payload as GradingSystem
                // payload already holds the chosen grading system, so the clicked position is
                // ignored. The value is written into the view model reached through
                // AppUtils.getViewModel.
                AppUtils.getViewModel(activity.viewModel.value).gradingSystem.value = gradingSystem
            }
            17 -> { // DISCARD_HOLIDAY
                val act = target as AddHolidayActivity
                val callback = payload as androidx.activity.OnBackPressedCallback
                // finishOnBack decides between leaving the screen and reapplying selectedHoliday,
                // with editState set back to VIEWING.
                if (act.viewModel.finishOnBack) {
                    callback.isEnabled = false
                    act.onBackPressedDispatcher.onBackPressed()
                } else {
                    act.viewModel.setHoliday(act.viewModel.selectedHoliday)
                    act.viewModel.editState.value = EditMode.VIEWING
                }
            }
            18 -> { // DELETE_INSTRUCTOR
                val instructorsFragment = target as InstructorsFragment
                val instructor = payload as Instructor
                // The fragment is notified before the delete is issued. The Firestore delete has
                // no completion listener attached, so its outcome is not reported here.
                instructorsFragment.onNavigated()
                val uid = FirebaseAuth.getInstance().currentUser?.uid
                // A signed-out user or an instructor without a uuid skips the delete. Otherwise
                // the document at users/{uid}/instructors/{uuid} is removed.
                if (uid != null && instructor.uuid != null) {
                    val db = FirebaseFirestore.getInstance()
                    db.collection("users").document(uid).collection("instructors").document(instructor.uuid!!).delete()
                }
            }
            19 -> { // DISCARD_INSTRUCTOR
                val act = target as AddInstructorActivity
                val callback = payload as androidx.activity.OnBackPressedCallback
                // isFirstLoad decides between leaving the screen and reloading the stored
                // instructor with loadInstructor before returning to VIEWING.
                if (act.viewModel.isFirstLoad) {
                    callback.isEnabled = false
                    act.onBackPressedDispatcher.onBackPressed()
                } else {
                    act.viewModel.loadInstructor(act.viewModel.instructor)
                    act.viewModel.mode.value = EditMode.VIEWING
                }
            }
            20 -> { // DISCARD_PROFILE
                // Unlike most discard kinds, this one has no revert branch: confirming always
                // leaves the profile screen.
                val callback = payload as androidx.activity.OnBackPressedCallback
                val act = target as ProfileActivity
                callback.isEnabled = false
                act.onBackPressedDispatcher.onBackPressed()
            }
            21 -> { // DELETE_SEMESTER
                val semestersFragment = target as SemestersFragment
                val semester = payload as Semester
                semestersFragment.getViewModel()
                // Same path shape and guards as the instructor delete, under the semesters
                // collection, and again with no completion listener.
                val semesterUid = FirebaseAuth.getInstance().currentUser?.uid
                if (semesterUid != null && semester.uuid != null) {
                    val db = FirebaseFirestore.getInstance()
                    db.collection("users").document(semesterUid).collection("semesters").document(semester.uuid!!).delete()
                }
            }
            22 -> { // DISCARD_SEMESTER
                val act = target as AddSemesterActivity
                val callback = payload as androidx.activity.OnBackPressedCallback
                // canFinish decides between leaving the screen and rebinding the stored semester,
                // with editMode set back to VIEWING.
                if (act.viewModel.canFinish) {
                    callback.isEnabled = false
                    act.onBackPressedDispatcher.onBackPressed()
                } else {
                    act.viewModel.bindSemester(act.viewModel.semester)
                    act.viewModel.editMode.value = EditMode.VIEWING
                }
            }
            23 -> { // DELETE_SUBJECT
                val subjectsFragment = target as SubjectsFragment
                val subject = payload as Subject
                subjectsFragment.getViewModel()
                // The subject is removed through CommonUtils.deleteCourse rather than by a
                // Firestore call made here.
                CommonUtils.deleteCourse(subject)
            }
            24 -> { // DISCARD_SUBJECT
                // Like the profile kind, confirming always leaves the subject screen, with no
                // revert path.
                val callback = payload as androidx.activity.OnBackPressedCallback
                val act = target as AddSubjectActivity
                callback.isEnabled = false
                act.onBackPressedDispatcher.onBackPressed()
            }
            else -> { // DISCARD_TASK
                val act = target as AddTaskActivity
                val callback = payload as androidx.activity.OnBackPressedCallback
                // firstLoad decides between leaving the screen and rebinding the stored task with
                // bindTask before returning to VIEWING.
                if (act.getViewModel().firstLoad) {
                    callback.isEnabled = false
                    act.onBackPressedDispatcher.onBackPressed()
                } else {
                    act.getViewModel().bindTask(act.getViewModel().task)
                    act.getViewModel().mode.value = EditMode.VIEWING
                }
            }
        }
    }

    /** Constructor for the back-press confirmation kinds: an edit screen and its back callback. */
    constructor(callback: androidx.activity.OnBackPressedCallback, target: BaseActivity, kind: Int) : this(kind, target, callback)
}
