/*
 * Copies view-model values into AddSemesterDialogFragment's views. Type 0 writes a string into the
 * content EditText. Every other type enables or disables the add button. Each branch does nothing
 * when the binding or the button is not set.
 */
package app.semester.form;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.viewbinding.FragmentSemesterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FormFieldUpdater extends Lambda implements Function1 {
    public final int type;
    public final AddSemesterDialogFragment fragment;

    public FormFieldUpdater(AddSemesterDialogFragment addSemesterDialogFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = addSemesterDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AddSemesterDialogFragment addSemesterDialogFragment = this.fragment;
        switch (this.type) {
            case 0:
                String str = (String) obj;
                FragmentSemesterBinding fragmentSemesterBinding = addSemesterDialogFragment.binding;
                EditText editText;
                Editable text;
                if (fragmentSemesterBinding != null && (editText = (EditText) fragmentSemesterBinding.content) != null) {
                    text = editText.getText();
                } else {
                    text = null;
                }
                // The write happens only when the text differs. Rewriting identical text would
                // reset the cursor and fire the field's text watchers again while the user types.
                if (!Intrinsics.areEqual(str, String.valueOf(text))) {
                    FragmentSemesterBinding fragmentSemesterBinding2 = addSemesterDialogFragment.binding;
                    if (fragmentSemesterBinding2 != null) {
                        TextView contentView = (EditText) fragmentSemesterBinding2.content;
                        if (contentView != null) {
                            contentView.setText(str);
                        }
                    }
                    break;
                }
                break;
            default:
                Boolean bool = (Boolean) obj;
                View view = addSemesterDialogFragment.addButton;
                if (view != null) {
                    // The Boolean must be non-null here, or the check throws.
                    Intrinsics.checkNotNull(bool);
                    view.setEnabled(bool.booleanValue());
                    break;
                }
                break;
        }
        return unit;
    }
}
