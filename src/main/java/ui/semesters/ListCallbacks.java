/*
 * Two shared one-argument callbacks chosen by kind: kind 0 (EMPTY_CHECK) maps a List to whether it
 * is empty, and any other kind (ERROR_LOGGER) takes a Throwable, prints its stack trace, passes it
 * to b_2.k().b and returns Unit.
 */
package ui.semesters;

import kotlin.Unit;

import hf.z_2;

import java.util.List;

import q8.b_2;

import sf.l_2;

import tf.j_2;

public final class ListCallbacks extends j_2 implements l_2 {
    public static final ListCallbacks EMPTY_CHECK = new ListCallbacks(0);
    public static final ListCallbacks ERROR_LOGGER = new ListCallbacks(1);
    public final int kind;

    public ListCallbacks(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                z_2.m(list);
                return Boolean.valueOf(list.isEmpty());
            default:
                Throwable th = (Throwable) obj;
                // A null Throwable is skipped, so nothing is printed or forwarded.
                if (th != null) {
                    th.printStackTrace();
                    b_2.k().b(th);
                }
                return Unit.INSTANCE;
        }
    }
}
