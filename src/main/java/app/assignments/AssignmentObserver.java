/*
 * Turns LiveData updates into changes on the assignments screen, as one Kotlin one-argument
 * function whose behaviour is picked by kind. Kinds 0 to 3 write a new selected date, first day of
 * week, item list or ad item into the fragment's AgendaAdapter and then regroup it. Any other kind
 * fades the binding's title in or out. The fragment creates one instance per observed LiveData in
 * onViewCreated.
 */
package app.assignments;

import android.view.ViewPropertyAnimator;

import ads.AdItem;

import app.binding.ConstraintRecyclerBinding;

import hf.z_2;

import java.time.DayOfWeek;
import java.time.LocalDate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssignmentObserver extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke. The value passed to invoke must have the type that branch casts
     * to, or the cast throws ClassCastException.
     */
    public final int kind;
    public final AssignmentsFragment fragment;

    public AssignmentObserver(AssignmentsFragment assignmentsFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = assignmentsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        AssignmentsFragment assignmentsFragment = this.fragment;
        switch (i) {
            case 0:
                LocalDate localDate = (LocalDate) obj;
                AgendaAdapter agendaAdapter = assignmentsFragment.adapter;
                // Every adapter branch needs onCreateView to have run first. A null adapter ends
                // in the throw below.
                if (agendaAdapter == null) {
                    z_2.O("adapter");
                    throw null;
                }
                z_2.m(localDate);
                agendaAdapter.selectedDate = localDate;
                agendaAdapter.computeDateBoundaries();
                agendaAdapter.groupItems();
                return unit;
            case 1:
                DayOfWeek dayOfWeek = (DayOfWeek) obj;
                AgendaAdapter agendaAdapter2 = assignmentsFragment.adapter;
                if (agendaAdapter2 == null) {
                    z_2.O("adapter");
                    throw null;
                }
                z_2.m(dayOfWeek);
                agendaAdapter2.firstDayOfWeek = dayOfWeek;
                agendaAdapter2.computeDateBoundaries();
                agendaAdapter2.groupItems();
                return unit;
            case 2:
                List list = (List) obj;
                AgendaAdapter agendaAdapter3 = assignmentsFragment.adapter;
                if (agendaAdapter3 == null) {
                    z_2.O("adapter");
                    throw null;
                }
                z_2.m(list);
                // Only the items changed, so the date boundaries are kept and just the grouping is
                // redone.
                agendaAdapter3.items = list;
                agendaAdapter3.groupItems();
                return unit;
            case 3:
                AdItem adItem = (AdItem) obj;
                AgendaAdapter agendaAdapter4 = assignmentsFragment.adapter;
                if (agendaAdapter4 == null) {
                    z_2.O("adapter");
                    throw null;
                }
                agendaAdapter4.adItem = adItem;
                agendaAdapter4.groupItems();
                return unit;
            default:
                // Kind 4 and any unlisted kind land here. A null Boolean ends in an exception, at
                // the latest when it is unboxed.
                Boolean bool = (Boolean) obj;
                ConstraintRecyclerBinding constraintRecyclerBinding = assignmentsFragment.binding;
                z_2.m(constraintRecyclerBinding);
                ViewPropertyAnimator animator = constraintRecyclerBinding.title.animate();
                z_2.m(bool);
                // Example: true animates the title to alpha 1.0 over 200 ms and false animates it
                // to 0.0. The view keeps its layout space either way.
                animator.alpha(bool.booleanValue() ? 1.0f : 0.0f).setDuration(200L).start();
                return unit;
        }
    }
}
