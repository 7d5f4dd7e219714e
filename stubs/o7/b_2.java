// Stand-in for the minified name o7.b_2:
// com.google.android.material.dialog.MaterialAlertDialogBuilder, with the minified names that the
// app calls handed on to the builder's own methods.
package o7;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {

    public b_2(Context context) {
        super(context);
    }

    /** create. */
    public final AlertDialog d() {
        return create();
    }

    /** show. */
    public final AlertDialog k() {
        return show();
    }

    /** setAdapter. */
    public final b_2 l(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        setAdapter(adapter, listener);
        return this;
    }

    /** setMessage(int). */
    public final b_2 m(int messageId) {
        setMessage(messageId);
        return this;
    }

    /** setMessage(CharSequence). */
    public final b_2 n(CharSequence message) {
        setMessage(message);
        return this;
    }

    /** setNegativeButton. */
    public final b_2 p(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    /** setNeutralButton. */
    public final b_2 r(int textId, DialogInterface.OnClickListener listener) {
        setNeutralButton(textId, listener);
        return this;
    }

    /** setPositiveButton. */
    public final b_2 s(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** setTitle(CharSequence). */
    public final b_2 v(CharSequence title) {
        setTitle(title);
        return this;
    }

    /** setTitle(int). */
    public final b_2 w(int titleId) {
        setTitle(titleId);
        return this;
    }

    /** setView. */
    public final b_2 x(View view) {
        setView(view);
        return this;
    }
}
