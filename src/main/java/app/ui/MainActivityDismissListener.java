/*
 * Dismiss listener that MainActivityClickListener attaches to the no-connection alert. On
 * dismissal it reads the view model's connection status and shows the no-connection snackbar only
 * when that value is TRUE.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import com.valmevel.torlatix.ui.MainActivity;

import hf.Intrinsics;

public final class MainActivityDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainActivityDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Ensures MainActivity's static state is initialized
        boolean active = MainActivity.needsRecreate;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // connectionStatus holds a LiveData whose current value is compared; a null or false value
        // leaves the screen unchanged.
        if (Intrinsics.areEqual(((LiveData) mainActivity.getViewModel().connectionStatus.getValue()).getValue(), Boolean.TRUE)) {
            mainActivity.showNoConnectionSnackbar();
        }
    }
}
