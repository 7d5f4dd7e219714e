/*
 * Observer callback for ExamsFragment that either pushes a new value into the fragment's
 * ScheduleListAdapter or animates the fragment's title. The kind field picks the branch. Kind 0
 * sets sortKey, 1 sets card, 2 sets items and 3 sets pinnedItem, and each of these then calls
 * buildEventGroups so the adapter regroups with the new value. Any other kind fades the binding's
 * title in or out. An instance only ever runs the branch fixed when it was built.
 */
package app.exam.ui;

import android.view.ViewPropertyAnimator;

import java.time.DayOfWeek;
import java.time.LocalDate;

import java.util.List;

import ads.AdItem;
import app.binding.ConstraintRecyclerBinding;
import attendance.ScheduleListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExamAdapterUpdater extends Lambda implements Function1 {
    // Selects which of the observers below this instance runs.
    public final int kind;
    public final ExamsFragment fragment;

    /**
     * The 1 passed to Lambda is the arity, because each observed value arrives as the single
     * invoke argument.
     */
    public ExamAdapterUpdater(ExamsFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                LocalDate localDate = (LocalDate) obj;
                ScheduleListAdapter scheduleListAdapter = this.fragment.adapter;
                // If the fragment's adapter has not been assigned yet, this throws Kotlin's
                // uninitialized-property exception. The throw null that follows is never reached.
                if (scheduleListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A null date is rejected here, so the adapter never gets a null sortKey. Cases 1
                // and 2 apply the same rule to card and items.
                Intrinsics.checkNotNull(localDate);
                scheduleListAdapter.sortKey = localDate;
                scheduleListAdapter.buildEventGroups();
                return unit;
            case 1:
                DayOfWeek dayOfWeek = (DayOfWeek) obj;
                ScheduleListAdapter scheduleListAdapter2 = this.fragment.adapter;
                if (scheduleListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNull(dayOfWeek);
                scheduleListAdapter2.card = dayOfWeek;
                scheduleListAdapter2.buildEventGroups();
                return unit;
            case 2:
                List list = (List) obj;
                ScheduleListAdapter scheduleListAdapter3 = this.fragment.adapter;
                if (scheduleListAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNull(list);
                // The observed list is assigned as the same reference, not copied, before the
                // groups are rebuilt.
                scheduleListAdapter3.items = list;
                scheduleListAdapter3.buildEventGroups();
                return unit;
            case 3:
                AdItem adItem = (AdItem) obj;
                ScheduleListAdapter scheduleListAdapter4 = this.fragment.adapter;
                if (scheduleListAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Unlike the other adapter branches, no null check is made here, so a null AdItem
                // sets pinnedItem to null before rebuilding.
                scheduleListAdapter4.pinnedItem = adItem;
                scheduleListAdapter4.buildEventGroups();
                return unit;
            // Fallback for every kind outside 0 to 3. checkNotNull throws if the fragment's
            // binding is null at that moment.
            default:
                Boolean isCollapsed = (Boolean) obj;
                ConstraintRecyclerBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                ViewPropertyAnimator animator = binding.title.animate();
                Intrinsics.checkNotNull(isCollapsed);
                // true fades the title fully in (alpha 1) and false fades it out (alpha 0), over
                // 200 milliseconds.
                animator
                        .alpha(isCollapsed ? 1.0f : 0.0f)
                        .setDuration(200L)
                        .start();

                return unit;
        }
    }
}
