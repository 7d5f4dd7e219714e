/*
 * Reads owner.listItem and owner.assignment when run, not when the task is built. It casts the
 * entry to ItemClickHandler and its host to AssignmentsFragment for caseIndex 0, or to
 * AgendaFragment otherwise, and calls getViewModel on it. It then calls the AssignmentActions
 * method that flips the chosen flag. Both hosts reach the same AssignmentActions calls, so the
 * caseIndex branch changes only which fragment type is expected.
 */
package app.assignments;

import app.planner.cards.AgendaFragment;
import app.planner.cards.ItemClickHandler;
import data.AssignmentActions;
import app.torlatix.models.Assignment;

/**
 * Toggles an assignment's completed state (kind 0) or its important state
 * (any other kind) for the fragment that hosts the list.
 */
public final class ToggleStatusTask implements Runnable {
     /**
      * The value 0 selects the completed toggle, and every other value selects the important
      * toggle.
      */
     public final int kind;

     public ToggleStatusTask(AssignmentViewHolder owner, int kind) {
         this.kind = kind;
         this.owner = owner;
     }

    @Override
    public final void run() {
        AssignmentViewHolder owner = this.owner;
        switch (kind) {
            case 0: {
                ListEntry listItem = owner.listItem;
                Assignment assignment = owner.assignment;
                // There is no null check here. run needs a bound assignment and an
                // ItemClickHandler listItem, or it throws NullPointerException or
                // ClassCastException.
                ItemClickHandler handler = (ItemClickHandler) listItem;
                // The flag is read before the change, so a completed assignment is marked
                // incomplete and an incomplete one is marked completed.
                boolean completed = assignment.isCompleted;
                switch (handler.caseIndex) {
                    case 0: {
                        AssignmentsFragment fragment = (AssignmentsFragment) handler.host;
                        fragment.getViewModel();
                        if (completed) AssignmentActions.markTaskIncomplete(assignment);
                        else AssignmentActions.markTaskCompleted(assignment);
                        break;
                    }
                    default: {
                        AgendaFragment fragment = (AgendaFragment) handler.host;
                        fragment.getViewModel();
                        if (completed) AssignmentActions.markTaskIncomplete(assignment);
                        else AssignmentActions.markTaskCompleted(assignment);
                        break;
                    }
                }
                break;
            }
            default: {
                ListEntry listItem = owner.listItem;
                Assignment assignment = owner.assignment;
                ItemClickHandler handler = (ItemClickHandler) listItem;
                // Same pattern: important true leads to clearTaskImportant, and false leads to
                // setTaskImportant.
                boolean important = assignment.isImportant;
                switch (handler.caseIndex) {
                    case 0: {
                        AssignmentsFragment fragment = (AssignmentsFragment) handler.host;
                        fragment.getViewModel();
                        if (important) AssignmentActions.clearTaskImportant(assignment);
                        else AssignmentActions.setTaskImportant(assignment);
                        break;
                    }
                    default: {
                        AgendaFragment fragment = (AgendaFragment) handler.host;
                        fragment.getViewModel();
                        if (important) AssignmentActions.clearTaskImportant(assignment);
                        else AssignmentActions.setTaskImportant(assignment);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Holder that is read each time run executes, so the task acts on whatever assignment is bound
     * at that moment.
     */
    public final AssignmentViewHolder owner;
}
