/*
 * Click handler for MainActivity; the kind fixed at construction picks the action. Kind 0 shows a
 * no-connection alert whose dismissal goes to MainActivityDismissListener, 1 opens the profile
 * with the clicked view, 2 starts PurchaseActivity, 3 shows the poll dialog, and any other value
 * shows the bottom drawer.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.purchase.PurchaseActivity;

import hf.Intrinsics;

import i.AlertParams;

import o7.AlertDialogBuilder;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                {
                    // Ensures MainActivity's static state is initialized
                    boolean active = MainActivity.needsRecreate;
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    AlertDialogBuilder builder = new AlertDialogBuilder(mainActivity);
                    builder.setTitle(R.string.title_noConnection);
                    builder.setMessage(R.string.msg_noConnectionAlt);
                    builder.setPositiveButton(R.string.action_understand, null);
                    // The listener is placed in the builder's params before show, so the dialog
                    // built from those params carries it.
                    MainActivityDismissListener dismissListener = new MainActivityDismissListener(mainActivity);
                    ((AlertParams) builder.params).onDismissListener = dismissListener;
                    builder.show();
                    return;
                }
            case 1:
                {
                    boolean active = MainActivity.needsRecreate;
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    // openProfile receives the clicked view, so a null view fails here with a
                    // NullPointerException instead of inside openProfile.
                    Intrinsics.checkNotNull(view);
                    mainActivity.openProfile(view);
                    return;
                }
            case 2:
                {
                    boolean active = MainActivity.needsRecreate;
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    mainActivity.startActivity(new Intent(mainActivity, PurchaseActivity.class));
                    return;
                }
            case 3:
                {
                    boolean active = MainActivity.needsRecreate;
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    mainActivity.showPollDialog();
                    return;
                }
            // Any kind other than 0 to 3, including negative values, shows the bottom drawer.
            default:
                {
                    boolean active = MainActivity.needsRecreate;
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    mainActivity.showBottomDrawer();
                    return;
                }
        }
    }
}
