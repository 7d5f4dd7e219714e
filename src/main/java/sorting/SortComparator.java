package sorting;

import java.util.Comparator;

import app.preferences.support.OpenSourceLicense;
import app.torlatix.models.Subject;

/**
 * The orders of the app's sorted lists; the kind names the list and its order: 11 subjects of the
 * attendance card's picker and 28 subjects by title from A to Z, 29 subjects from Z to A;
 * 23 libraries, 24 illustrations and 25 fonts of the open-source screen by name, ignoring case.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 11:
            case 28:
                return ((Subject) first).title.compareToIgnoreCase(((Subject) second).title);
            case 29:
                return ((Subject) second).title.compareToIgnoreCase(((Subject) first).title);
            default:
                return ((OpenSourceLicense) first).name.compareToIgnoreCase(((OpenSourceLicense) second).name);
        }
    }
}
