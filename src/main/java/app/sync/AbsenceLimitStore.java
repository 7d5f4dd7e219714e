/*
 * Converts per-subject attendance limits between three forms used by CachedValue: the list of maps
 * exchanged with the remote store, AttendanceLimit objects, and a JSON string kept in preferences.
 * fromSnapshot reads the same four keys that toRemote writes, and fromPrefs decodes with the same
 * serializer that toPrefs encodes with, so each pair reads back what the other produces.
 */
package app.sync;

import com.valmevel.torlatix.App;

import app.data.CacheStoreKt;
import app.torlatix.models.AttendanceLimit;
import app.util.AppUtils;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AbsenceLimitStore extends CachedValue {
    public AbsenceLimitStore(App bus, LiveData userId, String cached) {
        super(bus, userId, cached);
    }

    /**
     * Bad or missing fields get defaults instead of failing. A subjectId that is not a String
     * becomes null, and a limit that is not a Long becomes 0, so an Integer limit also reads as 0.
     * For example, {subjectId: "s1", absentLimit: 3L} gives AttendanceLimit(3, 0, "s1",
     * AppUtils.orFalse(null)).
     */
    @Override
    public final Object fromSnapshot(Object raw) {
        List documents = (List) raw;
        Object result = null;
        if (documents != null) {
            // collectionSizeOrDefault presizes the list to the document count, or to 10 when the
            // input is not a Collection.
            ArrayList limits = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(documents, 10));
            for (Map document : (Iterable<Map>) documents) {
                Object subjectValue = document.get("subjectId");
                String subjectUuid = subjectValue instanceof String ? (String) subjectValue : null;
                Object absentValue = document.get("absentLimit");
                Long absent = absentValue instanceof Long ? (Long) absentValue : null;
                int absentLimit = (int) (absent != null ? absent.longValue() : 0L);
                Object lateValue = document.get("lateLimit");
                Long late = lateValue instanceof Long ? (Long) lateValue : null;
                int lateLimit = (int) (late != null ? late.longValue() : 0L);
                Object excusedValue = document.get("doNotCountExcused");
                Boolean excused = excusedValue instanceof Boolean ? (Boolean) excusedValue : null;
                boolean doNotCountExcused = AppUtils.orFalse(excused);
                limits.add(new AttendanceLimit(absentLimit, lateLimit, subjectUuid, doNotCountExcused));
            }
            result = limits;
        }
        // A null snapshot yields hf.o_2.a instead of null.
        return result == null ? hf.o_2.a : result;
    }

    /**
     * Null cached text is decoded as the JSON "[]".
     */
    @Override
    public final Object fromPrefs(String cached) {
        return (List) CacheStoreKt.json.decodeFromString(new ng.c_2(AttendanceLimit.Companion.serializer()), cached != null ? cached : "[]");
    }

    /**
     * Builds one map per limit, in list order, under the keys fromSnapshot reads.
     */
    @Override
    public final Object toRemote(Object refined) {
        List<AttendanceLimit> x = (List<AttendanceLimit>) refined;
        ArrayList documents = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(x, 10));
        for (AttendanceLimit v : x) {
            documents.add(kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {
                    new kotlin.Pair("subjectId", v.subjectUuid),
                    new kotlin.Pair("absentLimit", v.absentLimit),
                    new kotlin.Pair("lateLimit", v.lateLimit),
                    new kotlin.Pair("doNotCountExcused", v.doNotCountExcused)
            }));
        }
        return documents;
    }

    @Override
    public final String toPrefs(Object raw) {
        return CacheStoreKt.json.encodeToString(new ng.c_2(AttendanceLimit.Companion.serializer()), (List<AttendanceLimit>) raw);
    }
}
