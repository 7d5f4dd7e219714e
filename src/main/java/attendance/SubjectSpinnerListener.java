package attendance;

import android.view.View;
import android.widget.AdapterView;

import app.torlatix.models.Subject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens to the subject spinner of the attendance summary card. Picking a subject saves its uuid
 * as the selected subject ("key_attendance__selected_subject_uuid"), and the card is rebuilt for it
 * when that preference emits.
 */
public final class SubjectSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SubjectAttendanceViewHolder holder;

    public SubjectSpinnerListener(SubjectAttendanceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        FragmentHolder fragmentHolder = holder.holder;
        if (!(item instanceof Subject) || fragmentHolder == null) {
            return;
        }
        String uuid = ((Subject) item).uuid;
        AttendanceCard summary = holder.summary;
        // Binding the card selects its subject again; that selection is already saved.
        if (summary != null && Intrinsics.areEqual(summary.selectedSubjectUuid, uuid)) {
            return;
        }
        fragmentHolder.fragment.getViewModel().loader.saveValue(uuid);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // The spinner always holds a selection while it has subjects, and with none there is
        // nothing to save.
    }
}
