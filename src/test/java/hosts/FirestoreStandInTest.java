package hosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.query.CompositeFilter;
import app.query.FieldFilter;
import app.query.FieldPath;
import app.query.Filter;
import app.store.Operator;
import app.store.Registration;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The in-memory Firestore stand-in: writes, queries and snapshot listeners. */
@RunWith(RobolectricTestRunner.class)
public class FirestoreStandInTest {

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new HashMap<>();
        for (int n = 0; n < keyValues.length; n += 2) {
            m.put((String) keyValues[n], keyValues[n + 1]);
        }
        return m;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listenerSeesWritesOrderedAndFiltered() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CollectionReference semesters = db.collection("users").document("u1").collection("semesters");
        List<List<String>> seen = new ArrayList<>();
        Registration registration = semesters.orderBy("startDate", 2).addSnapshotListener((value, error) -> {
            List<String> ids = new ArrayList<>();
            for (Object d : ((QuerySnapshot) value).getDocuments()) {
                ids.add(((com.google.firebase.firestore.DocumentSnapshot) d).getId());
            }
            seen.add(ids);
        });
        idle();
        assertEquals(Arrays.asList(Arrays.<String>asList()), seen);

        semesters.document("s1").set(map("startDate", new Date(1000L), "isCurrentSemester", false));
        DocumentReference generated = semesters.document();
        generated.set(map("startDate", new Date(5000L), "isCurrentSemester", true));
        idle();
        assertEquals(Arrays.asList(generated.getId(), "s1"), seen.get(seen.size() - 1));
        assertEquals(20, generated.getId().length());

        // The other screen's query: the current semester only.
        List<String> current = new ArrayList<>();
        semesters.where(Filter.equalTo(Boolean.TRUE, "isCurrentSemester")).addSnapshotListener((value, error) -> {
            current.clear();
            for (Object d : ((QuerySnapshot) value).getDocuments()) {
                current.add(((com.google.firebase.firestore.DocumentSnapshot) d).getId());
            }
        });
        idle();
        assertEquals(Arrays.asList(generated.getId()), current);

        ((ea.e_2) semesters.document("s1")).d(map("isCurrentSemester", true), ea.b0_2.d);
        generated.delete();
        idle();
        assertEquals(Arrays.asList("s1"), current);
        assertEquals(Arrays.asList("s1"), seen.get(seen.size() - 1));
        // The merge kept the other field, stored as a Timestamp.
        Map<String, Object> stored = ((ea.b_2) semesters).i("s1").b.i.read(((ea.b_2) semesters).i("s1").a.a);
        assertEquals(new Timestamp(new Date(1000L)), stored.get("startDate"));

        int before = seen.size();
        registration.remove();
        semesters.document("s2").set(map("startDate", new Date(9000L)));
        idle();
        assertEquals(before, seen.size());
    }

    @Test
    public void compositeFiltersAndDocumentListener() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CollectionReference purchases = db.collection("purchases");
        Timestamp threshold = new Timestamp(new Date(10_000L));
        purchases.document("a").set(map("userId", "u", "productType", "iap", "expiryDate", null));
        purchases.document("b").set(map("userId", "u", "productType", "sub", "isAutoRenewing", false, "expiryDate", new Date(5_000L)));
        purchases.document("c").set(map("userId", "u", "productType", "sub", "isAutoRenewing", false, "expiryDate", new Date(20_000L)));
        purchases.document("d").set(map("userId", "x", "productType", "iap", "expiryDate", null));
        List<String> ids = new ArrayList<>();
        purchases.where(new CompositeFilter(Arrays.asList(
                Filter.equalTo("u", "userId"),
                new CompositeFilter(Arrays.asList(
                        new CompositeFilter(Arrays.asList(Filter.equalTo("iap", "productType"), Filter.equalTo(null, "expiryDate")), 1),
                        new CompositeFilter(Arrays.asList(Filter.equalTo("sub", "productType"),
                                new FieldFilter(FieldPath.of("expiryDate"), Operator.GREATER_THAN, threshold)), 1)), 2)), 1))
                .addSnapshotListener((value, error) -> {
                    for (Object d : ((QuerySnapshot) value).getDocuments()) {
                        ids.add(((com.google.firebase.firestore.DocumentSnapshot) d).getId());
                    }
                });
        idle();
        assertEquals(Arrays.asList("a", "c"), ids);

        List<Object> names = new ArrayList<>();
        ea.e_2 user = db.a("users").i("u9");
        ga.d_2 async = new ga.d_2(na.m_2.a, new ea.d_2(user, (value, error) -> names.add(((ea.g_2) value).a("name")), 0));
        ga.z_2 listener = new ga.z_2(ga.y_2.a(user.a.a), new z3.l_2(), async);
        user.b.i.d.b(new ga.p_2(user.b.i, listener, 0));
        idle();
        user.d(map("name", "Ana"), ea.b0_2.c);
        idle();
        new ga.w_2(user.b.i, listener, async).a();
        user.d(map("name", "Bo"), ea.b0_2.c);
        idle();
        assertEquals(Arrays.asList(null, "Ana"), names);
        assertNull(db.a("users").i("nobody").b.i.read(db.a("users").i("nobody").a.a));
        assertFalse(names.contains("Bo"));
        assertTrue(ids.size() == 2);
    }
}
