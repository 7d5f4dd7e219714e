package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data.Combine3Observer
import app.data.LiveDataCombineKt
import util.AppUtils

/**
 * Builds the main screen's state for AppStateViewModel, one LiveData per kind, from the app-wide
 * state in App (screen, view type, window size classes, session, avatar, network, premium, poll)
 * and the view model's own FAB menu state. The derived ones use the shared rules of StateCondition,
 * WindowSizePredicate, ViewStateRule and MenuActionHandler.
 *
 * Kinds: 0 avatar picture shown, 1 network state, 2 agenda/timetable toggle shown, 3 initials
 * shown, 4 rail reduced to the menu item (medium width, compact height), 5 calendar view type,
 * 6 rail menu at the top, 7 rail item of the screen, 8 no-avatar picture shown, 9 the day and
 * user sync tick (purchases are checked on each), 10 go-premium shown, 11 no connection,
 * 12 drawer screen, 13 back handled by the main screen, 14 poll on offer, 15 poll menu shown,
 * 16 sign-in in progress.
 */
class AppStateProvider(
    @JvmField val viewModel: AppStateViewModel,
    @JvmField val kind: Int
) : () -> MutableLiveData<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MutableLiveData<Any?> {
        val app = AppUtils.getApplication(viewModel)
        val screen = app.settingsState.value as MutableLiveData<Any?>
        val viewType = app.selectionState.value as MutableLiveData<Any?>
        return when (kind) {
            12 -> screen
            5 -> viewType
            0 -> combine2(app.getSessionStore().isAnonymous, app.backupState.value as LiveData<Any?>, StateCondition.PENDING_PRESENT)
            3 -> combine2(app.getSessionStore().isAnonymous, app.backupState.value as LiveData<Any?>, StateCondition.PENDING_ABSENT)
            8 -> combine1(app.getSessionStore().isAnonymous, WindowSizePredicate.notFalseFlag)
            1 -> combine1(app.getAccountStore()) { it }
            // Only read (by the idle check and the no-connection dialog), never observed, so it
            // answers from the network state at each read: a mediator would keep its first value.
            11 -> object : MutableLiveData<Any?>() {
                override fun getValue(): Any? = WindowSizePredicate.isFalseFlag.invoke(app.getAccountStore().value)
            }
            2 -> combine1(screen, WindowSizePredicate.isCalendarScreen)
            4 -> combine2(app.getUiState(), app.windowSizeState.value as LiveData<Any?>, StateCondition.MEDIUM_AND_COMPACT)
            6 -> combine2(app.getUiState(), app.windowSizeState.value as LiveData<Any?>, StateCondition.MEDIUM_TO_COMPACT)
            7 -> combine3(screen, viewType, viewModel.railBadgeState.value, ViewStateRule.menuRule)
            13 -> combine3(viewModel.errorMessage as LiveData<Any?>, screen, viewType, ViewStateRule.visibilityRule)
            9 -> combine1(app.syncState.value as LiveData<Any?>) { it }
            10 -> combine1(app.getNotificationState(), WindowSizePredicate.isFalseFlag)
            14 -> combine2(app.eventState.value as LiveData<Any?>, app.cacheState.value as LiveData<Any?>, MenuActionHandler(viewModel, 0))
            15 -> combine2(viewModel.pollRepo.value, screen, StateCondition.POLL_IN_CALENDAR)
            else -> changesOf(app.getSessionStore().loading)
        }
    }

    /** Follows source from its next change on: the value it holds now is no sign-in that ended. */
    private fun changesOf(source: LiveData<*>): MutableLiveData<Any?> {
        val result = MediatorLiveData<Any?>()
        var started = false
        result.addSource(source) { if (started) result.value = it else started = true }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    private fun combine1(source: LiveData<*>, mapper: (Any?) -> Any?): MutableLiveData<Any?> =
        LiveDataCombineKt.combine1(source, mapper) as MutableLiveData<Any?>

    @Suppress("UNCHECKED_CAST")
    private fun combine2(first: LiveData<*>, second: LiveData<*>, combiner: (Any?, Any?) -> Any?): MutableLiveData<Any?> =
        LiveDataCombineKt.combine2(first, second, combiner) as MutableLiveData<Any?>

    /**
     * A mediator over three sources, recomputed from the current values of all three whenever one
     * changes, and seeded with the current result.
     */
    private fun combine3(
        first: LiveData<Any?>,
        second: MutableLiveData<Any?>,
        third: LiveData<Any?>,
        combiner: (Any?, Any?, Any?) -> Any?
    ): MutableLiveData<Any?> {
        val result = MediatorLiveData<Any?>()
        val observer = Combine3Observer(result, combiner, first, second, third)
        result.addSource(first, observer)
        result.addSource(second, observer)
        result.addSource(third, observer)
        result.value = combiner(first.value, second.value, third.value)
        return result
    }
}
