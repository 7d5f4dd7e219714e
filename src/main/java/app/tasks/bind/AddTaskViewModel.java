/*
 * Holds the editable state of one task in LiveData fields and fills them from a Task2 through
 * bindTask. The constructor builds four derived values, each from a DerivedLiveDataFactory of a
 * different kind (3, 2, 0 and 1), and wraps each one in a gf.k_2. Those factories read the mode,
 * date, time and title fields of this same instance.
 */
package app.tasks.bind;

import androidx.lifecycle.MutableLiveData;

import app.attachment.ui.AttachmentHolder;
import app.torlatix.models.Attachment;
import app.torlatix.models.Task2;
import app.ui.EditMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class AddTaskViewModel extends androidx.lifecycle.AndroidViewModel {

    public AddTaskViewModel(android.app.Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Field initializers run before this constructor body, so mode, date, time and title
        // already hold their starting values when the factories use them.
        DerivedLiveDataFactory f = new DerivedLiveDataFactory(this, 3);
        this.locationLabel = new gf.k_2(f);
        DerivedLiveDataFactory f1 = new DerivedLiveDataFactory(this, 2);
        this.titleValid = new gf.k_2(f1);
        DerivedLiveDataFactory f2 = new DerivedLiveDataFactory(this, 0);
        this.dateValid = new gf.k_2(f2);
        DerivedLiveDataFactory f3 = new DerivedLiveDataFactory(this, 1);
        this.timeValid = new gf.k_2(f3);
    }

    /**
     * The task last passed to bindTask, which may be null.
     */
    public Task2 task;
    /**
     * Starts in ADDING; the derived date and time values and the screen binder both read it.
     */
    public final MutableLiveData mode = new MutableLiveData(EditMode.ADDING);
    public boolean firstLoad = true;

    public final MutableLiveData title = new MutableLiveData("");

    public final MutableLiveData details = new MutableLiveData("");

    /**
     * Date and time start as null, which the date and time validators treat as invalid.
     */
    public final MutableLiveData date = new MutableLiveData(null);

    public final MutableLiveData time = new MutableLiveData(null);

    public final MutableLiveData location = new MutableLiveData("");

    public final MutableLiveData attachments = new MutableLiveData(EmptyList.INSTANCE);

    public final gf.k_2 locationLabel, titleValid, dateValid, timeValid;

    /** Copies the fields of the given task (or empty values) into the LiveData fields. */
    public final void bindTask(Task2 task) {
        // A null task resets every field to an empty string or to null.
        this.task = task;
        title.setValue(task != null && task.title != null ? task.title : "");
        details.setValue(task != null && task.details != null ? task.details : "");
        date.setValue(task != null ? task.date : null);
        time.setValue(task != null ? task.reminder : null);
        location.setValue(task != null && task.location != null ? task.location : "");

        List _list = null;
        if (task != null) {
            List acl = task.attachments;
            if (acl != null) {
                Iterable _it = acl;
                // Sized from the attachment count, with 10 used when the size cannot be taken from
                // a Collection.
                _list = (List) new ArrayList(CollectionsKt.collectionSizeOrDefault(_it, 10));
                // Each attachment becomes an AttachmentHolder, with a null uuid replaced by an
                // empty string.
                for (Attachment a : (Iterable<Attachment>) _it) {
                    ((Collection)_list).add(new AttachmentHolder(a.uuid != null ? a.uuid : "", a.name, a.fileName, a.mime));
                }
            }
        }
        // Sets null, not an empty list, when the task or its attachment list is null; the screen
        // binder treats null as empty.
        attachments.setValue((Object)_list);
    }
}
