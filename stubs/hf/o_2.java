// Stand-in: hf.o_2 is the minified kotlin.collections.EmptyList; a is the real shared empty list
// (EmptyList.INSTANCE), the value of emptyList() and listOf().
package hf;

import java.util.List;

public final class o_2 {
    public static final List a = kotlin.collections.EmptyList.INSTANCE;

    private o_2() {
    }
}
