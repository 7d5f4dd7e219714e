package app.sync;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import app.backend.Backend;
import app.data.CacheStoreKt;
import app.torlatix.models.Grade;
import app.torlatix.models.Subject;

/**
 * The store listener of the app's live lists and cached values. kind says whose result arrives:
 * 3 the current semester, 4 exams, 5 grades, 8 purchases, 9 semesters, 10 subjects, 11 tasks,
 * 12 a field of the user's document. Each result is turned into records, cached and published
 * when it differs from what the owner holds. A failed listen keeps the cached value.
 */
public final class SnapshotCallback implements EventListener {
    public final Object owner;
    public final int kind;

    public SnapshotCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        if (error != null) {
            Backend.crashlytics().recordException(error);
            return;
        }
        switch (this.kind) {
            case 3:
                new SingleSyncJob((ea.z_2) value, (CurrentSemesterLiveData) this.owner).sync();
                return;
            case 4:
                new QuerySyncJob((GradesLiveData) this.owner, (QuerySnapshot) value).run();
                return;
            case 5: {
                GradeListLiveData grades = (GradeListLiveData) this.owner;
                List list = new ArrayList();
                if (value != null) {
                    for (DocumentSnapshot document : ((QuerySnapshot) value).getDocuments()) {
                        list.add(new Grade(document.getData(), document.getId()));
                    }
                }
                // An unchanged result writes nothing and notifies no observer.
                if (!list.equals(grades.getValue())) {
                    CacheStoreKt.saveCacheGrades(grades.context, list);
                    grades.setValue(list);
                }
                return;
            }
            case 8:
                new ListSyncJob((ActivePurchasesLiveData) this.owner, (ea.z_2) value).sync();
                return;
            case 9:
                new TypedListSyncJob((SemestersLiveData) this.owner, (ea.z_2) value).sync();
                return;
            case 10: {
                SubjectsLiveData subjects = (SubjectsLiveData) this.owner;
                List list = new ArrayList();
                if (value != null) {
                    for (DocumentSnapshot document : ((QuerySnapshot) value).getDocuments()) {
                        list.add(new Subject(document.getData(), document.getId()));
                    }
                }
                if (!list.equals(subjects.getValue())) {
                    CacheStoreKt.saveCacheSubjects(subjects.context, list);
                    subjects.setValue(list);
                }
                return;
            }
            case 11:
                new DocumentSyncJob((UserSemesterLiveData) this.owner, (QuerySnapshot) value).run();
                return;
            default:
                CachedValue.onSnapshot((CachedValue) this.owner, (ea.g_2) value);
        }
    }
}
