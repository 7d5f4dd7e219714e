/*
 * Finds a SubjectColor by its key and returns the serializer held in
 * SubjectColor.cachedSerializer.
 */
package app.torlatix.models;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class LookupCompanion {

    // Returns the entry whose key matches, or null when none does
    public static SubjectColor fromKey(String key) {
        // Checks entries in iteration order, so with duplicate keys the first wins; a null key
        // matches only an entry whose key is null.
        Iterator iterator = SubjectColor.entries.iterator();
        while (true) {
            Object entry;
            if (iterator.hasNext()) {
                entry = iterator.next();
                if (!Intrinsics.areEqual(((SubjectColor) entry).key, key)) {
                    continue;
                }
            } else {
                entry = null;
            }
            return (SubjectColor) entry;
        }
    }

    public final KSerializer serializer() {
        return (KSerializer) SubjectColor.cachedSerializer.getValue();
    }

}
