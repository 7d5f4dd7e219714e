package util;

/**
 * The alignment of an ImageScaleView's scaled image: top (attribute value 0) or bottom (1). The
 * view keeps it as the shrinker keeps a small enum, as a number: an entry is its ordinal plus one.
 */
public final class ScaleAlignment {
    private ScaleAlignment() {
    }

    /** The entries of an enum of count constants: 1 to count. */
    public static int[] alignmentValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The attribute value (the ordinal) of an entry. */
    public static int alignmentValue(int entry) {
        return entry - 1;
    }
}
