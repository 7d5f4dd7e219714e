/*
 * Pairs an int id with a WidgetSize, with equality and hashing over both fields. Its decoding
 * constructor requires both elements to have been seen.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class WidgetSizeContainer {

    public static final WidgetSizeContainerCompanion Companion = new WidgetSizeContainerCompanion();
    public final int id;
    public final WidgetSize size;

    // Used by the serializer; both fields are required.
    public WidgetSizeContainer(int seen, int id, WidgetSize size) {
        // Bit 1 stands for id and bit 2 for size. For example, seen 1 means size was absent, so
        // the exception is thrown.
        if(3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, WidgetSizeContainerSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.size = size;
    }

    @Override
    public String toString() {
        return "WidgetSizeContainer(id=" + this.id + ", size=" + this.size + ")";
    }

    @Override
    public int hashCode() {
        int v = this.id * 0x1F;
        // The result is id times 31 plus the size hash. size.hashCode is called directly, so this
        // needs a non-null size, while equals compares size in a null-tolerant way.
        return this.size.hashCode() + v;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof WidgetSizeContainer)) {
            return false;
        }
        if(this.id != ((WidgetSizeContainer)other).id) {
            return false;
        }
        return Intrinsics.areEqual(this.size, ((WidgetSizeContainer)other).size);
    }

    public WidgetSizeContainer(int id, WidgetSize size) {
        super();
        this.id = id;
        this.size = size;
    }
}
