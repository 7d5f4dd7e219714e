// Stand-in for the AppCompat AlertController.AlertParams that a dialog builder fills (not reachable
// from outside the library): only the dismiss listener that the code sets;
// o7.AlertDialogBuilder hands it to the dialog it creates.
package i;

import android.content.DialogInterface;

public final class AlertParams {
    public DialogInterface.OnDismissListener onDismissListener;
}
