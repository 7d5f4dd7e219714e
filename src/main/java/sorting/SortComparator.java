package sorting;

import java.util.Comparator;

import app.preferences.support.OpenSourceLicense;

/**
 * Orders the acknowledgements of the open-source screen by name, ignoring case. The kind names the
 * list being sorted: 23 libraries, 24 illustrations, 25 fonts; all three sort the same way.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((OpenSourceLicense) first).name.compareToIgnoreCase(((OpenSourceLicense) second).name);
    }
}
