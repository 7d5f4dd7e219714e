/*
 * Three shared three-argument rules, chosen by id, derive view state from app state: id 0 gives
 * visibility, id 1 picks a ViewMode, and any other id gives a boolean from the toggle flag, user
 * and semester. Each argument is cast to the type its rule expects.
 */
package app.ui;

import app.torlatix.models.Semester;
import com.google.firebase.auth.FirebaseUser;
import hf.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ViewStateRule extends Lambda implements Function3 {
    public static final ViewStateRule visibilityRule = new ViewStateRule(0);
    public static final ViewStateRule menuRule        = new ViewStateRule(1);
    public static final ViewStateRule enabledRule     = new ViewStateRule(2);
    public final int id;

    public ViewStateRule(int id) {
        super(3);
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (id){
            case 0: {

                Boolean visibilityEnabled = (Boolean) p1;
                DrawerScreen screen = (DrawerScreen) p2;
                ViewType mode = (ViewType) p3;
                  // False only when the flag is not TRUE, the screen is CALENDAR and the mode is
                  // AGENDA; any other combination is true.
                  return Intrinsics.areEqual(visibilityEnabled, Boolean.TRUE) || screen != DrawerScreen.CALENDAR || mode != ViewType.AGENDA;


            }
            case 1: {

                DrawerScreen drawerScreen = (DrawerScreen) p1;
                ViewType viewType = (ViewType) p2;
                final Boolean applyFilters = (Boolean) p3;
                // Screens are told apart by their position in DrawerScreen; a missing screen falls back to MENU.
                switch (drawerScreen == null ? -1 : drawerScreen.ordinal()) {
                    // Ordinal 0 picks AGENDA or TIMETABLE by view type; ordinals 1 to 3 give MENU
                    // when applyFilters is TRUE and their own list mode otherwise, so ordinal 2
                    // with null filters gives EXAMS.
                    case 0:
                        if (viewType == ViewType.AGENDA) {
                            return ViewMode.AGENDA;
                        } else return ViewMode.TIMETABLE;
                    case 1:
                        if (Intrinsics.areEqual(applyFilters, Boolean.TRUE))
                            return ViewMode.MENU;
                        else return ViewMode.ASSIGNMENTS;
                    case 2:
                        if (Intrinsics.areEqual(applyFilters, Boolean.TRUE))
                            return ViewMode.MENU;
                        else return ViewMode.EXAMS;
                    case 3:
                        if (Intrinsics.areEqual(applyFilters, Boolean.TRUE))
                            return ViewMode.MENU;
                        else return ViewMode.TASKS;

                    default:
                        return ViewMode.MENU;
                }
            }
            default: {

                Boolean filterToggling = (Boolean) p1;
                FirebaseUser credential = (FirebaseUser) p2;
                Semester currentSemester = (Semester) p3;
                // True only when the toggle flag is not TRUE and either no user is signed in or
                // there is no current semester; a signed-in user with a null semester and the flag
                // false gives true.
                return (!Intrinsics.areEqual(filterToggling, Boolean.TRUE) && (credential == null || currentSemester == null));

            }
        }
    }
}
