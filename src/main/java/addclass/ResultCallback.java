package addclass;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valmevel.torlatix.ui.calendar.AddClassActivity;

import app.torlatix.models.Instructor;
import app.torlatix.models.Subject;

import util.AppUtils;

/**
 * Results of the screens the class form opens from its rows. Kind 0: the subject screen; a subject
 * it returns replaces the form's subject. Kind 1: the instructor screen; an instructor it returns
 * replaces the form's instructor. A result that is not OK, or has no such extra, changes nothing.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final AddClassActivity activity;
    public final int kind;

    public ResultCallback(AddClassActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != -1 || data == null) {
            return;
        }
        if (this.kind == 0) {
            Subject subject = (Subject) AppUtils.getParcelableExtraCompat(data, "_arg__subject", Subject.class);
            if (subject != null) {
                this.activity.getViewModel().subject.setValue(subject);
            }
        } else {
            Instructor instructor = (Instructor) AppUtils.getParcelableExtraCompat(data, "_arg__instructor", Instructor.class);
            if (instructor != null) {
                this.activity.getViewModel().instructor.setValue(instructor);
            }
        }
    }
}
