/*
 * Handles the three click targets of an exam row, chosen by kind: 0 opens the row's popup menu, 1
 * opens the exam read-only in AddExamActivity, and any other kind opens the exam's location
 * through AppUtils.openUrl. Kinds other than 0 act only when the holder has both an exam and a
 * listener. They reach the hosting screen by casting that listener to ItemClickHandler and
 * branching on its caseIndex: 0 means an AgendaFragment host and any other value means an
 * ExamsFragment host.
 */
package app.exam.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.exams.AddExamActivity;

import app.listeners.ClickDispatcher;
import app.planner.cards.AgendaFragment;
import app.planner.cards.ItemClickHandler;
import app.lang.Helpers;
import androidx.appcompat.widget.PopupMenu;
import app.torlatix.models.Exam;
import app.ui.EditMode;
import app.util.AppUtils;

public final class ExamClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; any value other than 0 or 1 takes the link branch.
     */
    public final int kind;
    public final ExamViewHolder owner;

    public ExamClickListener(ExamViewHolder addItemViewHolder, int i) {
        this.kind = i;
        this.owner = addItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ExamViewHolder holder = this.owner;
                Helpers.checkParameter(holder, "this$0");
                // The popup is anchored to the clicked view, and each chosen item is handed to a
                // ClickDispatcher built on the holder with kind 13.
                PopupMenu menuPopup = new PopupMenu(view.getContext(), view);
                menuPopup.getMenuInflater().inflate(R.menu.menu_exam_object, menuPopup.getMenu());
                menuPopup.setOnMenuItemClickListener(new ClickDispatcher(holder, 13)::onMenuItemClick);
                menuPopup.show();
                return;
            }
            case 1: {
                ExamViewHolder holder2 = this.owner;
                Helpers.checkParameter(holder2, "this$0");
                Exam exam = holder2.exam;
                if (exam != null) {
                    ExamListener clickTarget = holder2.listener;
                    if (clickTarget != null) {
                        // Requires the holder's listener to be an ItemClickHandler, because its
                        // host fragment is what starts the activity.
                        ItemClickHandler handler = (ItemClickHandler) clickTarget;
                        int handlerKind = handler.caseIndex;
                        Fragment fragment = handler.host;
                        switch (handlerKind) {
                            case 0: {
                                Fragment homeFragment = (AgendaFragment) fragment;
                                FragmentActivity activity = homeFragment.getActivity();
                                // A detached AgendaFragment has no activity, so the click is
                                // dropped instead of failing.
                                if (activity == null) {
                                    break;
                                }
                                homeFragment.startActivity(new Intent(activity, AddExamActivity.class)
                                        .putExtra("__arg_mode", EditMode.VIEWING).putExtra("__arg_exam", exam));
                                break;
                            }
                            default: {
                                Fragment examsFragment = (ExamsFragment) fragment;
                                // Unlike the agenda branch, requireActivity throws
                                // IllegalStateException when the fragment is detached.
                                FragmentActivity activity = examsFragment.requireActivity();
                                examsFragment.startActivity(new Intent(activity, AddExamActivity.class)
                                        .putExtra("__arg_mode", EditMode.VIEWING).putExtra("__arg_exam", exam));
                                break;
                            }
                        }
                    }
                }
                return;
            }
            default: {
                ExamViewHolder viewHolder = this.owner;
                Helpers.checkParameter(viewHolder, "this$0");
                Exam exam = viewHolder.exam;
                if (exam != null) {
                    String link = exam.location;
                    // A null location, or one that AppUtils.isUrl rejects, skips the whole branch,
                    // so only text that passes the URL check is ever opened.
                    if (link != null && AppUtils.isUrl(link)) {
                        ExamListener clickTarget2 = viewHolder.listener;
                        if (clickTarget2 != null) {
                            Exam current = viewHolder.exam;
                            Helpers.checkNotNull(current);
                            ItemClickHandler handler = (ItemClickHandler) clickTarget2;
                            String url = current.location;
                            int handlerKind = handler.caseIndex;
                            Fragment fragment = handler.host;
                            switch (handlerKind) {
                                case 0: {
                                    Helpers.checkParameter(url, "url");
                                    Context context = ((AgendaFragment) fragment).getContext();
                                    // Without an attached context there is nothing to open the
                                    // link from, so the click does nothing.
                                    if (context != null) {
                                        AppUtils.openUrl(context, url);
                                    }
                                    break;
                                }
                                default: {
                                    Helpers.checkParameter(url, "url");
                                    Context context = ((ExamsFragment) fragment).getContext();
                                    if (context != null) {
                                        AppUtils.openUrl(context, url);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
