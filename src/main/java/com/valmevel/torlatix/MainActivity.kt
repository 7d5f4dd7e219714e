/*
 * Runs the app's main screen: a bottom app bar with a calendar-mode toggle and a poll item, a
 * floating add button that fans out into four add buttons, and a content area that switches
 * between seven tab fragments. Most screen state lives in MainViewModel's live values. Observers
 * wired in onCreate turn changes to screenTab, calendarMode, showAddMenu and activePoll into
 * fragment transactions, icon changes and animations, so other code changes the screen by setting
 * those values. Launch intents, new intents and view-model intent events all go through
 * handleIntent. Adding an item goes through addItem, which may first pass through semester dialogs
 * and come back through scheduleSemesterAction, while broadcast receivers and survey callbacks
 * handle purchase feedback and poll answers.
 */
package com.valmevel.torlatix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.valmevel.torlatix.models.Purchase
import com.valmevel.torlatix.models.Semester
import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity
import com.valmevel.torlatix.ui.calendar.AddClassActivity
import com.valmevel.torlatix.ui.exams.AddExamActivity
import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity
import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity
import com.valmevel.torlatix.ui.tasks.AddTaskActivity
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import org.ocpsoft.prettytime.PrettyTime
import dialogs.AddSemesterDialog
import dialogs.SemesterPickerDialog
import dialogs.ScheduleListener
import dialogs.SurveyListener
import common.BaseActivity
import common.MainViewModel
import common.SemesterPickedListener
import common.AppPrefs
import common.TimestampConverter
import deeplinks.DeepLinkRunnable
import purchases.expiry
import purchases.isForever
import session.currentUser
import session.selectedSemester
import assignmentlist.AssignmentsFragment
import calendarview.CalendarFragment
import examlist.ExamsFragment
import instructorlist.InstructorsFragment
import semesterlist.SemestersFragment
import subjectlist.SubjectsFragment
import tasklist.TasksFragment

/**
 * Implements the survey, schedule and semester-picked callbacks so dialogs shown from here can
 * report back. The deprecation suppression covers calls such as getSerializableExtra,
 * getParcelableExtra and onBackPressed.
 */
@Suppress("DEPRECATION")
class MainActivity : BaseActivity(),
    SurveyListener,
    ScheduleListener,
    SemesterPickedListener {

    /**
     * Scoped to this activity, so the view model and its live values outlive configuration
     * changes, while the views and observers below are rebuilt on each onCreate.
     */
    val mainViewModel by viewModels<MainViewModel>()

    /**
     * Assigned and registered in onCreate and unregistered in onDestroy; it shows the purchase
     * dialog for a recently completed purchase.
     */
    lateinit var purchaseSucceedReceiver: BroadcastReceiver


    /**
     * Has the same lifecycle as purchaseSucceedReceiver; it shows a toast for a pending purchase.
     */
    lateinit var purchaseDeferredReceiver: BroadcastReceiver


    /**
     * A bottom app bar item whose icon and title follow the calendar mode; it is null until
     * onCreate finds it.
     */
    var toggleCalendarModeItem: MenuItem? = null


    /**
     * Visible only while a poll is active and the calendar tab is selected; several observers
     * recompute that rule.
     */
    var pollItem: MenuItem? = null


    /**
     * Cached tab fragments. The screenTab observer creates each one lazily and reuses it on every
     * later switch to that tab. After recreation they are restored from the saved bundle under the
     * keys written in onSaveInstanceState.
     */
    var calendarFragment: CalendarFragment? = null


    var assignmentsFragment: AssignmentsFragment? = null


    var examsFragment: ExamsFragment? = null


    var instructorsFragment: InstructorsFragment? = null


    var semestersFragment: SemestersFragment? = null


    var subjectsFragment: SubjectsFragment? = null


    var tasksFragment: TasksFragment? = null


    /**
     * Fragments restored from the bundle here are the ones the screenTab observer reuses, so a
     * recreated activity shows the restored instances instead of new ones.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))

        val menu = findViewById<BottomAppBar>(R.id.bottomAppBar).menu
        // The menu is inflated straight into the bottom app bar's own menu, so its items can be
        // looked up right away below.
        menuInflater.inflate(R.menu.menu_main, menu)

        toggleCalendarModeItem = menu.findItem(R.id.action_toggleCalendarMode)
        pollItem = menu.findItem(R.id.action_poll)

        // Switches between the two modes: AGENDA goes to MONTH, and any other value, including
        // null, goes to AGENDA. The calendarMode observer then refreshes the calendar fragment.
        toggleCalendarModeItem?.setOnMenuItemClickListener {
            when (mainViewModel.calendarMode.value) {
                CalendarMode.AGENDA -> mainViewModel.calendarMode.value =
                    CalendarMode.MONTH

                else -> mainViewModel.calendarMode.value = CalendarMode.AGENDA
            }
            return@setOnMenuItemClickListener true
        }

        // Sets the starting visibility with the same rule that the poll and tab observers apply
        // later.
        pollItem?.isVisible =
            mainViewModel.activePoll.value != null && mainViewModel.screenTab.value == ScreenTab.CALENDAR

        pollItem?.setOnMenuItemClickListener {
            // Does nothing when no poll is active; the click is consumed either way.
            mainViewModel.activePoll.value?.let { poll ->
                mainViewModel.openPollOverview(poll)
            }
            return@setOnMenuItemClickListener true
        }

        // Fragments stored by onSaveInstanceState are recovered by key. A missing key or a
        // fragment of another type leaves the field null, and a new fragment is then created when
        // its tab is shown.
        if (savedInstanceState != null) {
            calendarFragment =
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "__arg_fragment_calendar"
                ) as? CalendarFragment
            assignmentsFragment =
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "__arg_fragment_assignments"
                ) as? AssignmentsFragment
            examsFragment =
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "__arg_fragment_exams"
                ) as? ExamsFragment
            instructorsFragment =
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "__arg_fragment_instructors"
                ) as? InstructorsFragment
            semestersFragment =
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "__arg_fragment_semesters"
                ) as? SemestersFragment
            subjectsFragment =
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "__arg_fragment_subjects"
                ) as? SubjectsFragment
            tasksFragment =
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "__arg_fragment_tasks"
                ) as? TasksFragment
        }

        // Converts 20 dp to pixels using the screen density, so at a density of 3 it is 60 px. It
        // serves as the sideways offset the add-menu labels slide in from, not as a font size.
        val condensedFontSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20F,
            App.app.applicationContext.resources.displayMetrics
        )

        // Shared by the open and close paths below, so removeCallbacksAndMessages(null) on it
        // cancels a hide that is still pending on this handler.
        val handler = Handler(Looper.getMainLooper())

        // Puts the closed menu straight into its end state without animating: labels shifted and
        // transparent, overlays clear, and the button unrotated.
        if (mainViewModel.showAddMenu.value == false) {
            findViewById<TextView>(R.id.txtAddClass).translationX = condensedFontSize
            findViewById<TextView>(R.id.txtAddAssignment).translationX = condensedFontSize
            findViewById<TextView>(R.id.txtAddExam).translationX = condensedFontSize
            findViewById<TextView>(R.id.txtAddTask).translationX = condensedFontSize
            findViewById<TextView>(R.id.txtAddClass).alpha = 0F
            findViewById<TextView>(R.id.txtAddAssignment).alpha = 0F
            findViewById<TextView>(R.id.txtAddExam).alpha = 0F
            findViewById<TextView>(R.id.txtAddTask).alpha = 0F
            findViewById<View>(R.id.containerOverlay1).alpha = 0F
            findViewById<View>(R.id.containerOverlay2).alpha = 0F
            // The container is made INVISIBLE at once and GONE 300 ms later, the same delay the
            // close path uses.
            findViewById<LinearLayout>(R.id.containerFabs).visibility =
                View.INVISIBLE
            findViewById<FloatingActionButton>(R.id.floatingActionButton).rotation = 0F

            handler.postDelayed({
                findViewById<LinearLayout>(R.id.containerFabs).visibility =
                    View.GONE
            }, 300)
        }

        // In AGENDA the item shows the calendar icon and the show-calendar title, so it offers the
        // other mode. Every other mode, including null, offers the agenda.
        mainViewModel.calendarModeUpdates.observe(this) {
            toggleCalendarModeItem?.setIcon(
                when (it) {
                    CalendarMode.AGENDA -> R.drawable.ic_calendar
                    else -> R.drawable.ic_list
                }
            )
            toggleCalendarModeItem?.setTitle(
                when (it) {
                    CalendarMode.AGENDA -> R.string.action_showCalendar
                    else -> R.string.action_showAgenda
                }
            )
        }

        // This observer and the two poll observers below compute one visibility from two values,
        // so whichever value changes, the item shows only when a poll exists and the tab is
        // CALENDAR.
        mainViewModel.screenTabUpdates.observe(this) {
            pollItem?.isVisible = ScreenTab.CALENDAR == it && mainViewModel.activePoll.value != null
        }

        mainViewModel.pollUpdates.observe(this) {
            pollItem?.isVisible =
                it != null && mainViewModel.screenTab.value == ScreenTab.CALENDAR
        }

        mainViewModel.showAddMenu.observe(this) {
            if (it) {
                // Opening first cancels any pending hide. Otherwise a close followed quickly by an
                // open would set the container to GONE 300 ms after the close, while the menu
                // counts as open.
                handler.removeCallbacksAndMessages(null)

                findViewById<LinearLayout>(R.id.containerFabs).visibility = View.VISIBLE
                // The main button turns to 45 degrees when the menu opens and back to 0 when it
                // closes.
                findViewById<FloatingActionButton>(R.id.floatingActionButton).animate()
                    .rotation(45F)
                    .start()
                findViewById<View>(R.id.containerOverlay1).animate()
                    .alpha(.20F)
                    .start()
                findViewById<View>(R.id.containerOverlay2).animate()
                    .alpha(.20F)
                    .start()
                findViewById<TextView>(R.id.txtAddClass).animate()
                    .alpha(1F)
                    .translationX(0F)
                    .start()
                findViewById<TextView>(R.id.txtAddAssignment).animate()
                    .alpha(1F)
                    .translationX(0F)
                    .start()
                findViewById<TextView>(R.id.txtAddExam).animate()
                    .alpha(1F)
                    .translationX(0F)
                    .start()
                findViewById<TextView>(R.id.txtAddTask).animate()
                    .alpha(1F)
                    .translationX(0F)
                    .start()
            } else {
                findViewById<FloatingActionButton>(R.id.floatingActionButton).animate()
                    .rotation(0F)
                    .start()
                findViewById<View>(R.id.containerOverlay1).animate()
                    .alpha(0F)
                    .start()
                findViewById<View>(R.id.containerOverlay2).animate()
                    .alpha(0F)
                    .start()
                findViewById<TextView>(R.id.txtAddClass).animate()
                    .alpha(0F)
                    .translationX(condensedFontSize)
                    .start()
                findViewById<TextView>(R.id.txtAddAssignment).animate()
                    .alpha(0F)
                    .translationX(condensedFontSize)
                    .start()
                findViewById<TextView>(R.id.txtAddExam).animate()
                    .alpha(0F)
                    .translationX(condensedFontSize)
                    .start()
                findViewById<TextView>(R.id.txtAddTask).animate()
                    .alpha(0F)
                    .translationX(condensedFontSize)
                    .start()
                // The container is removed from layout only after the delay, so the labels and
                // overlays are still drawn while they fade and slide out.
                handler.postDelayed({
                    findViewById<LinearLayout>(R.id.containerFabs).visibility =
                        View.GONE
                }, 300)
            }
        }

        // Captured by the FAB and close listeners below. Only those listeners change it; the FAB
        // listener reads it back from showAddMenu.
        var isMenuClosed = true

        findViewById<FloatingActionButton>(R.id.floatingActionButton).setOnClickListener {
            // Reads the current state: if the menu is open, this click closes it, and otherwise it
            // opens it. A null value counts as closed, so the click opens the menu.
            isMenuClosed = mainViewModel.showAddMenu.value == true
            if (!isMenuClosed) {
                handler.removeCallbacksAndMessages(null)
            }
            mainViewModel.showAddMenu.value = !isMenuClosed
        }

        // Used by the overlays, the bottom bar and each add button, so any of them closes the
        // menu.
        val closeMenuListener = View.OnClickListener {
            isMenuClosed = true
            mainViewModel.showAddMenu.value = false
        }

        // Taps on the dimmed overlays or on the bottom bar close the menu.
        findViewById<View>(R.id.containerOverlay1).setOnClickListener(closeMenuListener)
        findViewById<View>(R.id.containerOverlay2).setOnClickListener(closeMenuListener)
        findViewById<BottomAppBar>(R.id.bottomAppBar).setOnClickListener(closeMenuListener)

        // Each add button closes the menu before it starts the add flow, so the menu is already
        // closing when a dialog or the add screen appears.
        findViewById<FloatingActionButton>(R.id.fabAddClass).setOnClickListener {
            closeMenuListener.onClick(it)
            addItem(AddItemType.CLASS)
        }
        findViewById<FloatingActionButton>(R.id.fabAddAssignment).setOnClickListener {
            closeMenuListener.onClick(it)
            addItem(AddItemType.ASSIGNMENT)
        }
        findViewById<FloatingActionButton>(R.id.fabAddExam).setOnClickListener {
            closeMenuListener.onClick(it)
            addItem(AddItemType.EXAM)
        }
        findViewById<FloatingActionButton>(R.id.fabAddTask).setOnClickListener {
            closeMenuListener.onClick(it)
            addItem(AddItemType.TASK)
        }

        // Handles the launching intent. The date extra and the add-menu request only set
        // view-model values, and the observers registered in this method apply them.
        handleIntent(intent)

        mainViewModel.toastMessages.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }

        // Lets other screens send an intent through the same handling as launch and new intents.
        mainViewModel.intentEvents.observe(this) {
            handleIntent(it)
        }

        // replace puts the tab's fragment into the single content container. The fragment is
        // created on first use and stored, so later switches reuse that instance. Any other
        // ScreenTab value leaves the content unchanged.
        mainViewModel.screenTab.observe(this) {
            when (it) {
                ScreenTab.CALENDAR -> {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.containerRoot,
                            calendarFragment ?: CalendarFragment().also { f ->
                                calendarFragment = f
                            }
                        )
                        .commit()
                }

                ScreenTab.ASSIGNMENTS -> {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.containerRoot,
                            assignmentsFragment
                                ?: AssignmentsFragment().also { f -> assignmentsFragment = f })
                        .commit()
                }

                ScreenTab.EXAMS -> {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.containerRoot,
                            examsFragment ?: ExamsFragment().also { f -> examsFragment = f })
                        .commit()
                }

                ScreenTab.INSTRUCTORS -> {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.containerRoot,
                            instructorsFragment
                                ?: InstructorsFragment().also { f -> instructorsFragment = f })
                        .commit()
                }

                ScreenTab.SEMESTERS -> {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.containerRoot,
                            semestersFragment
                                ?: SemestersFragment().also { f -> semestersFragment = f })
                        .commit()
                }

                ScreenTab.SUBJECTS -> {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.containerRoot,
                            subjectsFragment
                                ?: SubjectsFragment().also { f -> subjectsFragment = f })
                        .commit()
                }

                ScreenTab.TASKS -> {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.containerRoot,
                            tasksFragment ?: TasksFragment().also { f -> tasksFragment = f })
                        .commit()
                }

                else -> {
                }
            }
        }

        mainViewModel.calendarMode.observe(this) {
            // A null mode refreshes as MONTH; the selected date is passed along as it is, null
            // included.
            calendarFragment?.refresh(it ?: CalendarMode.MONTH, mainViewModel.selectedDate.value)
        }

        mainViewModel.activePoll.observe(this) {
            pollItem?.isVisible =
                it != null && mainViewModel.screenTab.value == ScreenTab.CALENDAR
        }

        // The navigation icon on the bottom bar raises the settings event in the view model.
        findViewById<BottomAppBar>(R.id.bottomAppBar).setNavigationOnClickListener {
            mainViewModel.showSettings.call()
        }

        // Consumes long presses on the main button and does nothing else.
        findViewById<FloatingActionButton>(R.id.floatingActionButton)
            .setOnLongClickListener {
                return@setOnLongClickListener true
            }

        // Posted, so it runs after onCreate returns. Whatever showAddMenu held before, such as an
        // open menu kept in the view model across a rotation, is reset to closed.
        Handler(Looper.getMainLooper()).post {
            mainViewModel.showAddMenu.value = false
        }

        // Ask for an in-app review on the 10th launch and every 50th launch
        if (savedInstanceState == null) {
            // Example: a stored count of 9 becomes 10 and asks for a review; 49 becomes 50 and
            // asks, and so do 100 and 150, while 11 or 51 do not. A recreated activity, which has
            // saved state, does not count as a launch.
            val runTimes = AppPrefs.runTimes(this) + 1
            AppPrefs.preferences(this).edit().putInt("__run_times", runTimes).apply()
            if (AppPrefs.runTimes(this) == 10 || AppPrefs.runTimes(this) % 50 == 0) {
                val manager = ReviewManagerFactory.create(this)
                val request = manager.requestReviewFlow()
                // The review flow is launched only when the request succeeds; a failed request is
                // dropped without notice.
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        manager.launchReviewFlow(this, task.result)
                    }
                }
            }
        }

        purchaseSucceedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Broadcasts without a LocalDateTime transaction date are ignored.
                val td = intent
                    ?.getSerializableExtra("__arg_transaction_date")
                        as? LocalDateTime
                    ?: return

                // Only purchases dated within the last five minutes show the dialog. For example,
                // a purchase dated four minutes ago shows it and one dated six minutes ago does
                // not. A missing purchase extra also shows nothing.
                if (td >= LocalDateTime.now().minusMinutes(5)) {
                    val purchase = intent?.getParcelableExtra<Purchase>("__arg_purchase") ?: return
                    showPurchaseDialog(true, purchase)
                }
            }
        }

        registerReceiver(purchaseSucceedReceiver, IntentFilter("__purchase_succeed"))

        purchaseDeferredReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val td = intent
                    ?.getSerializableExtra("__arg_transaction_date")
                        as? LocalDateTime
                    ?: return

                // Deferred purchases use a one-minute window, so the pending toast appears only
                // for a transaction dated at most a minute ago.
                if (td >= LocalDateTime.now().minusMinutes(1)) {
                    Toast.makeText(
                        this@MainActivity,
                        R.string.toast_purchasePending,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        registerReceiver(purchaseDeferredReceiver, IntentFilter("__purchase_deferred"))
    }

    override fun onDestroy() {
        // Both receivers were registered in onCreate, and each is unregistered here before the
        // activity is destroyed.
        unregisterReceiver(purchaseSucceedReceiver)
        unregisterReceiver(purchaseDeferredReceiver)

        super.onDestroy()
    }

    /**
     * The new intent is handled first and then stored with setIntent, so later getIntent calls
     * return it instead of the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent(intent)

        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before recreate, so the rebuilt activity does not recreate itself
        // again on its own resume.
        if (pendingRecreate) {
            pendingRecreate = false
            recreate()
        }

        // When no fragment is attached, setting screenTab to its own value notifies the screenTab
        // observer again, and that observer puts the tab's fragment back into the container.
        if (supportFragmentManager.fragments.isEmpty()) {
            mainViewModel.screenTab.value = mainViewModel.screenTab.value
        }
    }

    /**
     * Only fragments currently added to the manager are stored, because putFragment throws for a
     * fragment that is not attached. The keys match the ones onCreate reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        calendarFragment?.let {
            if (it.isAdded) supportFragmentManager.putFragment(
                outState,
                "__arg_fragment_calendar",
                it
            )
        }
        assignmentsFragment?.let {
            if (it.isAdded) supportFragmentManager.putFragment(
                outState,
                "__arg_fragment_assignments",
                it
            )
        }
        examsFragment?.let {
            if (it.isAdded) supportFragmentManager.putFragment(
                outState,
                "__arg_fragment_exams",
                it
            )
        }
        instructorsFragment?.let {
            if (it.isAdded) supportFragmentManager.putFragment(
                outState,
                "__arg_fragment_instructors",
                it
            )
        }
        semestersFragment?.let {
            if (it.isAdded) supportFragmentManager.putFragment(
                outState,
                "__arg_fragment_semesters",
                it
            )
        }
        subjectsFragment?.let {
            if (it.isAdded) supportFragmentManager.putFragment(
                outState,
                "__arg_fragment_subjects",
                it
            )
        }
        tasksFragment?.let {
            if (it.isAdded) supportFragmentManager.putFragment(
                outState,
                "__arg_fragment_tasks",
                it
            )
        }
    }

    /**
     * Called with the launch intent, with intents from onNewIntent and with the view model's
     * intent events. A null intent is ignored.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return

        // A date extra always switches to the calendar agenda. The date is applied only if it is a
        // LocalDate; otherwise the tab and mode still change.
        if (intent.hasExtra("__arg_selected_date")) {
            mainViewModel.screenTab.value = ScreenTab.CALENDAR
            mainViewModel.calendarMode.value = CalendarMode.AGENDA
            (intent.getSerializableExtra("__arg_selected_date") as? LocalDate?)?.let {
                mainViewModel.selectedDate.value = it
            }
        }

        // The deep link and the add-item request exclude each other: an intent with a non-empty
        // data string runs the link and never opens the add menu.
        if (!intent.dataString.isNullOrEmpty()) {
            val dataString = intent.dataString!!
            // Clearing the data stops a later call with the same Intent object, such as the one
            // kept by setIntent, from running the link twice. The runnable is posted, so it runs
            // after the current main-thread work.
            intent.data = null
            Handler(Looper.getMainLooper()).post(DeepLinkRunnable(dataString, this))
        } else if (intent.getBooleanExtra("__arg_add_item", false)
            && mainViewModel.showAddMenu.value != true
        ) {
            // Opening is posted to the button, so it runs after the current pass, and it happens
            // only when the menu is not already open.
            findViewById<FloatingActionButton>(
                R.id.floatingActionButton
            ).post {
                mainViewModel.showAddMenu.value = true
            }
        }

    }

    /**
     * withExtras pre-fills the new item from the selected calendar date. skipSemesterCheck is
     * passed as true by scheduleSemesterAction, so returning from the semester dialogs does not
     * repeat the check.
     */
    fun addItem(type: AddItemType, withExtras: Boolean = false, skipSemesterCheck: Boolean = false) {
        // scheduleSemesterAction maps unknown request codes to CUSTOM, so an unrecognised code
        // ends here.
        if (type == AddItemType.CUSTOM) return

        // Request code the semester dialogs hand back so the same item can be added afterwards
        val continueWith = when (type) {
            AddItemType.CLASS -> 100
            AddItemType.EXAM -> 101
            AddItemType.ASSIGNMENT -> 103
            AddItemType.TASK -> 102
            AddItemType.SUBJECT -> 104
            else -> 0
        }

        // SEMESTER and INSTRUCTOR map to 0 and skip the check, as does any call with
        // skipSemesterCheck. With no semester selected, a missing or empty semester list leads to
        // the create-semester dialog, and otherwise to the picker. Both dialogs receive the
        // request code and withExtras in their arguments.
        if (!skipSemesterCheck && continueWith != 0) {
            val selectedSemester = App.selectedSemester()
            if (selectedSemester == null) {
                if (App.app.semesters.value.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putInt("__arg_continue_with", continueWith)
                    bundle.putBoolean("__arg_with_extras", withExtras)
                    val dialog = AddSemesterDialog()
                    dialog.arguments = bundle
                    dialog.show(supportFragmentManager, "AddSemesterDialog")
                    return
                }
                val bundle = Bundle()
                bundle.putInt("__arg_continue_with", continueWith)
                bundle.putBoolean("__arg_with_extras", withExtras)
                val dialog = SemesterPickerDialog()
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "SemesterPickerDialog")
                return
            }
            // A semester whose end date is before today asks for confirmation. timeAgo is measured
            // from the start of today to the start of the end date, so a semester that ended ten
            // days ago gives PrettyTime a gap of exactly ten days.
            if (selectedSemester.endDate < LocalDate.now()) {
                val timeAgo = PrettyTime(
                    Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant())
                ).format(
                    Date.from(
                        selectedSemester.endDate.atStartOfDay().atZone(
                            ZoneId.systemDefault()
                        ).toInstant()
                    )
                )
                val message = getString(R.string.msg_finishedSemester, timeAgo)
                // Continue goes through scheduleSemesterAction, which calls addItem again with the
                // check skipped. The neutral button switches to the semesters tab without adding
                // anything, and cancel just closes the dialog.
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.title_finishedSemester)
                    .setMessage(message)
                    .setPositiveButton(R.string.action_continue) { _, _ ->
                        scheduleSemesterAction(selectedSemester, continueWith, withExtras)
                    }
                    .setNegativeButton(R.string.action_cancel, null)
                    .setNeutralButton(R.string.action_goToSemesters) { _, _ ->
                        mainViewModel.screenTab.value = ScreenTab.SEMESTERS
                    }
                    .show()
                return
            }
        }

        val intent: Intent? = when (type) {
            AddItemType.CLASS -> Intent(this, AddClassActivity::class.java).apply {
                if (withExtras) {
                    // __arg_day gets the weekday of the selected date, or null when no date is
                    // selected; the date itself is sent as it is.
                    val date = mainViewModel.selectedDate.value
                    putExtra("__arg_day", date?.dayOfWeek)
                    putExtra("__arg_date", mainViewModel.selectedDate.value)
                }
            }
            AddItemType.EXAM -> Intent(this, AddExamActivity::class.java).apply {
                if (withExtras) {
                    putExtra("__arg_date", mainViewModel.selectedDate.value)
                }
            }
            AddItemType.ASSIGNMENT -> Intent(this, AddAssignmentActivity::class.java).apply {
                if (withExtras) {
                    putExtra("__arg_due_date", mainViewModel.selectedDate.value)
                }
            }
            AddItemType.TASK -> Intent(this, AddTaskActivity::class.java).apply {
                if (withExtras) {
                    putExtra("__arg_date", mainViewModel.selectedDate.value)
                }
            }
            AddItemType.SUBJECT -> Intent(this, AddSubjectActivity::class.java)
            AddItemType.SEMESTER -> Intent(this, AddSemesterActivity::class.java)
            AddItemType.INSTRUCTOR -> Intent(this, AddInstructorActivity::class.java)
            else -> null
        }
        startActivity(intent)
    }

    /**
     * Listener callback for a picked semester; it takes the same delayed path as the
     * finished-semester dialog.
     */
    override fun onSemesterSelected(semester: Semester, requestCode: Int, withExtras: Boolean) {
        scheduleSemesterAction(semester, requestCode, withExtras)
    }

    /**
     * Runs 500 ms later on the main thread. The request code maps back with the same numbers
     * addItem sends, so 103 becomes ASSIGNMENT and 102 becomes TASK, and addItem then runs with
     * the semester check skipped.
     */
    override fun scheduleSemesterAction(semester: Semester, requestCode: Int, withExtras: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            val type = when (requestCode) {
                100 -> AddItemType.CLASS
                101 -> AddItemType.EXAM
                102 -> AddItemType.TASK
                103 -> AddItemType.ASSIGNMENT
                104 -> AddItemType.SUBJECT
                else -> AddItemType.CUSTOM
            }
            addItem(type, withExtras, true)
        }, 500)
    }

    fun showPurchaseDialog(newlyPurchased: Boolean, purchase: Purchase) {
        // Anonymous users count as not signed in.
        val user = FirebaseAuth.getInstance().currentUser
        val signedIn = user != null && !user.isAnonymous

        val title = getString(
            if (newlyPurchased) R.string.title_purchaseCompleted else R.string.title_premiumMember
        )
        var message = getString(R.string.msg_thanksForSupport)
        // The message is built from up to three parts: the thanks; then either a forever hint or a
        // localized medium-style expiry date, with no date part when expiry gives null; and for
        // users who are not signed in, a sign-in recommendation.
        message = if (isForever(purchase)) {
            "$message ${getString(R.string.hint_premiumForever)}"
        } else {
            val base = expiry(purchase)
            if (base != null) {
                val until = base.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                "$message ${getString(R.string.hint_premiumUntil, until)}"
            } else message
        }
        if (!signedIn) {
            message = "$message\n\n${getString(R.string.msg_signInRecommended)}"
        }

        val builder = MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.action_ok, null)

        // Sign-up is offered only to users who are not signed in; choosing it raises the view
        // model's sign-up event.
        if (!signedIn) {
            builder.setNeutralButton(R.string.action_signUp) { _, _ ->
                mainViewModel.showSignUp.call()
            }
        }

        builder.show()
    }

    /**
     * Records a maybe_later answer for the active poll. Unlike the two answer callbacks, it does
     * not mark the survey as answered locally and shows no thank-you toast.
     */
    override fun onSurveyRemindLater() {
        val poll = mainViewModel.activePoll.value ?: return
        val uid = App.currentUser()?.uid
        // Without a uid the Firestore write is skipped, but the analytics event is still logged.
        if (!uid.isNullOrEmpty()) {
            // set replaces the whole answer document, which is keyed by uid, so each user has one
            // answer per poll and the latest call wins.
            Firebase.firestore
                .collection("polls").document(poll.pollId)
                .collection("answers").document(uid)
                .set(
                    mapOf(
                        "os" to "android",
                        "createdAt" to TimestampConverter.toDate(LocalDateTime.now()),
                        "answer" to "maybe_later"
                    )
                )
        }
        Firebase.analytics.logEvent("survey_1_answer") {
            param("answer", "remind_me_later")
            param("step", "1")
        }
    }

    /**
     * Stores the chosen answer under the poll keyed by uid, marks it answered locally and logs it
     * as step 1. Nothing happens when no poll is active.
     */
    override fun onSurveyAnswer(answer: String) {
        val poll = mainViewModel.activePoll.value ?: return
        val uid = App.currentUser()?.uid
        if (!uid.isNullOrEmpty()) {
            Firebase.firestore
                .collection("polls").document(poll.pollId)
                .collection("answers").document(uid)
                .set(
                    mapOf(
                        "os" to "android",
                        "createdAt" to TimestampConverter.toDate(LocalDateTime.now()),
                        "answer" to answer
                    )
                )
        }
        // Recorded locally even when no uid was available for the Firestore write.
        AppPrefs.markSurveyAnswered(this, poll.pollId, answer)
        Firebase.analytics.logEvent("survey_1_answer") {
            param("answer", answer)
            param("step", "1")
        }
        Toast.makeText(this, R.string.toast_participationThanks, Toast.LENGTH_SHORT).show()
    }

    /**
     * A free-text answer is stored as "other", with the text in a separate input field. It is
     * marked locally as "other" and logged as step 2, with the text sent as notes.
     */
    override fun onSurveyOtherAnswer(text: String) {
        val poll = mainViewModel.activePoll.value ?: return
        val uid = App.currentUser()?.uid
        if (!uid.isNullOrEmpty()) {
            Firebase.firestore
                .collection("polls").document(poll.pollId)
                .collection("answers").document(uid)
                .set(
                    mapOf(
                        "os" to "android",
                        "createdAt" to TimestampConverter.toDate(LocalDateTime.now()),
                        "answer" to "other",
                        "input" to text
                    )
                )
        }
        AppPrefs.markSurveyAnswered(this, poll.pollId, "other")
        Firebase.analytics.logEvent("survey_1_answer", Bundle().apply {
            putString("answer", "other")
            putString("notes", text)
            putString("step", "2")
        })

        Toast.makeText(this, R.string.toast_participationThanks, Toast.LENGTH_SHORT).show()
    }

    /**
     * The first back press closes an open add menu and is consumed; only when the menu is closed
     * does back fall through to the default handling.
     */
    override fun onBackPressed() {
        mainViewModel.run {
            if (showAddMenu.value == true) {
                showAddMenu.value = false
                return
            }
        }

        super.onBackPressed()
    }

    companion object {
        /**
         * Shared by every instance; setting it makes the next onResume recreate the activity.
         */
        var pendingRecreate = false
    }
}
