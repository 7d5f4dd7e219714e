/*
 * Toggles a task's completion from a list click through PlannerActions: a completed task is
 * unmarked and any other is marked. caseIndex only chooses the host cast, AgendaFragment for 0 and
 * TasksFragment otherwise, so a host of the other type makes the cast throw ClassCastException.
 */
package app.planner.cards;

import androidx.fragment.app.Fragment;

import app.actions.PlannerActions;
import app.assignments.ListEntry;
import app.exam.ui.ExamListener;
import app.torlatix.models.Task2;
import app.tasks.bind.TaskActionListener;
import app.tasks.bind.TasksFragment;

public final class ItemClickHandler implements ExamListener, TaskActionListener, ListEntry {
   public final int caseIndex;
   public final Fragment host;

   public ItemClickHandler(Fragment host, int caseIndex) {
      this.caseIndex = caseIndex;
      this.host = host;
   }

   public void onItemClick(Task2 task) {
      // Completion is read once before the switch, so either branch acts on the state at click
      // time.
      boolean completed = task.isCompleted;
      int index = this.caseIndex;
      Fragment owner = this.host;
      switch(index) {
      case 0:
         AgendaFragment agenda = (AgendaFragment)owner;
         int loaderId = AgendaFragment.LOADER_ID;
         agenda.getViewModel();
         if (completed) {
            PlannerActions.unmarkTodoCompleted(task);
            return;
         }

         PlannerActions.markTodoCompleted(task);
         return;
      default:
         TasksFragment tasks = (TasksFragment)owner;
         int defaultId = TasksFragment.DEFAULT_ID;
         tasks.getViewModel();
         if (completed) {
            PlannerActions.unmarkTodoCompleted(task);
            return;
         }

         PlannerActions.markTodoCompleted(task);
      }
   }
}
