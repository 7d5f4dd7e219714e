/*
 * Adapts methods of several list fragments to Kotlin one-argument functions, so one class can be
 * passed as a callback for each of them. kind picks both the receiver's class and the target.
 * Kinds 0 and 8 forward a nullable Boolean filter to AssignmentsFragment or TasksFragment. Kinds 2
 * and 6 check a menu item on ExamsFragment or InstructorsFragment. Kinds 1, 3, 4, 5, 7 and 9 pass
 * a search string to one of six fragments. The receiver given to the constructor must be of the
 * class its kind implies, because every branch casts it.
 */
package app.assignments;

import android.view.MenuItem;

import com.valmevel.torlatix.ui.holidays.HolidaysFragment;

import app.exam.ui.ExamsFragment;

import hf.z_2;

import app.instructors.InstructorsFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.subjects.SubjectsFragment;

import app.tasks.bind.TasksFragment;

public final class FragmentCallbackAdapter extends tf.i_2 implements Function1 {
    /**
     * Fixed at construction and read by both invoke and onSearchQueryChanged to pick the target.
     */
    public final int kind;

    /**
     * Passes arity 1, the receiver, and a class, method name and JVM signature picked from i.
     * Example: i = 6 gives InstructorsFragment, updateCheckedMenu and updateCheckedMenu(Z)V.
     */
    public FragmentCallbackAdapter(Object obj, int i) {
        super(1, obj, (i == 2 || i == 3) ? ExamsFragment.class : i == 4 ? HolidaysFragment.class : (i == 5 || i == 6) ? InstructorsFragment.class : i == 7 ? SubjectsFragment.class : (i == 8 || i == 9) ? TasksFragment.class : AssignmentsFragment.class, (i == 1 || i == 3 || i == 4 || i == 5 || i == 7 || i == 9) ? "updateSearchQuery" : "updateCheckedMenu", (i == 2 || i == 6) ? "updateCheckedMenu(Z)V" : (i == 1 || i == 3 || i == 4 || i == 5 || i == 7 || i == 9) ? "updateSearchQuery(Ljava/lang/String;)V" : "updateCheckedMenu(Ljava/lang/Boolean;)V");
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.b;
        int i = this.kind;
        switch (i) {
            case 0:
                // Kept boxed, so a null value reaches updateCheckedMenu unchanged, and for
                // AssignmentsFragment a null value checks the show-all item.
                Boolean bool = (Boolean) obj;
                switch (i) {
                    case 0:
                        int defaultFilter = AssignmentsFragment.DEFAULT_FILTER;
                        ((AssignmentsFragment) receiver).updateCheckedMenu(bool);
                        break;
                    default:
                        int defaultId = TasksFragment.DEFAULT_ID;
                        ((TasksFragment) receiver).checkFilterItem(bool);
                        break;
                }
                break;
            case 1:
                onSearchQueryChanged((String) obj);
                break;
            case 2:
                // The value is unboxed here, so a null value throws NullPointerException, unlike
                // kinds 0 and 8.
                boolean checked = (Boolean) obj;
                switch (i) {
                    case 2:
                        int defaultMode = ExamsFragment.DEFAULT_MODE;
                        // For ExamsFragment, true checks the upcoming item and false checks the
                        // all item. A null menu item is skipped.
                        if (checked) {
                            MenuItem menuItem = ((ExamsFragment) receiver).showUpcomingItem;
                            if (menuItem != null) {
                                menuItem.setChecked(true);
                            }
                            break;
                        }
                        if (!checked) {
                            MenuItem menuItem2 = ((ExamsFragment) receiver).showAllItem;
                            if (menuItem2 != null) {
                                menuItem2.setChecked(true);
                            }
                            break;
                        }
                        ((ExamsFragment) receiver).getClass();
                        break;
                    default:
                        int initialMode = InstructorsFragment.initialMode;
                        if (checked) {
                            MenuItem menuItem3 = ((InstructorsFragment) receiver).showCurrentItem;
                            if (menuItem3 != null) {
                                menuItem3.setChecked(true);
                            }
                            break;
                        }
                        if (checked) {
                            ((InstructorsFragment) receiver).getClass();
                            throw new NoWhenBranchMatchedException();
                        }
                        MenuItem menuItem4 = ((InstructorsFragment) receiver).showAllItem;
                        if (menuItem4 != null) {
                            menuItem4.setChecked(true);
                        }
                        break;
                }
                break;
            case 3:
                onSearchQueryChanged((String) obj);
                break;
            case 4:
                onSearchQueryChanged((String) obj);
                break;
            case 5:
                onSearchQueryChanged((String) obj);
                break;
            case 6:
                boolean checked2 = (Boolean) obj;
                // Kind 6 takes the inner default: true checks InstructorsFragment's current item
                // and false checks its all item.
                switch (i) {
                    case 2:
                        int defaultMode = ExamsFragment.DEFAULT_MODE;
                        if (checked2) {
                            MenuItem menuItem5 = ((ExamsFragment) receiver).showUpcomingItem;
                            if (menuItem5 != null) {
                                menuItem5.setChecked(true);
                            }
                            break;
                        }
                        if (!checked2) {
                            MenuItem menuItem6 = ((ExamsFragment) receiver).showAllItem;
                            if (menuItem6 != null) {
                                menuItem6.setChecked(true);
                            }
                            break;
                        }
                        ((ExamsFragment) receiver).getClass();
                        break;
                    default:
                        int initialMode = InstructorsFragment.initialMode;
                        if (checked2) {
                            MenuItem menuItem7 = ((InstructorsFragment) receiver).showCurrentItem;
                            if (menuItem7 != null) {
                                menuItem7.setChecked(true);
                            }
                            break;
                        }
                        if (checked2) {
                            ((InstructorsFragment) receiver).getClass();
                            throw new NoWhenBranchMatchedException();
                        }
                        MenuItem menuItem8 = ((InstructorsFragment) receiver).showAllItem;
                        if (menuItem8 != null) {
                            menuItem8.setChecked(true);
                        }
                        break;
                }
                break;
            case 7:
                onSearchQueryChanged((String) obj);
                break;
            case 8:
                // Kind 8 reaches the inner default and calls TasksFragment.checkFilterItem with
                // the boxed value, null included.
                Boolean bool2 = (Boolean) obj;
                switch (i) {
                    case 0:
                        int defaultFilter = AssignmentsFragment.DEFAULT_FILTER;
                        ((AssignmentsFragment) receiver).updateCheckedMenu(bool2);
                        break;
                    default:
                        int defaultId = TasksFragment.DEFAULT_ID;
                        ((TasksFragment) receiver).checkFilterItem(bool2);
                        break;
                }
                break;
            // Kind 9 and any kind not listed above are treated as search kinds.
            default:
                onSearchQueryChanged((String) obj);
                break;
        }
        return unit;
    }

    /**
     * Sends a search string to the receiver's own search method, chosen by kind. Kind 1 calls
     * AssignmentsFragment.updateSearchQuery, 3 calls ExamsFragment.applySearchQuery, 4 calls
     * HolidaysFragment.updateSearchQuery, 5 calls InstructorsFragment.applySearchQuery and 7 calls
     * SubjectsFragment.setSearchQuery. Kind 9, and any other kind, calls
     * TasksFragment.setSearchQuery.
     */
    public final void onSearchQueryChanged(String str) {
        int i = this.kind;
        Object receiver = this.b;
        switch (i) {
            case 1:
                z_2.p(str, "p0");
                int defaultFilter = AssignmentsFragment.DEFAULT_FILTER;
                ((AssignmentsFragment) receiver).updateSearchQuery(str);
                break;
            case 3:
                z_2.p(str, "p0");
                int examsMode = ExamsFragment.DEFAULT_MODE;
                ((ExamsFragment) receiver).applySearchQuery(str);
                break;
            case 4:
                z_2.p(str, "p0");
                ((HolidaysFragment) receiver).updateSearchQuery(str);
                break;
            case 5:
                z_2.p(str, "p0");
                int instructorsMode = InstructorsFragment.initialMode;
                ((InstructorsFragment) receiver).applySearchQuery(str);
                break;
            case 7:
                z_2.p(str, "p0");
                int subjectsMode = SubjectsFragment.DEFAULT_MODE;
                ((SubjectsFragment) receiver).setSearchQuery(str);
                break;
            // This default also catches unlisted kinds, so such a kind with a receiver that is not
            // a TasksFragment fails on the cast.
            default:
                z_2.p(str, "p0");
                int tasksId = TasksFragment.DEFAULT_ID;
                ((TasksFragment) receiver).setSearchQuery(str);
                break;
        }
    }
}
