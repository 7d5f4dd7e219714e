/*
 * Returns the serializer held in CachedSerializerHolder's lazy value, created on first access.
 */
package app.torlatix.models;

import kg.KSerializer;

public final class ExamCompanion2 {
    public final KSerializer serializer() {
        return (KSerializer) CachedSerializerHolder.serializerLazy.getValue();
    }
}
