// Readable alias of com.google.android.material.dialog.MaterialAlertDialogBuilder, under the name
// the code imports (o7.AlertDialogBuilder). params stands for the builder's AlertParams (the
// library's own is not reachable): the dismiss listener set there is handed to the dialog when it
// is created.
package o7;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import i.AlertParams;

public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public final AlertParams params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public AlertDialog create() {
        if (params.onDismissListener != null) {
            setOnDismissListener(params.onDismissListener);
        }
        return super.create();
    }
}
