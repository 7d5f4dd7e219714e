package ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

/**
 * Single-choice listener of a list dialog: keeps the position last checked in the shared holder,
 * which the dialog's positive button reads. Only kind 1 (the class form's day picker) exists.
 */
public final class ItemCheckedListener implements DialogInterface.OnClickListener {
    public final Ref.IntRef checkedItem;
    public final int kind;

    public ItemCheckedListener(Ref.IntRef checkedItem, int kind) {
        this.checkedItem = checkedItem;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.checkedItem.element = which;
    }
}
