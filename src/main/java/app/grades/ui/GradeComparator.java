/*
 * Comparator whose kind picks what is compared: Grade dates for kinds 0 and 1, Task2 indexes for
 * kind 2, string tails for kind 4, and canonical paths of okio ZipEntry values for any other kind.
 * Kinds 0 and 1 hand if_.a_2.q the second argument's date first, which reverses the argument order
 * that kind 2 and the default use.
 */
package app.grades.ui;

import java.util.Comparator;

import app.torlatix.models.Grade;
import app.torlatix.models.Task2;

import kotlin.jvm.internal.Intrinsics;

public final class GradeComparator implements Comparator {

    public final int kind;

    public GradeComparator(int k) {
        this.kind = k;
    }

    @Override
    public final int compare(Object objFirst, Object objNext) {

        switch (kind) {
            case 0: {
                Grade first = (Grade) objFirst;
                Grade next = (Grade) objNext;

                return if_.a_2.q(
                        next.date,
                        first.date);
            }

            case 1: {
                Grade first = (Grade) objFirst;
                return if_.a_2.q(
                        ((Grade) objNext).date,
                        first.date);
            }

            case 2: {
                Task2 first = (Task2) objFirst;
                Task2 next = (Task2) objNext;

                return if_.a_2.q(
                        first.index,
                        next.index);
            }

            case 4: {
                String cs = (String) objFirst;
                String cx = (String) objNext;

                Intrinsics.checkNotNullParameter(cs, "a");
                Intrinsics.checkNotNullParameter(cx, "b");

                // Characters before index 4 are not compared.
                for (int limit = Math.min(cs.length(), cx.length()),
                     index = 4; index < limit; ++index) {

                    // Example: "abcdX1" and "wxyzX2" match at index 4 and differ at index 5, where
                    // '1' is below '2', so the result is -1.
                    final char c1 = cs.charAt(index);

                    final char c2 = cx.charAt(index);

                    if (c1 != c2) {
                        // c1 and c2 differ here, so the comparison is never zero and its sign
                        // alone picks 1 or -1.
                        return Intrinsics.compare((int) c1, (int) c2) >= 0 ?
                                1 :
                                -1;
                    }
                }

                // This is reached when one tail is a prefix of the other. The longer string sorts
                // after, and equal lengths give 0 even if the first four characters differ.
                int len2 = cs.length();
                int len1 = cx.length();

                if (len2 == len1) {
                    return 0;
                }
                return len2 >= len1 ?
                        1 :
                        -1;
            }


            default:
                okio.internal.ZipEntry first = (okio.internal.ZipEntry) objFirst;
                okio.internal.ZipEntry next = (okio.internal.ZipEntry) objNext;

                return if_.a_2.q(first.getCanonicalPath(), next.getCanonicalPath());
        }
    }
}
