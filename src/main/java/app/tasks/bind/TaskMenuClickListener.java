/*
 * Handles clicks on a task row through its TaskViewHolder, chosen by kind. Kind 0 opens a popup
 * menu whose toggle items are titled from the task's current completed and flagged state, and it
 * routes menu clicks to a CallbackDispatcher on the same holder. Any other kind opens
 * AddTaskActivity in VIEWING mode for the holder's task. It starts the activity from the
 * listener's host fragment, whose type is picked by the ItemClickHandler's caseIndex.
 */
package app.tasks.bind;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;

import app.planner.cards.AgendaFragment;
import app.planner.cards.ItemClickHandler;
import app.ui.EditMode;
import app.ui.sidesheet.CallbackDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class TaskMenuClickListener implements View.OnClickListener {
    public final TaskViewHolder owner;
    public final int kind;

    public TaskMenuClickListener(TaskViewHolder v, int kind) { this.owner = v; this.kind = kind; }

    @Override
    public final void onClick(View view) {
        TaskViewHolder owner = this.owner;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The popup is anchored to the clicked view.
                PopupMenu pop = new PopupMenu(view.getContext(), view);

                pop.getMenuInflater().inflate(R.menu.menu_task_object, pop.getMenu());
                // Titles are set on every click, so they match the task state at that moment; a
                // null task gets the mark-as-completed label.
                pop.getMenu().findItem(R.id.action_toggleCompleted).setTitle(owner.task != null && owner.task.isCompleted ? R.string.action_markAsUncompleted : R.string.action_markAsCompleted);
                // A null task likewise gets the add-flag label.
                pop.getMenu().findItem(R.id.action_toggleFlagged).setTitle(owner.task != null && owner.task.isFlagged ? R.string.action_removeFlag : R.string.action_addFlag);
                // Menu item clicks are handled by kind 1 of CallbackDispatcher for this holder.
                pop.setOnMenuItemClickListener(new CallbackDispatcher(owner, 1));
                pop.show();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Nothing happens when the task or the listener is null.
                if (owner.task != null) {

                    TaskActionListener listener = owner.listener;
                    if (listener != null) {

                        ItemClickHandler h = (ItemClickHandler) listener;
                        int caseIndex = h.caseIndex;

                        androidx.fragment.app.Fragment host = h.host;

                        switch (caseIndex) {
                            case 0: {
                                // caseIndex 0 means the host must be an AgendaFragment; otherwise
                                // the cast throws.
                                AgendaFragment f = (AgendaFragment) host;
                                androidx.fragment.app.FragmentActivity act = f.getActivity();
                                // A fragment not attached to an activity returns null here, and
                                // then no intent is started.
                                if (act != null) {

                                    // The mode and the task travel under the keys __arg_mode and
                                    // __arg_task, and the receiving activity must read the same
                                    // keys.
                                    Intent intent = new Intent(act, AddTaskActivity.class)
                                            .putExtra("__arg_mode", EditMode.VIEWING)
                                            .putExtra("__arg_task", owner.task);
                                    f.startActivity(intent);
                                    break;

                                }
                                break;
                            }

                            default: {
                                // Any other caseIndex assumes a TasksFragment host; the steps are
                                // otherwise the same as above.
                                TasksFragment f = (TasksFragment) host;
                                androidx.fragment.app.FragmentActivity act = f.getActivity();
                                if (act != null) {

                                    Intent intent = new Intent(act, AddTaskActivity.class)
                                            .putExtra("__arg_mode", EditMode.VIEWING)
                                            .putExtra("__arg_task", owner.task);
                                    f.startActivity(intent);
                                    break;

                                }
                                break;
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
