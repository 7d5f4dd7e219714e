/*
 * Holds a widget's size range as four ints and picks a width and height pair for the current
 * screen orientation. Equality and hashing cover all four fields. A second constructor is used by
 * WidgetSizeSerializer when decoding and rejects input that lacks any field.
 */
package app.widget;

import android.content.Context;
import android.content.res.Configuration;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class WidgetSize {

    public static final WidgetSizeCompanion Companion = new WidgetSizeCompanion();
    public final int minWidth;
    public final int maxWidth;
    public final int minHeight;
    public final int maxHeight;

    public WidgetSize(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        super();
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }

    // Portrait uses the minimum width and maximum height, landscape the maximum width and minimum height.
    public final Pair<Integer, Integer> getSizeForOrientation(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int orientation = context.getResources().getConfiguration().orientation;
        // Any orientation other than portrait, including undefined, takes the landscape pair. For
        // example, with minWidth 100, maxWidth 200, minHeight 150 and maxHeight 300, portrait
        // gives (100, 300) and landscape gives (200, 150).
        boolean portrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        int width = portrait ? this.minWidth : this.maxWidth;
        int height = portrait ? this.maxHeight : this.minHeight;
        return new Pair<>(Integer.valueOf(width), Integer.valueOf(height));
    }

    @Override
    public String toString() {
        return "WidgetSize(minWidth=" + this.minWidth + ", maxWidth=" + this.maxWidth + ", minHeight=" + this.minHeight + ", maxHeight=" + this.maxHeight + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, over the same four fields
        // equals compares. As a result, equal sizes always produce equal hashes.
        return ((this.minWidth * 0x1F + this.maxWidth) * 0x1F + this.minHeight) * 0x1F + this.maxHeight;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof WidgetSize)) {
            return false;
        }
        if(this.minWidth != ((WidgetSize)other).minWidth) {
            return false;
        }
        if(this.maxWidth != ((WidgetSize)other).maxWidth) {
            return false;
        }
        if(this.minHeight != ((WidgetSize)other).minHeight) {
            return false;
        }
        return this.maxHeight == ((WidgetSize)other).maxHeight;
    }

    // Used by the serializer; all four fields are required.
    public WidgetSize(int seen, int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // The low four bits stand for the four fields. For example, seen 7 (0b0111) lacks
        // maxHeight, so the missing-field exception is raised with the descriptor's field names.
        if(15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, WidgetSizeSerializer.descriptor);
            // throwMissingFieldException never returns normally. This throw ends the path, so the
            // final fields are never left unassigned.
            throw null;
        }
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }
}
