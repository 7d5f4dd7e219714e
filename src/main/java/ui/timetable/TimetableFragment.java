/*
 * Shows a week timetable as a grid of seven day columns and twenty-four hour rows. onCreateView
 * inflates the layout, requires each of its named children, gathers them into a TimetableBinding,
 * labels the hour legend in the device's 12- or 24-hour style and wires the grid's touch and click
 * listeners. onViewCreated then observes app data, settings, lessons, merged lessons and today's
 * date for the view's lifetime, each feeding a TimetableUpdateAction. A click on the grid turns
 * the position kept in pendingState into a date and hour and opens AddClassActivity for adding.
 * The binding exists only between onCreateView and onDestroyView.
 */
package ui.timetable;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.e1_2;

import app.calendar.DispatchRunnable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.TimetableGridLayout;

import app.binding.TimetableBinding;
import app.planner.cards.TimetableViewModel;

import touch.TouchListener;

import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import hf.z_2;

import java.util.ArrayList;
import java.util.Arrays;

import if_.a_2;

import n9.u_2;

import b2.e_2;

import tf.t_2;

import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.ViewModelStoreProvider;

import app.util.AppUtils;

import android.content.Intent;

import app.ui.EditMode;
import app.ui.listeners.MultiClickListener;

import com.valmevel.torlatix.ui.calendar.AddClassActivity;

import java.time.LocalDate;
import java.time.LocalTime;

import picker.InstructorPicker;

/** @noinspection DataFlowIssue*/
public final class TimetableFragment extends Fragment {
    /**
     * View binding for the inflated layout. It is assigned in onCreateView and set back to null in
     * onDestroyView, so it is non-null only between those two calls. onViewCreated reads it without a
     * check and relies on onCreateView having run first.
     */
    public TimetableBinding binding;
    /**
     * Deferred ViewModel handle built in the constructor. The ViewModel is created or fetched from
     * its store on the first getValue, which getViewModel performs, and that same instance is
     * returned on every later call.
     */
    public final ViewModelLazy viewModel;

    public final ArrayList items = new ArrayList<>();
    /**
     * Last touch position on the grid, held as a Pair of Float x and y and read by onGridClick.
     * While it is null a grid click does nothing. Elements of any other type make the unboxing
     * casts in onGridClick throw ClassCastException.
     */
    public Pair pendingState;
    public MaterialCardView cardView;
    /**
     * Number of children the timetable grid has when onViewCreated runs, captured there before any
     * of the observers are registered.
     */
    public int childCount;

    /**
     * Zero marks that nothing is selected; TimetableClickListener reads it.
     */
    public static final int NO_SELECTION = 0;

    /**
     * Sets up the ViewModel lookup without creating anything. Both the owner lazy and the
     * ViewModelLazy defer their work until getViewModel is first called, so constructing the
     * fragment, which the framework also does through this public no-argument constructor when it
     * restores fragments, stays cheap and does not yet touch any context or store.
     */
    public TimetableFragment() {
        // LazyThreadSafetyMode.NONE skips all synchronization, so the owner must be first resolved
        // on a single thread; the fragment callbacks that reach it here run on the main thread.
        kotlin.Lazy viewModelOwner = u_2.f(new t1_2(this, 7), 7, LazyThreadSafetyMode.NONE);
        // All three providers wrap the same owner lazy, so the store, the creation extras and the
        // default factory used to obtain TimetableViewModel come from one owner object, which is
        // resolved only once.
        this.viewModel = a_2.s(this, t_2.a(TimetableViewModel.class), new ViewModelStoreProvider(viewModelOwner, 6), new CreationExtrasProvider(viewModelOwner, 6), new DefaultFactoryProvider(this, viewModelOwner, 6));
    }

    /**
     * Casts the lazy's value to TimetableViewModel. After the first call the lazy returns its
     * cached instance, so the repeated calls in onViewCreated all reach one ViewModel and cost no
     * new lookup.
     */
    public final TimetableViewModel getViewModel() {
        return (TimetableViewModel)this.viewModel.getValue();
    }

    /**
     * Inflates the layout and checks its required children one after another in a fixed chain.
     * Only when every check passes is a TimetableBinding built and stored, so this.binding never
     * holds a partial set of views. Before each check the id being checked is written into row12,
     * so a failed check drops control out of the whole chain with row12 naming that view, and the
     * method ends by throwing. On success it fills the hour legend, attaches the grid listeners,
     * may post a runnable and returns the layout root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        z_2.p(inflater, "inflater");
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // machinery adds the returned root to the container itself.
        View view = inflater.inflate(R.layout.fragment_timetable, container, false);
        // row12 is reused as the id of whichever view is currently checked, not as the row12
        // frame; its value when the chain fails is the missing view's id. Example: with row5
        // absent, the checks for the columns, row1, row10 to row19, row2, row20 to row24, row3 and
        // row4 pass, row12 is then set to R.id.row5, that check fails, and the thrown message
        // names row5.
        int row12 = R.id.column1;
        // The seven column spaces are required but not kept: only their presence is checked, and
        // none of them is passed to the binding.
        if (((Space) e_2.h(view, R.id.column1)) != null) {
            row12 = R.id.column2;
            if (((Space) e_2.h(view, R.id.column2)) != null) {
                row12 = R.id.column3;
                if (((Space) e_2.h(view, R.id.column3)) != null) {
                    row12 = R.id.column4;
                    if (((Space) e_2.h(view, R.id.column4)) != null) {
                        row12 = R.id.column5;
                        if (((Space) e_2.h(view, R.id.column5)) != null) {
                            row12 = R.id.column6;
                            if (((Space) e_2.h(view, R.id.column6)) != null) {
                                row12 = R.id.column7;
                                if (((Space) e_2.h(view, R.id.column7)) != null) {
                                    row12 = R.id.row1;
                                    // The 24 hour-row frames are checked in the string order of
                                    // their ids (row1, row10 to row19, row2, row20 to row24, then
                                    // row3 to row9), and the binding constructor below receives
                                    // them in that same order, so adding or moving a row means
                                    // changing both places in step.
                                    FrameLayout row1 = (FrameLayout)e_2.h(view, R.id.row1);
                                    if (row1 != null) {
                                        row12 = R.id.row10;
                                        FrameLayout row10 = (FrameLayout)e_2.h(view, R.id.row10);
                                        if (row10 != null) {
                                            row12 = R.id.row11;
                                            FrameLayout row11 = (FrameLayout)e_2.h(view, R.id.row11);
                                            if (row11 != null) {
                                                row12 = R.id.row12;
                                                // Named row12_ because row12 already holds the id
                                                // being checked; this is the frame with id
                                                // R.id.row12, passed as the fourth frame to the
                                                // binding.
                                                FrameLayout row12_ = (FrameLayout)e_2.h(view, R.id.row12);
                                                if (row12_ != null) {
                                                    row12 = R.id.row13;
                                                    FrameLayout row13 = (FrameLayout)e_2.h(view, R.id.row13);
                                                    if (row13 != null) {
                                                        row12 = R.id.row14;
                                                        FrameLayout row14 = (FrameLayout)e_2.h(view, R.id.row14);
                                                        if (row14 != null) {
                                                            row12 = R.id.row15;
                                                            FrameLayout row15 = (FrameLayout)e_2.h(view, R.id.row15);
                                                            if (row15 != null) {
                                                                row12 = R.id.row16;
                                                                FrameLayout row16 = (FrameLayout)e_2.h(view, R.id.row16);
                                                                if (row16 != null) {
                                                                    row12 = R.id.row17;
                                                                    FrameLayout row17 = (FrameLayout)e_2.h(view, R.id.row17);
                                                                    if (row17 != null) {
                                                                        row12 = R.id.row18;
                                                                        FrameLayout row18 = (FrameLayout)e_2.h(view, R.id.row18);
                                                                        if (row18 != null) {
                                                                            row12 = R.id.row19;
                                                                            FrameLayout row19 = (FrameLayout)e_2.h(view, R.id.row19);
                                                                            if (row19 != null) {
                                                                                row12 = R.id.row2;
                                                                                FrameLayout row2 = (FrameLayout)e_2.h(view, R.id.row2);
                                                                                if (row2 != null) {
                                                                                    row12 = R.id.row20;
                                                                                    FrameLayout row20 = (FrameLayout)e_2.h(view, R.id.row20);
                                                                                    if (row20 != null) {
                                                                                        row12 = R.id.row21;
                                                                                        FrameLayout row21 = (FrameLayout)e_2.h(view, R.id.row21);
                                                                                        if (row21 != null) {
                                                                                            row12 = R.id.row22;
                                                                                            FrameLayout row22 = (FrameLayout)e_2.h(view, R.id.row22);
                                                                                            if (row22 != null) {
                                                                                                row12 = R.id.row23;
                                                                                                FrameLayout row23 = (FrameLayout)e_2.h(view, R.id.row23);
                                                                                                if (row23 != null) {
                                                                                                    row12 = R.id.row24;
                                                                                                    FrameLayout row24 = (FrameLayout)e_2.h(view, R.id.row24);
                                                                                                    if (row24 != null) {
                                                                                                        row12 = R.id.row3;
                                                                                                        FrameLayout row3 = (FrameLayout)e_2.h(view, R.id.row3);
                                                                                                        if (row3 != null) {
                                                                                                            row12 = R.id.row4;
                                                                                                            FrameLayout row4 = (FrameLayout)e_2.h(view, R.id.row4);
                                                                                                            if (row4 != null) {
                                                                                                                row12 = R.id.row5;
                                                                                                                FrameLayout row5 = (FrameLayout)e_2.h(view, R.id.row5);
                                                                                                                if (row5 != null) {
                                                                                                                    row12 = R.id.row6;
                                                                                                                    FrameLayout row6 = (FrameLayout)e_2.h(view, R.id.row6);
                                                                                                                    if (row6 != null) {
                                                                                                                        row12 = R.id.row7;
                                                                                                                        FrameLayout row7 = (FrameLayout)e_2.h(view, R.id.row7);
                                                                                                                        if (row7 != null) {
                                                                                                                            row12 = R.id.row8;
                                                                                                                            FrameLayout row8 = (FrameLayout)e_2.h(view, R.id.row8);
                                                                                                                            if (row8 != null) {
                                                                                                                                row12 = R.id.row9;
                                                                                                                                FrameLayout row9 = (FrameLayout)e_2.h(view, R.id.row9);
                                                                                                                                if (row9 != null) {
                                                                                                                                    row12 = R.id.scrollView;
                                                                                                                                    // The scroll view is kept in the binding so that, on
                                                                                                                                    // first creation, a runnable can be posted to it
                                                                                                                                    // near the end of this method.
                                                                                                                                    NestedScrollView scrollView = (NestedScrollView)e_2.h(view, R.id.scrollView);
                                                                                                                                    if (scrollView != null) {
                                                                                                                                        row12 = R.id.timetableGrid;
                                                                                                                                        // The grid is the view that later receives the touch
                                                                                                                                        // and click listeners and whose width, legendWidth
                                                                                                                                        // and rowHeight onGridClick uses to turn a position
                                                                                                                                        // into a day and an hour.
                                                                                                                                        TimetableGridLayout timetableGrid = (TimetableGridLayout)e_2.h(view, R.id.timetableGrid);
                                                                                                                                        if (timetableGrid != null) {
                                                                                                                                            row12 = R.id.txtLegend0;
                                                                                                                                            // The 24 hour labels follow the same string order of
                                                                                                                                            // ids as the rows (txtLegend0, txtLegend1,
                                                                                                                                            // txtLegend10 to txtLegend19, txtLegend2,
                                                                                                                                            // txtLegend20 to txtLegend23, then txtLegend3 to
                                                                                                                                            // txtLegend9).
                                                                                                                                            MaterialTextView txtLegend0 = (MaterialTextView)e_2.h(view, R.id.txtLegend0);
                                                                                                                                            if (txtLegend0 != null) {
                                                                                                                                                row12 = R.id.txtLegend1;
                                                                                                                                                MaterialTextView txtLegend1 = (MaterialTextView)e_2.h(view, R.id.txtLegend1);
                                                                                                                                                if (txtLegend1 != null) {
                                                                                                                                                    row12 = R.id.txtLegend10;
                                                                                                                                                    MaterialTextView txtLegend10 = (MaterialTextView)e_2.h(view, R.id.txtLegend10);
                                                                                                                                                    if (txtLegend10 != null) {
                                                                                                                                                        row12 = R.id.txtLegend11;
                                                                                                                                                        MaterialTextView txtLegend11 = (MaterialTextView)e_2.h(view, R.id.txtLegend11);
                                                                                                                                                        if (txtLegend11 != null) {
                                                                                                                                                            row12 = R.id.txtLegend12;
                                                                                                                                                            MaterialTextView txtLegend12 = (MaterialTextView)e_2.h(view, R.id.txtLegend12);
                                                                                                                                                            if (txtLegend12 != null) {
                                                                                                                                                                row12 = R.id.txtLegend13;
                                                                                                                                                                MaterialTextView txtLegend13 = (MaterialTextView)e_2.h(view, R.id.txtLegend13);
                                                                                                                                                                if (txtLegend13 != null) {
                                                                                                                                                                    row12 = R.id.txtLegend14;
                                                                                                                                                                    MaterialTextView txtLegend14 = (MaterialTextView)e_2.h(view, R.id.txtLegend14);
                                                                                                                                                                    if (txtLegend14 != null) {
                                                                                                                                                                        row12 = R.id.txtLegend15;
                                                                                                                                                                        MaterialTextView txtLegend15 = (MaterialTextView)e_2.h(view, R.id.txtLegend15);
                                                                                                                                                                        if (txtLegend15 != null) {
                                                                                                                                                                            row12 = R.id.txtLegend16;
                                                                                                                                                                            MaterialTextView txtLegend16 = (MaterialTextView)e_2.h(view, R.id.txtLegend16);
                                                                                                                                                                            if (txtLegend16 != null) {
                                                                                                                                                                                row12 = R.id.txtLegend17;
                                                                                                                                                                                MaterialTextView txtLegend17 = (MaterialTextView)e_2.h(view, R.id.txtLegend17);
                                                                                                                                                                                if (txtLegend17 != null) {
                                                                                                                                                                                    row12 = R.id.txtLegend18;
                                                                                                                                                                                    MaterialTextView txtLegend18 = (MaterialTextView)e_2.h(view, R.id.txtLegend18);
                                                                                                                                                                                    if (txtLegend18 != null) {
                                                                                                                                                                                        row12 = R.id.txtLegend19;
                                                                                                                                                                                        MaterialTextView txtLegend19 = (MaterialTextView)e_2.h(view, R.id.txtLegend19);
                                                                                                                                                                                        if (txtLegend19 != null) {
                                                                                                                                                                                            row12 = R.id.txtLegend2;
                                                                                                                                                                                            MaterialTextView txtLegend2 = (MaterialTextView)e_2.h(view, R.id.txtLegend2);
                                                                                                                                                                                            if (txtLegend2 != null) {
                                                                                                                                                                                                row12 = R.id.txtLegend20;
                                                                                                                                                                                                MaterialTextView txtLegend20 = (MaterialTextView)e_2.h(view, R.id.txtLegend20);
                                                                                                                                                                                                if (txtLegend20 != null) {
                                                                                                                                                                                                    row12 = R.id.txtLegend21;
                                                                                                                                                                                                    MaterialTextView txtLegend21 = (MaterialTextView)e_2.h(view, R.id.txtLegend21);
                                                                                                                                                                                                    if (txtLegend21 != null) {
                                                                                                                                                                                                        row12 = R.id.txtLegend22;
                                                                                                                                                                                                        MaterialTextView txtLegend22 = (MaterialTextView)e_2.h(view, R.id.txtLegend22);
                                                                                                                                                                                                        if (txtLegend22 != null) {
                                                                                                                                                                                                            row12 = R.id.txtLegend23;
                                                                                                                                                                                                            MaterialTextView txtLegend23 = (MaterialTextView)e_2.h(view, R.id.txtLegend23);
                                                                                                                                                                                                            if (txtLegend23 != null) {
                                                                                                                                                                                                                row12 = R.id.txtLegend3;
                                                                                                                                                                                                                MaterialTextView txtLegend3 = (MaterialTextView)e_2.h(view, R.id.txtLegend3);
                                                                                                                                                                                                                if (txtLegend3 != null) {
                                                                                                                                                                                                                    row12 = R.id.txtLegend4;
                                                                                                                                                                                                                    MaterialTextView txtLegend4 = (MaterialTextView)e_2.h(view, R.id.txtLegend4);
                                                                                                                                                                                                                    if (txtLegend4 != null) {
                                                                                                                                                                                                                        row12 = R.id.txtLegend5;
                                                                                                                                                                                                                        MaterialTextView txtLegend5 = (MaterialTextView)e_2.h(view, R.id.txtLegend5);
                                                                                                                                                                                                                        if (txtLegend5 != null) {
                                                                                                                                                                                                                            row12 = R.id.txtLegend6;
                                                                                                                                                                                                                            MaterialTextView txtLegend6 = (MaterialTextView)e_2.h(view, R.id.txtLegend6);
                                                                                                                                                                                                                            if (txtLegend6 != null) {
                                                                                                                                                                                                                                row12 = R.id.txtLegend7;
                                                                                                                                                                                                                                MaterialTextView txtLegend7 = (MaterialTextView)e_2.h(view, R.id.txtLegend7);
                                                                                                                                                                                                                                if (txtLegend7 != null) {
                                                                                                                                                                                                                                    row12 = R.id.txtLegend8;
                                                                                                                                                                                                                                    MaterialTextView txtLegend8 = (MaterialTextView)e_2.h(view, R.id.txtLegend8);
                                                                                                                                                                                                                                    if (txtLegend8 != null) {
                                                                                                                                                                                                                                        row12 = R.id.txtLegend9;
                                                                                                                                                                                                                                        MaterialTextView txtLegend9 = (MaterialTextView)e_2.h(view, R.id.txtLegend9);
                                                                                                                                                                                                                                        // Last required view; reaching the body below means
                                                                                                                                                                                                                                        // every check above passed.
                                                                                                                                                                                                                                        if (txtLegend9 != null) {
                                                                                                                                                                                                                                            // The inflated root is cast to ConstraintLayout, so
                                                                                                                                                                                                                                            // the layout's top element must be one or the cast
                                                                                                                                                                                                                                            // throws ClassCastException. The remaining arguments
                                                                                                                                                                                                                                            // are the rows, the scroll view, the grid and the
                                                                                                                                                                                                                                            // labels in the order they were checked; the column
                                                                                                                                                                                                                                            // spaces are not among them.
                                                                                                                                                                                                                                            TimetableBinding binding = new TimetableBinding((ConstraintLayout)view, row1, row10, row11, row12_, row13, row14, row15, row16, row17, row18, row19, row2, row20, row21, row22, row23, row24, row3, row4, row5, row6, row7, row8, row9, scrollView, timetableGrid, txtLegend0, txtLegend1, txtLegend10, txtLegend11, txtLegend12, txtLegend13, txtLegend14, txtLegend15, txtLegend16, txtLegend17, txtLegend18, txtLegend19, txtLegend2, txtLegend20, txtLegend21, txtLegend22, txtLegend23, txtLegend3, txtLegend4, txtLegend5, txtLegend6, txtLegend7, txtLegend8, txtLegend9);
                                                                                                                                                                                                                                            // Stored before the legend is filled; the code below
                                                                                                                                                                                                                                            // reads the views back through this field rather
                                                                                                                                                                                                                                            // than through the local it was built in.
                                                                                                                                                                                                                                            this.binding = binding;
                                                                                                                                                                                                                                            // Read once per view creation from the system time
                                                                                                                                                                                                                                            // setting for the activity, so a change to that
                                                                                                                                                                                                                                            // setting shows in the legend only when the view is
                                                                                                                                                                                                                                            // created again.
                                                                                                                                                                                                                                            boolean is24HourFormat = DateFormat.is24HourFormat(this.getActivity());
                                                                                                                                                                                                                                            // The index is the hour of day: arr[h] is the label
                                                                                                                                                                                                                                            // whose id is txtLegend followed by h, filled here
                                                                                                                                                                                                                                            // in numeric order, unlike the string order used for
                                                                                                                                                                                                                                            // the binding.
                                                                                                                                                                                                                                            MaterialTextView[] arr = new MaterialTextView[24];
                                                                                                                                                                                                                                            // Each label is read back through this.binding,
                                                                                                                                                                                                                                            // which is passed to z_2.m before use; the local is
                                                                                                                                                                                                                                            // overwritten on every read, so no assignment
                                                                                                                                                                                                                                            // depends on an earlier one.
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[0] = binding.txtLegend0;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[1] = binding.txtLegend1;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[2] = binding.txtLegend2;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[3] = binding.txtLegend3;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[4] = binding.txtLegend4;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[5] = binding.txtLegend5;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[6] = binding.txtLegend6;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[7] = binding.txtLegend7;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[8] = binding.txtLegend8;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[9] = binding.txtLegend9;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[10] = binding.txtLegend10;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[11] = binding.txtLegend11;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[12] = binding.txtLegend12;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[13] = binding.txtLegend13;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[14] = binding.txtLegend14;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[15] = binding.txtLegend15;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[16] = binding.txtLegend16;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[17] = binding.txtLegend17;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[18] = binding.txtLegend18;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[19] = binding.txtLegend19;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[20] = binding.txtLegend20;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[21] = binding.txtLegend21;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[22] = binding.txtLegend22;
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            arr[23] = binding.txtLegend23;
                                                                                                                                                                                                                                            // Hour labels 0-23; in 12-hour mode 0 and 12 show as 12, the rest modulo 12
                                                                                                                                                                                                                                            int hour = 0;
                                                                                                                                                                                                                                            // labelId starts equal to hour and advances with it
                                                                                                                                                                                                                                            // on every pass; it may be rewritten for display, so
                                                                                                                                                                                                                                            // the next pass must start from its unchanged value.
                                                                                                                                                                                                                                            int labelId = 0;

                                                                                                                                                                                                                                            // Runs exactly 24 times, once for each label in arr.
                                                                                                                                                                                                                                            while(hour < 24) {
                                                                                                                                                                                                                                                TextView label = arr[hour];
                                                                                                                                                                                                                                                // Saved before the 12-hour rewrite below, so that
                                                                                                                                                                                                                                                // rewrite cannot leak into later labels. Example: at
                                                                                                                                                                                                                                                // hour 13 labelId is 13, nextLabelId becomes 14, the
                                                                                                                                                                                                                                                // label shows 1 (13 % 12), and the next pass starts
                                                                                                                                                                                                                                                // from 14, not from 2.
                                                                                                                                                                                                                                                int nextLabelId = labelId + 1;
                                                                                                                                                                                                                                                if (!is24HourFormat) {
                                                                                                                                                                                                                                                    // Without this special case both 0 and 12 would
                                                                                                                                                                                                                                                    // become 0 under % 12; with it, both show 12, while
                                                                                                                                                                                                                                                    // 1 to 11 stay as they are and 13 to 23 become 1 to
                                                                                                                                                                                                                                                    // 11.
                                                                                                                                                                                                                                                    if (labelId != 0 && labelId != 12) {
                                                                                                                                                                                                                                                        labelId %= 12;
                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                        labelId = 12;
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                // Formats with the default locale, so the digits
                                                                                                                                                                                                                                                // follow that locale's digit style; Arrays.copyOf
                                                                                                                                                                                                                                                // only wraps labelId in a one-element argument
                                                                                                                                                                                                                                                // array.
                                                                                                                                                                                                                                                String text = String.format("%d", Arrays.copyOf(new Object[]{labelId}, 1));
                                                                                                                                                                                                                                                z_2.o(text, "format(...)");
                                                                                                                                                                                                                                                // Only the number is set; no AM or PM marker is
                                                                                                                                                                                                                                                // added in 12-hour mode.
                                                                                                                                                                                                                                                label.setText(text);
                                                                                                                                                                                                                                                ++hour;
                                                                                                                                                                                                                                                labelId = nextLabelId;
                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            // A View hands each MotionEvent to its
                                                                                                                                                                                                                                            // OnTouchListener before its own onTouchEvent, and
                                                                                                                                                                                                                                            // the click listener set below only fires from
                                                                                                                                                                                                                                            // onTouchEvent, so for onGridClick to run this
                                                                                                                                                                                                                                            // handler must leave the events unconsumed by
                                                                                                                                                                                                                                            // returning false.
                                                                                                                                                                                                                                            binding.timetableGrid.setOnTouchListener(new TouchListener(this, 1));
                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            // Clicks on the grid go to onGridClick, which takes
                                                                                                                                                                                                                                            // the position from pendingState because an
                                                                                                                                                                                                                                            // OnClickListener receives no coordinates.
                                                                                                                                                                                                                                            binding.timetableGrid.setOnClickListener(v -> onGridClick());
                                                                                                                                                                                                                                            // A null savedInstanceState means a fresh creation
                                                                                                                                                                                                                                            // rather than a restore; only then is the runnable
                                                                                                                                                                                                                                            // posted, so recreating the fragment from saved
                                                                                                                                                                                                                                            // state does not run it again.
                                                                                                                                                                                                                                            if (savedInstanceState == null) {
                                                                                                                                                                                                                                                binding = this.binding;
                                                                                                                                                                                                                                                z_2.m(binding);
                                                                                                                                                                                                                                                // post queues the runnable on the main thread's
                                                                                                                                                                                                                                                // message queue, so it runs after this method has
                                                                                                                                                                                                                                                // returned rather than during view creation.
                                                                                                                                                                                                                                                binding.scrollView.post(new DispatchRunnable(this, 2));
                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                            binding = this.binding;
                                                                                                                                                                                                                                            z_2.m(binding);
                                                                                                                                                                                                                                            // The binding's root is the view inflated at the
                                                                                                                                                                                                                                            // start, returned as the fragment's view.
                                                                                                                                                                                                                                            ConstraintLayout root = binding.rootView;
                                                                                                                                                                                                                                            z_2.o(root, "getRoot(...)");
                                                                                                                                                                                                                                            return root;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a check failed: row12 then holds that view's id, and getResourceName
        // turns it into package:type/entry form, for example one ending in id/row5.
        String missingId = view.getResources().getResourceName(row12);
        // Throwing stops fragment creation with a message naming the missing view; this.binding
        // has not been assigned on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Opens an entry of the grid: an exam in the exam screen, a class event in the class screen,
     * both for viewing.
     */
    public final void handleClick(Object item) {
        // A fresh MultiClickListener is built on each call from 3, the item and this fragment, and
        // its onClick is invoked at once with a null view; nothing is kept between calls.
        new MultiClickListener(3, item, this).onClick(null);
    }

    /**
     * A tap on the grid outside the entries adds a class on the tapped day and hour of the shown
     * week. The place comes from the touch that TouchListener stored in pendingState.
     */
    public final void onGridClick() {
        // The touch is read into a local once; null means no touch position is held and the click
        // is ignored.
        Pair touch = this.pendingState;
        TimetableBinding binding = this.binding;
        // binding is null after onDestroyView, so a click arriving once the view is gone returns
        // here instead of reaching the grid.
        if (touch == null || binding == null) {
            return;
        }
        TimetableGridLayout grid = binding.timetableGrid;
        // The pair's parts are unboxed as Float, so other element types would throw
        // ClassCastException; they are used as offsets from the grid's left and top edges.
        float x = (Float) touch.getFirst();
        float y = (Float) touch.getSecond();
        // Width of one day column: the grid's width minus the legend, split over 7 days. Example:
        // a grid 1080 wide with legendWidth 120 gives 960 / 7, about 137.1 per day.
        float columnWidth = (grid.getWidth() - grid.legendWidth) / 7f;
        // In a right-to-left layout the days are counted from the right edge, so the x offset is
        // mirrored below.
        boolean rtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Distance from the legend's edge into the day columns. Example with width 1080 and
        // legendWidth 120: a tap at x 900 gives 780 left to right, about 5.7 columns, so column 5,
        // but 1080 - 900 - 120 = 60 right to left, so column 0.
        float dayX = rtl ? grid.getWidth() - x - grid.legendWidth : x - grid.legendWidth;
        // A negative dayX means the tap fell on the legend; a columnWidth of zero or less means
        // the grid is not wider than its legend, which would make the division below meaningless.
        // In either case no activity starts.
        if (dayX < 0 || columnWidth <= 0) {
            return;
        }
        // Truncation gives the column index, and since dayX is not negative here it rounds down.
        // The clamp to 6 covers the far edge: dayX of 960 in the example gives about 7, which
        // becomes column 6.
        int column = Math.min(6, (int) (dayX / columnWidth));
        // Row index from y and the grid's row height, kept within 0 to 23. Example: rowHeight 150
        // and y 1275 give 8.5, truncated to hour 8. A y above the first row or below the last is
        // clamped to the nearest hour rather than rejected.
        int hour = Math.max(0, Math.min(23, (int) (y / grid.rowHeight)));
        // The shown week is the app's week offset from the week of today, as in the calendar's
        // subtitle.
        int weekOffset = ((Number) ((LiveData) InstructorPicker.current().weekOffsetState.getValue()).getValue()).intValue();
        // The week is anchored to grid.today, the date the grid holds as today, rather than to a
        // clock read made here.
        LocalDate today = grid.today;
        // Steps back to the first day of today's week, then moves by weekOffset weeks and forward
        // by the column; + 7 keeps the difference non-negative before % 7. Example: today a
        // Thursday (value 4) with weekStart value 1 steps back 3 days to Monday; with weekStart
        // value 7, (4 - 7 + 7) % 7 = 4 days back to Sunday. Column 2 with weekOffset 1 is then
        // that start plus one week plus two days.
        LocalDate date = today.minusDays((today.getDayOfWeek().getValue() - grid.weekStart.getValue() + 7) % 7)
                .plusWeeks(weekOffset).plusDays(column);
        // Opens the add-class screen in adding mode for the chosen date, with the time at the
        // start of the tapped hour and zero minutes. LocalDate and LocalTime are Serializable, so
        // they travel in the Intent through the Serializable putExtra overload. requireActivity
        // throws IllegalStateException if the fragment is no longer attached to an activity.
        startActivity(new Intent(requireActivity(), AddClassActivity.class)
                .putExtra("_arg__mode", EditMode.ADDING)
                .putExtra("_arg__date", date)
                .putExtra("_arg__time", LocalTime.of(hour, 0)));
    }

    /**
     * Dropping the binding lets the old view tree be released while the fragment object itself may
     * live on, for example on the back stack; onGridClick checks the field for null for that
     * reason.
     */
    @Override
    public void onDestroyView() {
        // The binding is cleared only after super.onDestroyView has returned, so the views stay
        // reachable through the field for the whole of that call.
        super.onDestroyView();
        binding = null;
    }

    /**
     * Every observer is tied to the view lifecycle owner, so each stops at onDestroyView and a
     * recreated view registers a fresh set instead of adding to the old one.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        z_2.p(view, "view");
        // Taken before any observer is registered; LiveData delivers to an observer only once its
        // owner is at least started, which the view lifecycle is not during this call, so the
        // count is the grid's as inflated.
        childCount = binding.timetableGrid.getChildCount();

        // Application-wide data, reached through the ViewModel's application, runs
        // TimetableUpdateAction with 0 on each change.
        AppUtils.getApplication(getViewModel()).getLiveData().observe(getViewLifecycleOwner(), new e1_2(13, new TimetableUpdateAction(this, 0)));
        // Changes to the settings run the action with 1.
        getViewModel().getSettings().observe(getViewLifecycleOwner(), new e1_2(13, new TimetableUpdateAction(this, 1)));
        ((LiveData) getViewModel().getLessonsLazy().getValue()).observe(getViewLifecycleOwner(), new e1_2(13, new TimetableUpdateAction(this, 2)));
        // The cards show the week's exams too, so they are rebuilt when either list changes.
        ((LiveData) getViewModel().getMergedLessonsLazy().getValue()).observe(getViewLifecycleOwner(), new e1_2(13, new TimetableUpdateAction(this, 2)));
        // Changes to today's date run the action with 3, while both lesson lists above share 2.
        getViewModel().getTodayLiveData().observe(getViewLifecycleOwner(), new e1_2(13, new TimetableUpdateAction(this, 3)));
    }
}
