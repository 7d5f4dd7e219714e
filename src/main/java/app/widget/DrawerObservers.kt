@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.widget

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.binding.DrawerBinding
import app.lambdas.PremiumHandler
import app.ui.BottomDrawerFragment
import app.ui.DrawerClickListener
import app.ui.DrawerSelectionHandler
import app.ui.MainViewBinder
import app.ui.PlannerViewModel
import app.ui.listeners.MultiClickListener
import com.valmevel.torlatix.App
import com.valmevel.torlatix.ui.AppSideDrawer

// The drawer's part of AppUtilsKt: kept in its own file so the other helpers of AppUtilsKt build
// while the drawer's classes do not yet.

/**
 * Binds a drawer (the bottom sheet or the side panel) to the drawer state of its PlannerViewModel
 * and the app: which rows show for the window size, the user header, the selected screen and view
 * type; and its clicks: a screen row selects its screen, the other rows run DrawerClickListener.
 * Called from onViewCreated, so the binding exists and the observers live with the view.
 */
fun bindDrawerObservers(fragment: Fragment) {
    val binding: DrawerBinding
    val viewModel: PlannerViewModel
    when (fragment) {
        is BottomDrawerFragment -> {
            binding = fragment.binding ?: return
            viewModel = fragment.`viewModel$delegate`.value as PlannerViewModel
        }
        is AppSideDrawer -> {
            binding = fragment.binding ?: return
            viewModel = fragment.viewModel.value as PlannerViewModel
        }
        else -> return
    }
    val owner = fragment.viewLifecycleOwner
    fun bind(state: Any?, kind: Int) {
        val binder = MainViewBinder(binding, kind)
        @Suppress("UNCHECKED_CAST")
        (state as LiveData<Any?>).observe(owner, Observer { binder.invoke(it) })
    }
    val app = App.instance
    // rows by window size: one calendar row on compact windows, agenda and timetable rows on
    // expanded ones, the header and screen rows unless the rail already shows the screens
    bind(viewModel.eventCountState.value, 0)
    bind(viewModel.titleState.value, 1)
    bind(viewModel.colorState.value, 2)
    bind(viewModel.dateState.value, 3)
    // the user header: sign-in hint, name, e-mail and avatar
    bind(viewModel.hiddenState.value, 4)
    val session = app.getSessionStore()
    bind(session.map { it?.displayName }, 5)
    bind(session.email, 6)
    bind(app.backupState.value, 7)
    // the premium row: "Go premium", or "Premium member" and until when once paid
    val premiumRow = PremiumHandler(binding, viewModel, fragment, 2)
    @Suppress("UNCHECKED_CAST")
    (app.getPremiumState() as LiveData<Any?>).observe(owner, Observer { if (it != null) premiumRow.invoke(it) })
    bind(viewModel.filterState.value, 8)
    bind(viewModel.selectedItemState.value, 9)
    bind(viewModel.hiddenState.value, 10)
    // selection follows the screen and, on the calendar, the view type
    val screenSelection = DrawerSelectionHandler(binding, viewModel, 0)
    viewModel.getSelectedItem().observe(owner, Observer<Any?> { screenSelection.invoke(it) })
    val viewTypeSelection = DrawerSelectionHandler(binding, viewModel, 1)
    @Suppress("UNCHECKED_CAST")
    (app.selectionState.value as LiveData<Any?>).observe(owner, Observer { viewTypeSelection.invoke(it) })
    // screen rows
    val screenClick = MultiClickListener(1, viewModel, fragment)
    listOf(
        binding.calendarItem, binding.agendaItem, binding.timetableItem, binding.assignmentsItem,
        binding.examsItem, binding.tasksItem, binding.semestersItem, binding.subjectsItem,
        binding.instructorsItem, binding.gradesItem, binding.attendanceItem
    ).forEach { it.setOnClickListener(screenClick) }
    // the other rows, by DrawerClickListener kind
    binding.userInfo.rootView.setOnClickListener(DrawerClickListener(fragment, 0))
    binding.goPremiumItem.setOnClickListener(DrawerClickListener(fragment, 1))
    binding.preferencesItem.setOnClickListener(DrawerClickListener(fragment, 2))
    binding.helpTranslateItem.setOnClickListener(DrawerClickListener(fragment, 3))
    binding.webAppItem.setOnClickListener(DrawerClickListener(fragment, 4))
    binding.writeReviewItem.setOnClickListener(DrawerClickListener(fragment, 5))
    binding.tellFriendItem.setOnClickListener(DrawerClickListener(fragment, 6))
    binding.sendFeedbackItem.setOnClickListener(DrawerClickListener(fragment, 7))
}
