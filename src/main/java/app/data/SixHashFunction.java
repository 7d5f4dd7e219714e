/*
 * Supplies a shared six-argument hash, built with arity 6, whose hashOf combines its values with
 * Objects.hash.
 */
package app.data;

import gf.c_2;
import java.util.Objects;
import tf.j_2;

public final class SixHashFunction extends j_2 implements c_2 {
        public static final SixHashFunction instance = new SixHashFunction(6);

        public SixHashFunction(int i) {
            super(i);
        }

        /**
         * Arguments are hashed by parameter position, not by their numbered names: t5 goes first
         * and t1 last.
         */
        public static Integer hashOf(Object t5, Object t4, Object t2, Object t3, Object t, Object t1) {
            return Objects.hash(
                    t5,
                    t4,
                    t2,
                    t3,
                    t,
                    t1
            );
        }
    }
