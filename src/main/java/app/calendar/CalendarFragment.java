/*
 * Drives a calendar screen. It inflates a layout with a calendar view, a content host frame and a
 * seven-label legend, then observes a CalendarViewModel so that LiveData changes reach the legend
 * width, the app-bar menu and the published subtitle. The fragment is its own MenuProvider and is
 * registered against the view lifecycle in onViewCreated, so onCreateMenu runs while the binding
 * exists and reads current view-model values to set up the "today" and mode-toggle items. Agenda
 * and timetable child fragments are kept in fields and are saved and restored through the child
 * fragment manager under fixed keys. The binding is non-null only between onCreateView and
 * onDestroyView, and most methods assert it, so they may run only while the view exists.
 */
package app.calendar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.e1_2;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.CalendarView;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import app.planner.cards.AgendaFragment;
import bindings.FragmentCalendarBinding;
import ui.calendar.CalendarMode;
import lazy.LazyMode;
import lazy.LazyValue;
import picker.InstructorPicker;
import androidx.preference.PreferenceManager;
import property.AttributeKey;
import providers.ViewModelSource;
import runnables.ResetRunnable;
import kotlin.jvm.internal.Reflection;
import app.core.SharedUtils;
import support.KotlinHelpers;
import ui.timetable.TimetableFragment;
import app.ui.AppBarLiftMode;
import app.ui.AppStateViewModel;
import app.ui.BaseFragment;
import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.ViewModelStoreProvider;
import app.ui.ViewType;
import utils.AppUtils;
import viewlookup.ChildViews;
import viewmodels.ViewModelLazies;

/**
 * Implements MenuProvider so that menu creation and item clicks are handled here, scoped to the
 * view lifecycle owner given in onViewCreated.
 */
public final class CalendarFragment extends BaseFragment implements MenuProvider {
    /**
     * Constant returned by getAppBarLiftMode.
     */
    public final AppBarLiftMode liftMode = AppBarLiftMode.EXTENDABLE;
    /**
     * Resolved on the first getViewModel call; the store, extras and factory all come from
     * providers built in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * Set from saved state in onCreate and written back in onSaveInstanceState, but only when the
     * fragment is added.
     */
    public AgendaFragment agendaFragment;
    public TimetableFragment timetableFragment;
    /**
     * A single instance per fragment, so scheduleLegendUpdate can cancel a pending run with
     * removeCallbacks before posting it again.
     */
    public final DispatchRunnable legendUpdateTask = new DispatchRunnable(this, 0);

    /**
     * Stored by onCreateMenu; findTodayItem and findToggleItem return null until then.
     */
    public Menu menu;

    /**
     * Assigned in onCreateView only after every required child view is found; cleared in
     * onDestroyView and again in onDestroy.
     */
    public FragmentCalendarBinding binding;

    public CalendarFragment() {
        super();
        // The same lazyOwner feeds all three providers below, so the view model's store, creation
        // extras and default factory come from one owner.
        LazyValue lazyOwner = KotlinHelpers.lazy(new t1_2(this, 5), 5, LazyMode.NONE);
        viewModel = ViewModelLazies.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(CalendarViewModel.class),
                new ViewModelStoreProvider(lazyOwner, 4), new CreationExtrasProvider(lazyOwner, 4),
                new DefaultFactoryProvider(this, lazyOwner, 4));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false: the container only supplies layout parameters, and the
        // fragment manager attaches the view itself.
        View inflate = inflater.inflate(R.layout.fragment_calendar, container, false);
        // id always names the view currently being looked up, so if any lookup returns null, the
        // exception at the bottom names that exact view. For example, a missing legendText3 leaves
        // id at R.id.legendText3 when control falls out of the chain.
        int id = R.id.calendarView;
        CalendarView findChildViewById = (CalendarView) ChildViews.findById(inflate, R.id.calendarView);
        if (findChildViewById != null) {
            id = R.id.content_host_fragment;
            FrameLayout findChildViewById2 = (FrameLayout) ChildViews.findById(inflate, R.id.content_host_fragment);
            if (findChildViewById2 != null) {
                id = R.id.legendLayout;
                LinearLayout findChildViewById3 = (LinearLayout) ChildViews.findById(inflate, R.id.legendLayout);
                if (findChildViewById3 != null) {
                    id = R.id.legendText1;
                    MaterialTextView findChildViewById4 = (MaterialTextView) ChildViews.findById(inflate, R.id.legendText1);
                    if (findChildViewById4 != null) {
                        id = R.id.legendText2;
                        MaterialTextView findChildViewById5 = (MaterialTextView) ChildViews.findById(inflate, R.id.legendText2);
                        if (findChildViewById5 != null) {
                            id = R.id.legendText3;
                            MaterialTextView findChildViewById6 = (MaterialTextView) ChildViews.findById(inflate, R.id.legendText3);
                            if (findChildViewById6 != null) {
                                id = R.id.legendText4;
                                MaterialTextView findChildViewById7 = (MaterialTextView) ChildViews.findById(inflate, R.id.legendText4);
                                if (findChildViewById7 != null) {
                                    id = R.id.legendText5;
                                    MaterialTextView findChildViewById8 = (MaterialTextView) ChildViews.findById(inflate, R.id.legendText5);
                                    if (findChildViewById8 != null) {
                                        id = R.id.legendText6;
                                        MaterialTextView findChildViewById9 = (MaterialTextView) ChildViews.findById(inflate, R.id.legendText6);
                                        if (findChildViewById9 != null) {
                                            id = R.id.legendText7;
                                            MaterialTextView findChildViewById10 = (MaterialTextView) ChildViews.findById(inflate, R.id.legendText7);
                                            if (findChildViewById10 != null) {
                                                id = R.id.linearLayout;
                                                LinearLayout findChildViewById11 = (LinearLayout) ChildViews.findById(inflate, R.id.linearLayout);
                                                if (findChildViewById11 != null) {
                                                    // Reached only when all eleven lookups succeed, so
                                                    // the binding never holds a partly filled set of
                                                    // views.
                                                    FragmentCalendarBinding newBinding = new FragmentCalendarBinding();
                                                    newBinding.root = (ConstraintLayout) inflate;
                                                    newBinding.calendarView = findChildViewById;
                                                    newBinding.contentHostFragment = findChildViewById2;
                                                    newBinding.legendLayout = findChildViewById3;
                                                    newBinding.legendText1 = findChildViewById4;
                                                    newBinding.legendText2 = findChildViewById5;
                                                    newBinding.legendText3 = findChildViewById6;
                                                    newBinding.legendText4 = findChildViewById7;
                                                    newBinding.legendText5 = findChildViewById8;
                                                    newBinding.legendText6 = findChildViewById9;
                                                    newBinding.legendText7 = findChildViewById10;
                                                    newBinding.linearLayout = findChildViewById11;
                                                    binding = newBinding;
                                                    // Sets the legend width at once, without animation,
                                                    // for the current view type. This call must come
                                                    // after binding is assigned because
                                                    // updateLegendWidth reads it.
                                                    updateLegendWidth(false);
                                                    FragmentCalendarBinding binding = this.binding;
                                                    Intrinsics.checkNotNull(binding);
                                                    ((CalendarView) binding.calendarView).calendarListener = new StateDelegate(this);
                                                    FragmentCalendarBinding binding2 = this.binding;
                                                    Intrinsics.checkNotNull(binding2);
                                                    ((CalendarView) binding2.calendarView).setDateMarksProvider(new StateDelegate(this));
                                                    FragmentCalendarBinding binding3 = this.binding;
                                                    Intrinsics.checkNotNull(binding3);
                                                    ConstraintLayout root = (ConstraintLayout) binding3.root;
                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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
        // Reached only when a lookup failed; getResourceName turns the numeric id into a readable
        // name for the message.
        String name = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ComponentActivity activity = this.getActivity();
        // Bound to the view lifecycle owner, so the menu is removed when the view is destroyed and
        // is not added twice when the view is recreated.
        if (activity != null) activity.addMenuProvider(this, this.getViewLifecycleOwner());

        // Every observer is tied to the view lifecycle owner and stops at onDestroyView. Each
        // observer gets its own CalendarCallback index, with 0 through 10 used once each across
        // these eleven registrations.
        getViewModel().getTitleData()
                      .observe(getViewLifecycleOwner(), new e1_2(11, new CalendarCallback(this, 2)));
        ((LiveData) getViewModel().lazyDelegate.getValue()).observe(
                getViewLifecycleOwner(), new e1_2(11, new CalendarCallback(this, 3)));
        getViewModel().combinedState
                      .observe(getViewLifecycleOwner(), new e1_2(11, new CalendarCallback(this, 4)));
        getViewModel().monthSelector
                      .observe(getViewLifecycleOwner(), new e1_2(11, new CalendarCallback(this, 5)));
        getViewModel().eventStream
                      .observe(getViewLifecycleOwner(), new e1_2(11, new CalendarCallback(this, 6)));
        // The application's auth-state value is also read as a date elsewhere: dayIconRes takes
        // its day of month, and the to-today action copies it into the selected date.
        AppUtils.getApplication(getViewModel()).getAuthState()
                .observe(getViewLifecycleOwner(), new e1_2(11, new CalendarCallback(this, 7)));
        getViewModel().getSelectedDateData()
                      .observe(getViewLifecycleOwner(), new e1_2(11, new CalendarCallback(this, 8)));
        getViewModel().getWeekStartData()
                      .observe(getViewLifecycleOwner(), new e1_2(11, new CalendarCallback(this, 9)));
        getViewModel().getFirstDayData()
                      .observe(getViewLifecycleOwner(), new e1_2(11, new CalendarCallback(this, 10)));
        getViewModel().weekTitle
                      .observe(getViewLifecycleOwner(), new e1_2(11, new CalendarCallback(this, 0)));
        getViewModel().weekdayLabels
                      .observe(getViewLifecycleOwner(), new e1_2(11, new CalendarCallback(this, 1)));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        Fragment fragment = this.agendaFragment;
        // putFragment needs a fragment that is currently in this manager, so the agenda and
        // timetable fragments are saved only while isAdded is true. A fragment that is not added
        // is simply not restored in onCreate.
        if (fragment != null && fragment.isAdded())
            getChildFragmentManager().putFragment(outState, "__arg_fragment_agenda", fragment);
        Fragment fragment2 = this.timetableFragment;
        if (fragment2 != null && fragment2.isAdded())
            getChildFragmentManager().putFragment(outState, "__arg_fragment_timetable", fragment2);
    }

    public final CalendarViewModel getViewModel() {
        // The first call creates the view model through the lazy; later calls return the same
        // instance.
        return (CalendarViewModel) viewModel.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the detached views can be collected while the fragment
        // instance lives on.
        binding = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public final AppBarLiftMode getAppBarLiftMode() {
        return liftMode;
    }

    @Override
    public final String getSubtitle() {
        String subtitle;
        // Prefers the application context when it is an App. If the fragment has no context, or
        // the application is of another type, it falls back to InstructorPicker.current().
        Context context = getContext();
        App app = null;
        Context applicationContext;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        } else
            applicationContext = null;
        if (applicationContext instanceof App)
            app = (App) applicationContext;
        if (app == null) {
            app = InstructorPicker.current();
        }
        // courseState must hold a non-null ViewType. TIMETABLE produces a week-range subtitle; any
        // other type produces a single-day subtitle.
        Object value = ((MutableLiveData) app.courseState.getValue()).getValue();
        Intrinsics.checkNotNull(value);
        ViewType viewType = (ViewType) value;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // When this preference is true, the relative labels (last, this, next week; yesterday,
        // today, tomorrow) are skipped and exact dates are always shown.
        boolean z = preferences.getBoolean("key_calendar__prefer_exact_dates", false);
        if (viewType == ViewType.TIMETABLE) {
            // The week offset is taken from the current week. The range runs from the start of the
            // week, shifted by the offset, to 6 days later, covering seven days inclusive. For
            // example, offset 2 starts two weeks after this week's start and ends on that week's
            // seventh day.
            int intValue = ((Number) ((LiveData) app.weekOffsetState.getValue()).getValue()).intValue();
            LocalDate now = LocalDate.now();
            Intrinsics.checkNotNullExpressionValue(now, "now(...)");
            LocalDate plusWeeks = AppUtils.startOfWeekFor(now, app).plusWeeks((long) intValue);
            LocalDate plusDays = plusWeeks.plusDays(6);
            // Only offsets -1, 0 and 1 get relative labels. Any other offset, such as 3, falls to
            // the final else branch and shows the "start - end" range.
            boolean z2 = intValue == -1;
            boolean z3 = intValue == 0;
            boolean z4 = intValue == 1;
            if (z) {
                String formatDayMonth = AppUtils.formatDayMonth(plusWeeks);
                Intrinsics.checkNotNull(plusDays);
                subtitle =
                        KotlinHelpers.join(formatDayMonth, " - ", AppUtils.formatDayMonth(plusDays));
            } else if (z2) {
                String string = app.getString(R.string.text_lastWeek);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                subtitle = string;
            } else if (z3) {
                String string = app.getString(R.string.text_thisWeek);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                subtitle = string;
            } else if (z4) {
                String string = app.getString(R.string.text_nextWeek);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                subtitle = string;
            } else {
                String formatDayMonth2 = AppUtils.formatDayMonth(plusWeeks);
                Intrinsics.checkNotNull(plusDays);
                subtitle =
                        KotlinHelpers.join(formatDayMonth2, " - ", AppUtils.formatDayMonth(plusDays));
            }
        } else {
            // Outside the timetable view, the subtitle reflects the single date in dateState,
            // which must be non-null.
            LocalDate localDate =
                    (LocalDate) ((LiveData) app.dateState.getValue()).getValue();
            Intrinsics.checkNotNull(localDate);
            if (z) {
                subtitle = AppUtils.formatDayMonth(localDate);
            } else if (Intrinsics.areEqual(localDate, LocalDate.now().minusDays(1))) {
                String string = app.getString(R.string.text_yesterday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                subtitle = string;
            } else if (Intrinsics.areEqual(localDate, LocalDate.now())) {
                String string = app.getString(R.string.text_today);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                subtitle = string;
            } else if (Intrinsics.areEqual(localDate, LocalDate.now().plusDays(1))) {
                String string = app.getString(R.string.text_tomorrow);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                subtitle = string;
            } else {
                subtitle = AppUtils.formatDayMonth(localDate);
            }
        }

        return subtitle;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getFragment returns the instance the child manager already recreated, or null if the key
        // is absent. The instanceof checks leave a field null when the stored fragment is missing
        // or of another type.
        if (savedInstanceState != null) {
            Fragment fragment = getChildFragmentManager().getFragment(
                    savedInstanceState, "__arg_fragment_agenda");
            AgendaFragment instructorPicker6 = fragment instanceof AgendaFragment ? (AgendaFragment) fragment : null;
            agendaFragment = instructorPicker6;
            Fragment fragment2 = getChildFragmentManager().getFragment(
                    savedInstanceState, "__arg_fragment_timetable");
            TimetableFragment instructorPicker6b = fragment2 instanceof TimetableFragment ? (TimetableFragment) fragment2 : null;
            timetableFragment = instructorPicker6b;
        }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        // Inflates the calendar menu and keeps the Menu so later observers can update its items
        // through findTodayItem and findToggleItem.
        menuInflater.inflate(R.menu.menu_calendar, menu);
        this.menu = menu;
        FragmentCalendarBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        MenuItem findTodayItem = findTodayItem();
        if (findTodayItem != null) {
            // The today item's visibility follows combinedState, which must already hold a Boolean
            // here or the null check throws.
            Object value =
                    getViewModel().combinedState.getValue();
            Intrinsics.checkNotNull(value);
            findTodayItem.setVisible((Boolean) value);
        }
        FragmentCalendarBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        MenuItem findTodayItem3 = findTodayItem();
        // The icon shows the current day of the month; see dayIconRes.
        if (findTodayItem3 != null) findTodayItem3.setIcon(dayIconRes());
        FragmentCalendarBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        MenuItem findTodayItem5 = findTodayItem();
        if (findTodayItem5 != null) {
            // In the agenda view the item jumps to today; in other views it jumps to the current
            // week.
            findTodayItem5.setTitle(
                    getViewModel().getTitleData().getValue() == ViewType.AGENDA ? R.string.action_goToday
                            : R.string.action_goToCurrentWeek);
        }
        Object value = getViewModel().weekTitle.getValue();
        Intrinsics.checkNotNull(value);
        // The toggle item shows the icon and title of the mode it would switch to, not the current
        // mode. It is visible only in the agenda view.
        CalendarMode toggled = ((CalendarMode) value).toggled();
        FragmentCalendarBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        MenuItem findToggleItem = findToggleItem();
        if (findToggleItem != null) findToggleItem.setIcon(toggled.icon);
        FragmentCalendarBinding binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        MenuItem findToggleItem2 = findToggleItem();
        if (findToggleItem2 != null) findToggleItem2.setTitle(toggled.title);
        FragmentCalendarBinding binding11 = this.binding;
        Intrinsics.checkNotNull(binding11);
        MenuItem findToggleItem3 = findToggleItem();
        if (findToggleItem3 != null)
            findToggleItem3.setVisible(getViewModel().getTitleData().getValue() == ViewType.AGENDA);
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        boolean z = true;
        if (itemId == R.id.action_toggleCalendarView) {
            // Ignores repeated toggles until the reset task clears the flag
            if (!toggling) {
                // Any existing reset is removed before a new one is posted, so only one reset is
                // ever pending. A second tap within 500 ms is ignored.
                toggling = true;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.removeCallbacks(resetToggleTask);
                handler.postDelayed(resetToggleTask, (long) 500);
                CalendarViewModel viewModel2 = getViewModel();
                Object value = getViewModel().weekTitle.getValue();
                Intrinsics.checkNotNull(value);
                CalendarMode toggled = ((CalendarMode) value).toggled();
                // The new mode is written through the application, not set on the view model
                // directly.
                util.AppUtils.setCalendarMode(AppUtils.getApplication(viewModel2), toggled);
            }
        } else if (itemId == R.id.action_toToday) {
            // In the agenda view, the selected date is first set to the application's auth-state
            // date.
            if (getViewModel().getTitleData().getValue() == ViewType.AGENDA) {
                getViewModel().getSelectedDateData()
                              .setValue(AppUtils.getApplication(getViewModel()).getAuthState().getValue());
            }
            Object value = getViewModel().weekTitle.getValue();
            // Monthly mode resets the week-start value to 0; any other mode resets the first-day
            // value to 0.
            if (value == CalendarMode.MONTHLY) {
                getViewModel().getWeekStartData().setValue((Integer) 0);
            } else {
                getViewModel().getFirstDayData().setValue((Integer) 0);
            }
        } else {
            // Returning false for other item ids lets other menu providers handle them.
            z = false;
        }
        return z;
    }

    /**
     * The target width is 0 in the agenda view, which collapses the legend, and the timetable
     * legend dimension otherwise. The legend layout and the calendar view always receive the same
     * width. With z true, both widths animate together over 300 ms; with z false, both are set
     * immediately.
     */
    public final void updateLegendWidth(boolean z) {
        Context context = getContext();
        if (context == null) {
            // Without a context, for example when the fragment is detached, nothing changes and
            // the binding is not touched.
            return;
        }
        int dimensionPixelSize;
        if (getViewModel().getTitleData().getValue() == ViewType.AGENDA) {
            dimensionPixelSize = 0;
        } else {
            dimensionPixelSize = SharedUtils.getResourceHelper(context).getDimensionPixelSize(R.dimen.timetable_legend_width);
        }
        if (z) {
            FragmentCalendarBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // Both animators target the same value and play together, so the legend and the
            // calendar grid stay aligned throughout the animation.
            ObjectAnimator ofInt = ObjectAnimator.ofInt((LinearLayout) binding.legendLayout, LegendWidth.legendWidthProperty, dimensionPixelSize);
            FragmentCalendarBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            ObjectAnimator ofInt2 = ObjectAnimator.ofInt((CalendarView) binding2.calendarView, LegendWidth.legendWidthProperty, dimensionPixelSize);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ofInt, ofInt2);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.setDuration((long) 300);
            animatorSet.start();
            return;
        }
        // The non-animated path writes the width through the same property key the animators use,
        // so both paths set the same attribute.
        AttributeKey key = LegendWidth.legendWidthProperty;
        FragmentCalendarBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        LinearLayout linearLayout = (LinearLayout) binding3.legendLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "legendLayout");
        key.setInt(linearLayout, dimensionPixelSize);
        FragmentCalendarBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        CalendarView calendarView = (CalendarView) binding4.calendarView;
        Intrinsics.checkNotNullExpressionValue(calendarView, "calendarView");
        key.setInt(calendarView, dimensionPixelSize);
    }

    /**
     * Returns null until onCreateMenu has stored the menu, so callers must handle the null case.
     */
    public final MenuItem findTodayItem() {
        Menu menu = this.menu;
        if (menu != null) {
            return menu.findItem(R.id.action_toToday);
        }
        return null;
    }

    public final MenuItem findToggleItem() {
        Menu menu = this.menu;
        if (menu != null) {
            return menu.findItem(R.id.action_toggleCalendarView);
        }
        return null;
    }

    /**
     * Maps the application's auth-state day of month to a numbered drawable; for example, day 17
     * gives ic_date_17. Any value outside 1 to 31 falls back to the generic ic_date.
     */
    public final int dayIconRes() {
        int dayOfMonth = AppUtils.getApplication(getViewModel()).getAuthState().getValue().getDayOfMonth();
        if (dayOfMonth == 1) {
            return R.drawable.ic_date_1;
        }
        if (dayOfMonth == 2) {
            return R.drawable.ic_date_2;
        }
        if (dayOfMonth == 3) {
            return R.drawable.ic_date_3;
        }
        if (dayOfMonth == 4) {
            return R.drawable.ic_date_4;
        }
        if (dayOfMonth == 5) {
            return R.drawable.ic_date_5;
        }
        if (dayOfMonth == 6) {
            return R.drawable.ic_date_6;
        }
        if (dayOfMonth == 7) {
            return R.drawable.ic_date_7;
        }
        if (dayOfMonth == 8) {
            return R.drawable.ic_date_8;
        }
        if (dayOfMonth == 9) {
            return R.drawable.ic_date_9;
        }
        if (dayOfMonth == 10) {
            return R.drawable.ic_date_10;
        }
        if (dayOfMonth == 11) {
            return R.drawable.ic_date_11;
        }
        if (dayOfMonth == 12) {
            return R.drawable.ic_date_12;
        }
        if (dayOfMonth == 13) {
            return R.drawable.ic_date_13;
        }
        if (dayOfMonth == 14) {
            return R.drawable.ic_date_14;
        }
        if (dayOfMonth == 15) {
            return R.drawable.ic_date_15;
        }
        if (dayOfMonth == 16) {
            return R.drawable.ic_date_16;
        }
        if (dayOfMonth == 17) {
            return R.drawable.ic_date_17;
        }
        if (dayOfMonth == 18) {
            return R.drawable.ic_date_18;
        }
        if (dayOfMonth == 19) {
            return R.drawable.ic_date_19;
        }
        if (dayOfMonth == 20) {
            return R.drawable.ic_date_20;
        }
        if (dayOfMonth == 21) {
            return R.drawable.ic_date_21;
        }
        if (dayOfMonth == 22) {
            return R.drawable.ic_date_22;
        }
        if (dayOfMonth == 23) {
            return R.drawable.ic_date_23;
        }
        if (dayOfMonth == 24) {
            return R.drawable.ic_date_24;
        }
        if (dayOfMonth == 25) {
            return R.drawable.ic_date_25;
        }
        if (dayOfMonth == 26) {
            return R.drawable.ic_date_26;
        }
        if (dayOfMonth == 27) {
            return R.drawable.ic_date_27;
        }
        if (dayOfMonth == 28) {
            return R.drawable.ic_date_28;
        }
        if (dayOfMonth == 29) {
            return R.drawable.ic_date_29;
        }
        if (dayOfMonth == 30) {
            return R.drawable.ic_date_30;
        }
        return dayOfMonth == 31 ? R.drawable.ic_date_31 : R.drawable.ic_date;
    }

    /**
     * Static, so it is shared by every instance of this fragment, together with the toggling flag
     * below.
     */
    public static final ResetRunnable resetToggleTask = new ResetRunnable(2);
    /**
     * Static, so a toggle in one instance also blocks toggles in any other instance until the flag
     * is cleared.
     */
    public static boolean toggling;

    public final void scheduleLegendUpdate() {
        scheduleLegendUpdate(this);
    }

    /**
     * Debounces legend updates: a pending run is removed before a new one is posted 500 ms later,
     * so repeated calls within that window collapse into one run. The binding must be non-null.
     */
    public static final void scheduleLegendUpdate(CalendarFragment fragment) {
        FragmentCalendarBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ConstraintLayout) binding.root).removeCallbacks(fragment.legendUpdateTask);
        FragmentCalendarBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        ((ConstraintLayout) binding2.root).postDelayed(fragment.legendUpdateTask, (long) 500);
    }

    public final void publishTitle() {
        publishTitle(this);
    }

    /**
     * Writes the subtitle into the activity-scoped AppStateViewModel's searchInput, storing an
     * empty string in place of null. Nothing happens when the fragment has no activity.
     */
    public static final void publishTitle(CalendarFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            MutableLiveData<String> mutableLiveData = ((AppStateViewModel) new ViewModelSource(activity).get(AppStateViewModel.class)).searchInput;
            String subtitle = fragment.getSubtitle();
            if (subtitle == null) subtitle = "";
            mutableLiveData.setValue(subtitle);
        }
    }

}
