// Readable alias of com.google.android.material.dialog.MaterialAlertDialogBuilder, under the name
// the code imports (dialogs.AlertDialogBuilder); it adds nothing.
package dialogs;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
