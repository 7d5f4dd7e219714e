/*
 * Dialog button listener that passes its stored Semester and position to
 * MainActivity.onSemesterPicked.
 */
package app.ui;

import android.content.DialogInterface;

import com.valmevel.torlatix.ui.MainActivity;

import app.torlatix.models.Semester;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Semester item;
    public final int position;

    public ConfirmClickListener(final MainActivity activity, final Semester item, final int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        boolean flag = MainActivity.needsRecreate;
        // The item and position come from the constructor, so every button that shares this
        // listener picks the same semester.
        this.activity.onSemesterPicked(this.item, this.position);
    }
}
