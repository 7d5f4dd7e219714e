/*
 * Runs a deferred action for a TaskViewHolder, chosen by kind. Kinds 0 and 1 both pass the
 * holder's task to its listener's onItemClick. Any other kind toggles the task's flag. For the
 * toggle, the listener is cast to ItemClickHandler, and its caseIndex decides whether the host
 * fragment is an AgendaFragment (0) or a TasksFragment (any other value).
 */
package app.tasks.bind;

import app.draft.AppUtils;
import app.planner.cards.AgendaFragment;
import app.planner.cards.ItemClickHandler;
import app.torlatix.models.Task2;

import kotlin.jvm.internal.Intrinsics;

public final class TaskCompletionRunnable implements Runnable {
    public final int kind;
    public final TaskViewHolder owner;

    public TaskCompletionRunnable(TaskViewHolder owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Throws if owner is null, before the listener is touched.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((ItemClickHandler) owner.listener).onItemClick((Task2) owner.task);
                return;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((ItemClickHandler) owner.listener).onItemClick((Task2) owner.task);
                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                TaskActionListener listener = owner.listener;
                Task2 t = owner.task;
                // The flag state is read once before the toggle, and it sets the direction: a
                // flagged task is unflagged and an unflagged one is flagged.
                boolean flagged = t.isFlagged;


                ItemClickHandler h = (ItemClickHandler) listener;
                int caseIndex = h.caseIndex;

                androidx.fragment.app.Fragment host = h.host;

                // Both branches cast the host, call getViewModel, and then toggle the flag the
                // same way. The cast throws if the host type does not match caseIndex.
                switch (caseIndex) {
                    case 0: {
                        AgendaFragment f = (AgendaFragment) host;
                        int loaderId = AgendaFragment.LOADER_ID;
                        f.getViewModel();

                        if (flagged) {

                            AppUtils.unflagTodo(t);

                        } else {

                            AppUtils.flagTodo(t);

                        }
                        break;
                    }

                    default: {
                        TasksFragment f = (TasksFragment) host;
                        int defaultId = TasksFragment.DEFAULT_ID;
                        f.getViewModel();

                        if (flagged) {

                            AppUtils.unflagTodo(t);

                        } else {

                            AppUtils.flagTodo(t);

                        }
                        break;
                    }
                }
                return;
            }
        }
    }
}
