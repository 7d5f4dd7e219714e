/*
 * Reacts to taps on an assignment row, reading the holder's fields at click time rather than at
 * construction. For the overflow button it builds a menu from menu_assignment_object and retitles
 * the completed and star items from the bound assignment's flags. It then hands menu clicks to a
 * ClickDispatcher holding the same holder and shows the menu. For a row tap it treats the holder's
 * listItem as an ItemClickHandler to reach the hosting fragment. It then starts
 * AddAssignmentActivity in viewing mode with the assignment as an extra.
 */
package app.assignments;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;

import app.planner.cards.AgendaFragment;
import app.planner.cards.ItemClickHandler;
import app.listeners.ClickDispatcher;
import app.torlatix.models.Assignment;
import r9.b_2;
import app.ui.EditMode;

/**
 * Handles clicks on an assignment row: the overflow button (kind 0) opens the
 * item's popup menu, the row itself (any other kind) opens the assignment.
 */
public final class RowClickListener implements View.OnClickListener {
     /**
      * The value 0 selects the menu path, and every other value selects the open-assignment path.
      */
     public final int kind;

     public RowClickListener(AssignmentViewHolder owner, int kind) {
         this.kind = kind;
         this.owner = owner;
     }

    @Override
    public final void onClick(View view) {
        Assignment data;
        AssignmentViewHolder owner = this.owner;
        switch (kind) {
            case 0: {
                // Will respond if we click on menu button.
                b_2 popup = new b_2(view.getContext(), view);
                popup.n().inflate(R.menu.menu_assignment_object, popup.c);

                MenuItem completed = popup.c.findItem(R.id.action_toggleCompleted);
                data = owner.assignment;
                // A null assignment counts as not completed. Example: isCompleted true gives
                // action_markAsUncompleted, while false or null gives action_markAsCompleted.
                completed.setTitle(data != null && data.isCompleted ? R.string.action_markAsUncompleted : R.string.action_markAsCompleted);

                MenuItem important = popup.c.findItem(R.id.action_toggleImportant);
                data = owner.assignment;
                // The star item follows the same rule: an important assignment offers
                // action_removeStar, and anything else offers action_addStar.
                important.setTitle(data != null && data.isImportant ? R.string.action_removeStar : R.string.action_addStar);

                // Pass the target holder.
                popup.f = new ClickDispatcher(owner, 6);
                popup.C();
                break;
            }
            default: {
                // Will respond if we click the holder.
                data = owner.assignment;
                // With no bound assignment or no listItem, the tap is ignored silently.
                if (data != null) {
                    ListEntry listItem = owner.listItem;
                    if (listItem != null) {
                        // This cast assumes any listItem reaching here is an ItemClickHandler; any
                        // other ListEntry type throws ClassCastException.
                        ItemClickHandler handler = (ItemClickHandler) listItem;
                        int caseIndex;
                        // A caseIndex of 0 means the host is an AssignmentsFragment, and any other
                        // value is treated as an AgendaFragment. A host of the other type fails
                        // the cast.
                        switch (caseIndex = handler.caseIndex) {
                            case 0: {
                                AssignmentsFragment fragment = (AssignmentsFragment) handler.host;
                                FragmentActivity activity = fragment.getActivity();
                                // getActivity returns null when the fragment is not attached. The
                                // click is then dropped instead of building an Intent without a
                                // context.
                                if (activity == null) break;
                                // Both branches send the same extras, mode VIEWING and the
                                // assignment under "_arg__assignment", so the started activity
                                // gets identical input from either host.
                                fragment.startActivity(new Intent(activity, AddAssignmentActivity.class)
                                        .putExtra("_arg__mode", EditMode.VIEWING)
                                        .putExtra("_arg__assignment", data));
                                break;
                            }
                            default: {
                                AgendaFragment fragment = (AgendaFragment) handler.host;
                                FragmentActivity activity = fragment.getActivity();
                                if (activity == null) break;

                                fragment.startActivity(new Intent(activity, AddAssignmentActivity.class)
                                        .putExtra("_arg__mode", EditMode.VIEWING)
                                        .putExtra("_arg__assignment", data));
                                break;
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Holder whose fields are read on every click. The constructor sets it once.
     */
    public final AssignmentViewHolder owner;
}
