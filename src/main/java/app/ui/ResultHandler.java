/*
 * Applies an activity-result callback to a stored target, with an int kind fixed at construction
 * choosing how the value is read. Kind 0 takes a permission-result map for a BaseActivity, runs
 * the grant or deny callback that PermissionRequester stored, and then clears both. Kind 1 reacts
 * to an OK result in MainActivity by posting a delayed task when notification permission is still
 * missing. Kinds 2 to 5 take a Subject returned by a picker, copy it into the item held by the
 * form's view model, publish the subject, and set the form's result with the updated item. Any
 * other kind notifies the nearest ResultHost of a ResultFragment.
 */
package app.ui;

import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.assignments.AddAssignmentViewModel;
import app.core.SharedUtils;
import app.exam.ui.ExamFormViewModel;
import app.grades.GradesViewModel;
import app.torlatix.models.Assignment;
import app.torlatix.models.Attendance;
import app.torlatix.models.Exam;
import app.torlatix.models.Grade;
import app.torlatix.models.Subject;
import util.AppUtils;
import app.welcome.ResultFragment;
import app.welcome.ResultHost;
import attendance.AddAttendanceViewModel2;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;
import com.valmevel.torlatix.ui.attendance.AddAttendanceActivity;
import com.valmevel.torlatix.ui.exams.AddExamActivity;
import com.valmevel.torlatix.ui.grades.AddGradeActivity;
import com.valmevel.torlatix.ui.welcome.WelcomeActivity;

import java.util.Map;

public final class ResultHandler implements f.b_2 {
    public final int kind;
    /**
     * Cast in b() to the type the kind expects; if kind and target do not match, b() throws
     * ClassCastException at callback time.
     */
    public final Object target;

    /**
     * Target comes first and kind second. The kind must match the target's class as listed in b().
     */
    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * value is a Map for kind 0 and an ActivityResult for every other kind.
     */
    @Override
    public final void b(Object value) {
        int kind = this.kind;
        // These start null and stay null when the view model holds no current item. In kinds 2 to
        // 5 that null is then written back to the view model and put in the result intent.
        Grade grade = null;
        Exam exam = null;
        Attendance attendance = null;
        Assignment assignment = null;
        // copy is shared: it holds the updated item in kinds 2 to 5 and the found ResultHost in
        // the default kind.
        Object copy = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    BaseActivity activity = (BaseActivity) target;
                    Map map = (Map) value;
                    hf.z_2.p(activity, "this$0");
                    kotlin.jvm.functions.Function0 callback;
                    // The grant callback runs only when the value hf.m_2.o0 picks from the map's
                    // values equals Boolean.TRUE according to hf.z_2.g. Every other outcome runs
                    // the deny callback.
                    if (hf.z_2.g(hf.m_2.o0((Iterable) map.values()), Boolean.TRUE)) {
                        callback = activity.grantCallback;
                        // Either callback may be null, for example when no request set them; the
                        // null check then skips the call.
                        if (callback != null) {
                            callback.invoke();
                        }
                    } else {
                        callback = activity.denyCallback;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                    // Both are cleared after either branch, so one request's callbacks run at most
                    // once and cannot fire for a later result.
                    activity.grantCallback = null;
                    activity.denyCallback = null;
                    return;
                }
            case 1:
                {
                    MainActivity activity = (MainActivity) target;
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                    boolean needsRecreate = MainActivity.needsRecreate;
                    hf.z_2.p(activity, "this$0");
                    // -1 is Activity.RESULT_OK. The task is posted only when the result is OK, the
                    // API check passes and notification permission is still not held. The 1000 ms
                    // delay is one second.
                    if (result.getResultCode() == -1 && SharedUtils.isApiAtLeast33() && !AppUtils.hasNotificationPermission(activity)) {
                        activity.getHandler().postDelayed(new MainActivityTask(activity, 4), 1000L);
                    }
                    return;
                }
            case 2:
                {
                    AddAssignmentActivity activity = (AddAssignmentActivity) target;
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                    int initialValue = AddAssignmentActivity.INITIAL_VALUE;
                    hf.z_2.p(activity, "this$0");
                    // A non-OK result, a missing data intent or a missing subject extra leaves
                    // both the view model and the activity's result unchanged.
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            // The picker returns the chosen Subject under "_arg__subject", and
                            // kinds 2 to 5 all read this same key.
                            Subject subject = (Subject) (Parcelable) AppUtils.getParcelableExtraCompat(data, "_arg__subject", Subject.class);
                            if (subject != null) {
                                AddAssignmentViewModel viewModel = activity.getViewModel();
                                Assignment current = activity.getViewModel().assignment;
                                if (current != null) {
                                    // Builds the updated assignment from the current one and the
                                    // picked subject.
                                    assignment = Assignment.copy(current, null, null, subject, null, null, false, false, null, 1015);
                                    copy = assignment;
                                }
                                viewModel.assignment = assignment;
                                // The subject LiveData is set after the item is assigned.
                                // Observers that read the view model's item during this change
                                // therefore already see the updated one.
                                activity.getViewModel().selectedSubject.setValue(subject);
                                // The intent reads the view model's field after the assignment, so
                                // it carries the copy, or null when there was no current item. The
                                // key here is "_arg__assignment".
                                Intent intent = new Intent().putExtra("_arg__assignment", activity.getViewModel().assignment);
                                hf.z_2.o(intent, "putExtra(...)");
                                // Sets RESULT_OK on the form activity itself, to be delivered with
                                // the updated assignment when the form finishes.
                                activity.setResult(-1, intent);
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    AddAttendanceActivity activity = (AddAttendanceActivity) target;
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                    int initialValue = AddAttendanceActivity.CLASS_INIT;
                    hf.z_2.p(activity, "this$0");
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            Subject subject = (Subject) (Parcelable) AppUtils.getParcelableExtraCompat(data, "_arg__subject", Subject.class);
                            if (subject != null) {
                                AddAttendanceViewModel2 viewModel = activity.getViewModel();
                                Attendance current = activity.getViewModel().attendance;
                                if (current != null) {
                                    attendance = Attendance.copy(current, null, subject, 253);
                                    copy = attendance;
                                }
                                viewModel.attendance = attendance;
                                activity.getViewModel().selectedSubject.setValue(subject);
                                // Same flow as kind 2, here for attendance, with the result extra
                                // under "_arg__attendance".
                                activity.setResult(-1, new Intent().putExtra("_arg__attendance", activity.getViewModel().attendance));
                            }
                        }
                    }
                    return;
                }
            case 4:
                {
                    AddExamActivity activity = (AddExamActivity) target;
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                    int initialValue = AddExamActivity.REQUEST_CODE;
                    hf.z_2.p(activity, "this$0");
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            Subject subject = (Subject) (Parcelable) AppUtils.getParcelableExtraCompat(data, "_arg__subject", Subject.class);
                            if (subject != null) {
                                ExamFormViewModel viewModel = activity.getViewModel();
                                Exam current = activity.getViewModel().exam;
                                if (current != null) {
                                    exam = Exam.copy(current, null, subject, 251);
                                    copy = exam;
                                }
                                viewModel.exam = exam;
                                activity.getViewModel().selectedSubject.setValue(subject);
                                // The exam extra uses the key "__arg_exam", whose form differs
                                // from the other kinds' keys, so a reader must use this exact
                                // string.
                                Intent intent = new Intent().putExtra("__arg_exam", activity.getViewModel().exam);
                                hf.z_2.o(intent, "putExtra(...)");
                                activity.setResult(-1, intent);
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    AddGradeActivity activity = (AddGradeActivity) target;
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                    int initialValue = AddGradeActivity.CLASS_INIT;
                    hf.z_2.p(activity, "this$0");
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            Subject subject = (Subject) (Parcelable) AppUtils.getParcelableExtraCompat(data, "_arg__subject", Subject.class);
                            if (subject != null) {
                                GradesViewModel viewModel = activity.getViewModel();
                                Grade current = activity.getViewModel().selectedGrade;
                                if (current != null) {
                                    // Grades keep the item in selectedGrade and publish the
                                    // subject through subjectData rather than selectedSubject.
                                    // Their result key is "_arg__grade".
                                    grade = Grade.copy(current, null, subject, null, null, 507);
                                    copy = grade;
                                }
                                viewModel.selectedGrade = grade;
                                activity.getViewModel().subjectData.setValue(subject);
                                activity.setResult(-1, new Intent().putExtra("_arg__grade", activity.getViewModel().selectedGrade));
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // The default covers kind 6 and any other kind outside 0 to 5.
                    Fragment fragment = (ResultFragment) target;
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                    int requestCode = ResultFragment.CLASS_INIT;
                    hf.z_2.p(fragment, "this$0");
                    if (result.getResultCode() == -1) {
                        Fragment parentFragment = fragment.getParentFragment();
                        ResultHost listener;
                        // A parent fragment that is a ResultHost wins; the hosting activity is
                        // tried only when there is none.
                        if (parentFragment instanceof ResultHost) {
                            listener = (ResultHost) parentFragment;
                        } else {
                            listener = null;
                        }
                        if (listener == null) {
                            FragmentActivity activity = fragment.getActivity();
                            if (activity instanceof ResultHost) {
                                copy = (ResultHost) activity;
                            }
                        } else {
                            copy = listener;
                        }
                        // Whichever host is found is cast to WelcomeActivity before onStepResultOk
                        // is called, so that host must be a WelcomeActivity. With no host, nothing
                        // happens.
                        if (copy != null) {
                            ((WelcomeActivity) copy).onStepResultOk();
                        }
                    }
                    return;
                }
        }
    }
}
