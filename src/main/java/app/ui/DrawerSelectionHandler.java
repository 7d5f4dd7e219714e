/*
 * Keeps the navigation drawer's highlighted items in step with the selected screen and the
 * calendar view type. One class serves two callbacks chosen by $arity: value 0 takes a
 * DrawerScreen, clears all eleven items and selects the one matching that screen, while any other
 * value takes a ViewType and re-evaluates only the agenda and timetable items. Both read state
 * from the host view model or the application and write nothing but the selection flags of the
 * binding's DrawerItem views.
 */
package app.ui;

import com.valmevel.torlatix.ui.views.DrawerItem;

import app.binding.DrawerBinding;
import util.AppUtils;

public final class DrawerSelectionHandler extends tf.j_2 implements sf.l_2 {
    /**
     * Chooses the branch in invoke: 0 reacts to screen changes, any other value reacts to ViewType
     * changes.
     */
    public final int $arity;
    public final DrawerBinding binding;
    public final PlannerViewModel host;

    public DrawerSelectionHandler(final DrawerBinding binding, final PlannerViewModel host, final int arity) {
        super(1);
        this.$arity = arity;
        this.binding = binding;
        this.host = host;
    }

    @Override
    public final Object invoke(final Object p0) {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final PlannerViewModel host = this.host;
        final DrawerBinding binding = this.binding;
        switch (this.$arity) {
            case 0: {
                final DrawerScreen screen = (DrawerScreen) p0;
                // Everything is cleared first so that at most one screen item, plus at most one
                // calendar sub-item, stays selected after the switch; a null screen maps to -1 and
                // leaves every item cleared.
                binding.calendarItem.setSelected(false);
                final DrawerItem agendaItem = binding.agendaItem;
                agendaItem.setSelected(false);
                final DrawerItem timetableItem = binding.timetableItem;
                timetableItem.setSelected(false);
                final DrawerItem assignmentsItem = binding.assignmentsItem;
                assignmentsItem.setSelected(false);
                final DrawerItem examsItem = binding.examsItem;
                examsItem.setSelected(false);
                final DrawerItem instructorsItem = binding.instructorsItem;
                instructorsItem.setSelected(false);
                final DrawerItem semestersItem = binding.semestersItem;
                semestersItem.setSelected(false);
                final DrawerItem subjectsItem = binding.subjectsItem;
                subjectsItem.setSelected(false);
                final DrawerItem tasksItem = binding.tasksItem;
                tasksItem.setSelected(false);
                final DrawerItem gradesItem = binding.gradesItem;
                gradesItem.setSelected(false);
                final DrawerItem attendanceItem = binding.attendanceItem;
                attendanceItem.setSelected(false);
                // cases are the ordinals of DrawerScreen
                switch (screen == null ? -1 : screen.ordinal()) {
                    case 0: {
                        binding.calendarItem.setSelected(true);
                        // The calendar screen also highlights whichever of agenda or timetable
                        // matches the view type held in the application's selectionState, so
                        // entering the calendar restores the sub-item; e.g. a stored TIMETABLE
                        // leaves calendar and timetable selected together and agenda off.
                        agendaItem.setSelected(((androidx.lifecycle.MutableLiveData) AppUtils.getApplication(host).selectionState.getValue()).getValue() == ViewType.AGENDA);
                        timetableItem.setSelected(((androidx.lifecycle.MutableLiveData) AppUtils.getApplication(host).selectionState.getValue()).getValue() == ViewType.TIMETABLE);
                        break;
                    }
                    case 1:
                        assignmentsItem.setSelected(true);
                        break;
                    case 2:
                        examsItem.setSelected(true);
                        break;
                    case 6:
                        instructorsItem.setSelected(true);
                        break;
                    case 4:
                        semestersItem.setSelected(true);
                        break;
                    case 5:
                        subjectsItem.setSelected(true);
                        break;
                    case 3:
                        tasksItem.setSelected(true);
                        break;
                    case 7:
                        gradesItem.setSelected(true);
                        break;
                    case 8:
                        attendanceItem.setSelected(true);
                        break;
                    default:
                        break;
                }
                return unit;
            }
            default: {
                // Runs when the calendar view type changes: both sub-items are cleared, then one
                // is re-selected only while the host's selected item is CALENDAR, so a view change
                // on another screen leaves them off; a null view also leaves both cleared.
                final ViewType view = (ViewType) p0;
                binding.agendaItem.setSelected(false);
                final DrawerItem timetableItem = binding.timetableItem;
                timetableItem.setSelected(false);
                if (host.getSelectedItem().getValue() == DrawerScreen.CALENDAR) {
                    final boolean agendaSelected = view == ViewType.AGENDA;
                    binding.agendaItem.setSelected(agendaSelected);
                    timetableItem.setSelected(view == ViewType.TIMETABLE);
                }
                return unit;
            }
        }
    }
}
