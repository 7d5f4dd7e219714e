/*
 * Drives the main activity's UI from observed values: each instance is bound to one MainActivity,
 * and its $arity picks the reaction invoke runs for the incoming value. Boolean, Integer and
 * String payloads are routed to the matching apply overload, which switches on $arity again, so
 * the case numbers in invoke and in each apply must agree. Screen changes lazily build and cache
 * fragments in the activity's fields, post the swap through the activity's handler and push title,
 * app-bar and menu data into the shared view model; other cases toggle views, menu items, the FAB
 * and the avatar image.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.assignments.AssignmentsFragment;
import asyncqueue.TaskRunnable;
import attendance.AttendanceFragment;
import app.calendar.CalendarFragment;
import app.core.SharedUtils;
import app.exam.ui.ExamsFragment;
import app.grades.GradesFragment;
import app.instructors.InstructorsFragment;
import app.torlatix.models.Avatar;
import ui.semesters.SemestersFragment;
import ui.subjects.SubjectsFragment;
import app.tasks.bind.TasksFragment;
import util.AppUtils;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;

public final class MainActivityCallback extends tf.j_2 implements sf.l_2 {
    /**
     * Selects the reaction; values with no explicit case in invoke fall through to apply(String),
     * whose default branch sets the initials letter.
     */
    public final int $arity;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int arity) {
        super(1);
        this.$arity = arity;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final MainActivity activity = this.activity;
        switch (this.$arity) {
            case 0:
                apply((Boolean) p0);
                return unit;
            case 1:
                apply((Integer) p0);
                return unit;
            case 2:
                // Unwinds one level per call in a fixed order: a true errorMessage is reset to
                // false first, otherwise getSettingsLive() is moved to CALENDAR, otherwise
                // getThemeLive() is moved to AGENDA; e.g. starting from an error on the tasks
                // screen in timetable view, three calls clear the error, go to CALENDAR, then to
                // AGENDA, and a fourth call does nothing.
                if (Boolean.TRUE.equals(activity.getViewModel().errorMessage.getValue())) {
                    activity.getViewModel().errorMessage.setValue(Boolean.FALSE);
                } else if (activity.getViewModel().getSettingsLive().getValue() != DrawerScreen.CALENDAR) {
                    activity.getViewModel().getSettingsLive().setValue(DrawerScreen.CALENDAR);
                } else if (activity.getViewModel().getThemeLive().getValue() != ViewType.AGENDA) {
                    activity.getViewModel().getThemeLive().setValue(ViewType.AGENDA);
                }
                return unit;
            case 3:
                apply((String) p0);
                return unit;
            case 4: {
                final DrawerScreen screen = (DrawerScreen) p0;
                BaseFragment fragment;
                // cases are the ordinals of DrawerScreen
                switch (screen == null ? -1 : screen.ordinal()) {
                    case 0:
                        if (activity.calendarFragment == null) {
                            activity.calendarFragment = new CalendarFragment();
                        }
                        fragment = activity.calendarFragment;
                        break;
                    case 1:
                        if (activity.assignmentsFragment == null) {
                            activity.assignmentsFragment = new AssignmentsFragment();
                        }
                        fragment = activity.assignmentsFragment;
                        break;
                    case 2:
                        if (activity.examsFragment == null) {
                            activity.examsFragment = new ExamsFragment();
                        }
                        fragment = activity.examsFragment;
                        break;
                    case 6:
                        if (activity.instructorsFragment == null) {
                            activity.instructorsFragment = new InstructorsFragment();
                        }
                        fragment = activity.instructorsFragment;
                        break;
                    case 4:
                        if (activity.semestersFragment == null) {
                            activity.semestersFragment = new SemestersFragment();
                        }
                        fragment = activity.semestersFragment;
                        break;
                    case 5:
                        if (activity.subjectsFragment == null) {
                            activity.subjectsFragment = new SubjectsFragment();
                        }
                        fragment = activity.subjectsFragment;
                        break;
                    case 3:
                        if (activity.tasksFragment == null) {
                            activity.tasksFragment = new TasksFragment();
                        }
                        fragment = activity.tasksFragment;
                        break;
                    case 7:
                        if (activity.gradesFragment == null) {
                            activity.gradesFragment = new GradesFragment();
                        }
                        fragment = activity.gradesFragment;
                        break;
                    case 8:
                        if (activity.attendanceFragment == null) {
                            activity.attendanceFragment = new AttendanceFragment();
                        }
                        fragment = activity.attendanceFragment;
                        break;
                    default:
                        return unit;
                }
                // The swap runs as a task on the activity's handler, delayed 300 ms when
                // findTimetableFragment() returns a fragment and 0 ms otherwise; the view model
                // updates below are not deferred this way.
                final TaskRunnable task = new TaskRunnable(12, activity, fragment);
                if (activity.findTimetableFragment() == null) {
                    activity.getHandler().postDelayed(task, 0L);
                } else {
                    activity.getHandler().postDelayed(task, 300L);
                }
                androidx.lifecycle.MutableLiveData titleData = activity.getViewModel().searchInput;
                String title;
                // A nonzero nav icon resource id is resolved to a string for the title; otherwise
                // the fragment's subtitle is used, with null turned into an empty string so
                // searchInput never receives null from this path.
                if (fragment.getNavIconResId() != 0) {
                    title = SharedUtils.getResourceHelper().getString(fragment.getNavIconResId());
                } else {
                    title = fragment.getSubtitle();
                    if (title == null) {
                        title = "";
                    }
                }
                titleData.setValue(title);
                // Copies hasAppBar into loading, the title resource id into selectedItem, the menu
                // resource id into count and shouldShowBackButton into requiresSemester, then logs
                // the screen view.
                activity.getViewModel().loading.setValue(fragment.hasAppBar);
                activity.getViewModel().selectedItem.setValue(fragment.getTitleResId());
                activity.getViewModel().count.setValue(fragment.getMenuResId());
                activity.getViewModel().requiresSemester = fragment.shouldShowBackButton();
                activity.logScreenView(false);
                return unit;
            }
            case 5: {
                final ViewType viewType = (ViewType) p0;
                // The toggle item advertises the view it switches to: AGENDA shows the timetable
                // title and icon, and any other value, null included, shows agenda. The item is
                // looked up again for the icon, and whenever a lookup returns null that step is
                // skipped.
                final MenuItem findToggleCalendarMenuItem = AppUtils.findToggleCalendarMenuItem(activity);
                if (findToggleCalendarMenuItem != null) {
                    findToggleCalendarMenuItem.setTitle(viewType == ViewType.AGENDA ? R.string.word_timetable : R.string.word_agenda);
                }
                final MenuItem findToggleCalendarMenuItem2 = AppUtils.findToggleCalendarMenuItem(activity);
                if (findToggleCalendarMenuItem2 != null) {
                    findToggleCalendarMenuItem2.setIcon(viewType == ViewType.AGENDA ? R.drawable.ic_action_timetable : R.drawable.ic_action_agenda);
                }
                activity.logScreenView(false);
                return unit;
            }
            case 6:
                apply((Boolean) p0);
                return unit;
            case 7:
                apply((Boolean) p0);
                return unit;
            case 8:
                apply((Boolean) p0);
                return unit;
            case 9:
                apply((Boolean) p0);
                return unit;
            case 10:
                apply((Boolean) p0);
                return unit;
            case 11:
                apply((Integer) p0);
                return unit;
            case 12:
                apply((Integer) p0);
                return unit;
            case 13:
                apply((Boolean) p0);
                return unit;
            case 14:
                apply((Boolean) p0);
                return unit;
            case 15:
                apply((Boolean) p0);
                return unit;
            case 16:
                apply((Boolean) p0);
                return unit;
            case 17:
                apply((Boolean) p0);
                return unit;
            case 18: {
                // A null avatar clears the logo image; otherwise Coil loads avatar.image into it,
                // using placeholderRes both while loading and on error and the same cacheKey for
                // the disk and memory caches. Without a logoImage view nothing happens.
                final Avatar avatar = (Avatar) p0;
                if (avatar == null) {
                    ImageView imageView = activity.getBinding().logoImage;
                    if (imageView != null) {
                        imageView.setImageDrawable(null);
                    }
                } else {
                    ImageView imageView = activity.getBinding().logoImage;
                    if (imageView != null) {
                        Object data = avatar.image;
                        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
                        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(imageView.getContext());
                        request.data(data);
                        request.target(imageView);
                        int placeholderRes = avatar.placeholderRes;
                        request.placeholder(placeholderRes);
                        request.error(placeholderRes);
                        request.diskCacheKey(avatar.cacheKey).memoryCacheKey(avatar.cacheKey);
                        imageLoader.enqueue(request.build());
                    }
                }
                return unit;
            }
            default:
                // Covers every $arity not listed above, which apply(String) handles by setting the
                // initials letter.
                apply((String) p0);
                return unit;
        }
    }

    /**
     * Handles the Boolean-valued cases; 17 and any other unlisted value reach the default branch,
     * which shows or hides primaryButton.
     */
    public final void apply(final Boolean p1) {
        final MainActivity activity = this.activity;
        switch (this.$arity) {
            case 0: {
                final androidx.activity.OnBackPressedCallback onBackPressedCallback = activity.onBackPressedCallback;
                // The back callback is enabled exactly while the observed flag is true.
                onBackPressedCallback.setEnabled(p1);
                return;
            }
            case 6: {
                final boolean booleanValue = p1;
                final MenuItem findToggleCalendarMenuItem = AppUtils.findToggleCalendarMenuItem(activity);
                if (findToggleCalendarMenuItem != null) {
                    findToggleCalendarMenuItem.setVisible(booleanValue);
                }
                return;
            }
            case 7:
                AppUtils.setPollMenuVisible(activity, p1);
                return;
            case 8:
                // Schedules idleTask on idleTimer one second out whenever a value arrives,
                // whatever that value is.
                activity.idleTimer.schedule(activity.idleTask, 1000L);
                return;
            case 9:
                // A null value is ignored. When the value is false and a repository is present,
                // fab5 is clicked programmatically; without a repository an o7.b_2 dialog builder
                // is given the setupFailed title and message resources and an action_understand
                // entry with a null listener.
                if (p1 != null) {
                    if (!p1) {
                        if (activity.getViewModel().getRepository().getValue() != null) {
                            activity.mainFabsBinding.fab5.callOnClick();
                        } else {
                            final o7.b_2 alertDialogBuilder = new o7.b_2(activity);
                            alertDialogBuilder.w(R.string.title_setupFailed);
                            alertDialogBuilder.m(R.string.msg_setupFailed);
                            alertDialogBuilder.s(R.string.action_understand, null);
                            alertDialogBuilder.k();
                        }
                    }
                    // The progress indicator is visible only while the value is true, and fab5
                    // gets the add icon only when false; resource 0 is passed while true.
                    final View circularProgressIndicator = activity.mainFabsBinding.progress;
                    circularProgressIndicator.setVisibility(p1 ? View.VISIBLE : View.GONE);
                    int imageResource = !p1 ? R.drawable.ic_action_add : 0;
                    activity.mainFabsBinding.fab5.setImageResource(imageResource);
                }
                return;
            case 10:
                if (p1) {
                    activity.mainFabsBinding.fab5.show();
                } else {
                    activity.mainFabsBinding.fab5.hide();
                }
                return;
            case 13: {
                // Cases 13 to 15 and the default map true to VISIBLE and false to GONE on
                // logoImage, initialsIcon, avatarImage and primaryButton respectively, skipping
                // the step when the binding has no such view.
                final View avatar = activity.getBinding().logoImage;
                if (avatar != null) {
                    avatar.setVisibility(p1 ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 14: {
                final View letterIcon = activity.getBinding().initialsIcon;
                if (letterIcon != null) {
                    letterIcon.setVisibility(p1 ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 15: {
                final View subtitleView = activity.getBinding().avatarImage;
                if (subtitleView != null) {
                    subtitleView.setVisibility(p1 ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 16: {
                final View premiumItem = activity.getBinding().primaryButton;
                if (premiumItem != null) {
                    // The content description is set first because the tooltip is copied from it
                    // afterwards; true reads title_premiumMember and false reads title_goPremium.
                    premiumItem.setContentDescription(activity.getString(p1 ? R.string.title_premiumMember
                            : R.string.title_goPremium));
                }
                final View premiumItem2 = activity.getBinding().primaryButton;
                if (premiumItem2 != null) {
                    AppUtils.setTooltipTextCompat(premiumItem2, premiumItem2.getContentDescription());
                }
                return;
            }
            default: {
                final View premiumItem = activity.getBinding().primaryButton;
                if (premiumItem != null) {
                    premiumItem.setVisibility(p1 ? View.VISIBLE : View.GONE);
                }
                return;
            }
        }
    }

    /**
     * Handles the Integer-valued cases; 12 and any other unlisted value set the bottom bar's FAB
     * alignment mode, skipped when there is no bottom bar.
     */
    public final void apply(final Integer p1) {
        final MainActivity activity = this.activity;
        switch (this.$arity) {
            case 1: {
                final AppStateViewModel viewModel = activity.getViewModel();
                // Ignores the value and starts a PurchaseSyncJob for the view model, handing the
                // view model's scope to u8.b_2.d0.
                u8.b_2.d0(AppUtils.getViewModelScope(viewModel), null, new PurchaseSyncJob(viewModel), 3);
                return;
            }
            case 11: {
                String string;
                // A null resource id clears fab5's content description and tooltip; otherwise both
                // take the resolved string.
                if (p1 != null) {
                    string = activity.getString(p1);
                } else {
                    string = null;
                }
                activity.mainFabsBinding.fab5.setContentDescription(string);
                AppUtils.setTooltipTextCompat(activity.mainFabsBinding.fab5, string);
                return;
            }
            default: {
                final BottomAppBar bottomAppBar = activity.getBinding().bottomBar;
                if (bottomAppBar != null) {
                    bottomAppBar.setFabAlignmentMode(p1);
                }
                return;
            }
        }
    }

    /**
     * Handles the String-valued cases: 3 sets the title on the action bar returned by activity.G()
     * when there is one, and every other value sets the initials letter.
     */
    public final void apply(final String s) {
        final MainActivity activity = this.activity;
        switch (this.$arity) {
            case 3: {
                final androidx.appcompat.app.ActionBar supportActionBar = activity.G();
                if (supportActionBar != null) {
                    supportActionBar.setTitle(s);
                }
                return;
            }
            default: {
                final MaterialLetterIcon letterIcon = activity.getBinding().initialsIcon;
                if (letterIcon != null) {
                    // Passes the result of zf.p_2.E0 on the string as the letter, or null for a
                    // null string.
                    letterIcon.setLetter(s != null ? zf.p_2.E0(s).toString() : null);
                }
                return;
            }
        }
    }
}
