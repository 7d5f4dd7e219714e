/*
 * Holds the assignment form's state as LiveData: the edit mode, title, description, chosen
 * subject, due date, reminder date-time and attachment list. setAssignment copies an existing
 * assignment into these fields, or resets them when it is given null. LiveDataFactory builds three
 * derived values from these fields and from an application-wide setting. findMatchingTask looks up
 * the next event for the selected subject, and the due-date picker uses it as its default.
 */
package app.assignments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.torlatix.models.Assignment;
import app.torlatix.models.Attachment;
import app.torlatix.models.Event;
import app.torlatix.models.Subject;

import app.ui.EditMode;

import app.attachment.ui.AttachmentHolder;

import app.util.AppUtils;

public final class AddAssignmentViewModel extends AndroidViewModel {
    public Assignment assignment;
    public boolean isFirstLoad = true;
    public final MutableLiveData mode = new MutableLiveData(EditMode.ADDING);
    public final MutableLiveData titleField = new MutableLiveData("");
    public final MutableLiveData descriptionField = new MutableLiveData("");
    public final MutableLiveData selectedSubject = new MutableLiveData(null);
    /**
     * Holds the due date copied from the assignment; outside viewing mode, FormValidator requires
     * it to be non-null.
     */
    public final MutableLiveData selectedTask = new MutableLiveData(null);
    /**
     * Despite its name, this holds the reminder date and time, filled from the assignment's
     * reminder. A null value means no reminder is set.
     */
    public final MutableLiveData dueDateTime = new MutableLiveData(null);
    /**
     * Starts as an empty list, but setAssignment can set it to null, so readers must treat null
     * the same as empty.
     */
    public final MutableLiveData attachments = new MutableLiveData(EmptyList.INSTANCE);
    /**
     * Each of these fields passes a LiveDataFactory with its own index to gf.k_2. Index 2 gives
     * the setting mapped to 4096 or 1024, index 1 gives the FormValidator form check, and index 0
     * gives the reminder condition; go by the index rather than the field name.
     */
    public final gf.k_2 subjectPickerEnabled = new gf.k_2(new LiveDataFactory(this, 2));
    public final gf.k_2 inputFlags = new gf.k_2(new LiveDataFactory(this, 1));
    public final gf.k_2 reminderEnabled = new gf.k_2(new LiveDataFactory(this, 0));

    public AddAssignmentViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Returns null when the application's events have not been loaded or no subject is selected.
     * Otherwise it returns whatever AppUtils.findNextEventForCourse picks from the event list.
     */
    public final Event findMatchingTask() {
        Event event = null;
        List list = (List) AppUtils.getApplication(this).getEvents().getValue();
        if (list != null) {
            Subject subject = (Subject) this.selectedSubject.getValue();
            if (subject != null) {
                event = AppUtils.findNextEventForCourse(subject, list);
            }
        }
        return event;
    }

    /**
     * Passing null resets the title and description to empty strings and sets subject, due date,
     * reminder and attachments to null. A real assignment whose title or description is null also
     * gets an empty string.
     */
    public final void setAssignment(Assignment assignment2) {
        ArrayList arrayList;
        this.assignment = assignment2;
        MutableLiveData<String> mutableLiveData = this.titleField;
        String str = null;
        String str2 = assignment2 != null ? assignment2.title : null;
        if (str2 == null) {
            str2 = "";
        }
        mutableLiveData.setValue(str2);
        MutableLiveData<String> mutableLiveData2 = this.descriptionField;
        if (assignment2 != null) {
            str = assignment2.description;
        }
        if (str == null) {
            str = "";
        }
        mutableLiveData2.setValue(str);
        this.selectedSubject.setValue(assignment2 != null ? assignment2.subject : null);
        // The assignment's due date goes into selectedTask and its reminder goes into dueDateTime.
        this.selectedTask.setValue(assignment2 != null ? assignment2.dueDate : null);
        this.dueDateTime.setValue(assignment2 != null ? assignment2.reminder : null);
        MutableLiveData<List<AttachmentHolder>> mutableLiveData3 = this.attachments;
        if (assignment2 == null) {
            arrayList = null;
        } else {
            List<Attachment> list = assignment2.attachments;
            if (list == null) {
                arrayList = null;
            } else {
                Iterable iterable = (Iterable) list;
                // For a Collection, collectionSizeOrDefault returns its size, so the list is
                // pre-sized exactly. The default of 10 applies only to iterables that are not
                // collections.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Attachment attachment : (Iterable<Attachment>) iterable) {
                    // A null attachment uuid becomes an empty string; name, file name and MIME
                    // type are copied unchanged.
                    String str3 = attachment.uuid;
                    if (str3 == null) {
                        str3 = "";
                    }
                    arrayList2.add(new AttachmentHolder(str3, attachment.name, attachment.fileName, attachment.mime));
                }
                arrayList = arrayList2;
            }
        }
        // The value is null here when either the assignment or its attachment list is null.
        mutableLiveData3.setValue(arrayList);
    }
}
