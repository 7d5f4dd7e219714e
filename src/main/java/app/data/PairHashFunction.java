/*
 * Hashes two values with Objects.hash, and order counts: (1, 2) gives 31·32+2 = 994, while (2, 1)
 * gives 31·33+1 = 1024.
 */
package app.data;

import java.util.Objects;
import sf.p_2;
import tf.j_2;

public final class PairHashFunction extends j_2 implements p_2 {
        public static final PairHashFunction instance = new PairHashFunction(2);

        public PairHashFunction(int i) {
            super(i);
        }
        @Override
        public Object invoke(Object a, Object b) {
            return Objects.hash(a,b);
        }
    }
