// Readable alias of com.google.android.material.dialog.MaterialAlertDialogBuilder, under the name
// the code imports (dialog.AlertDialogBuilder); it adds nothing.
package dialog;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
