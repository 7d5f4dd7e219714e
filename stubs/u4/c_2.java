package u4;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Replacement for the bottom drawer library's fragment (com.github.heyalex.bottomdrawer is not
 * served here), under the minified name the app's code uses, built on Material's
 * BottomSheetDialogFragment: a subclass makes its drawer dialog in {@code n()}; {@code u} is the
 * dialog shown.
 */
public abstract class c_2 extends BottomSheetDialogFragment {
    public Dialog u;

    public abstract a_2 n();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        a_2 dialog = n();
        u = dialog;
        return dialog;
    }
}
