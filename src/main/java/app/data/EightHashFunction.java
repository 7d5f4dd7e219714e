/*
 * Supplies one shared eight-argument hash, built with arity 8 to match hashOf, which folds its
 * inputs into a single Integer through Objects.hash.
 */
package app.data;

import gf.c_2;
import java.util.Objects;
import tf.j_2;

public final class EightHashFunction extends j_2 implements c_2 {
        public static final EightHashFunction instance = new EightHashFunction(8);
        /** The same instance under the name the combining observer uses. */
        public static final EightHashFunction INSTANCE = instance;

        public EightHashFunction(int i) {
            super(i);
        }

        /**
         * The arguments reach Objects.hash in parameter order, so the result depends on position;
         * null inputs are accepted and count as 0.
         */
        public static Integer hashOf(
                Object e,
                Object b,
                Object h,
                Object c,
                Object f,
                Object g,
                Object a,
                Object d) {
            return Objects.hash(
                    e,
                    b,
                    h,
                    c,
                    f,
                    g,
                    a,
                    d
            );
        }
    }
