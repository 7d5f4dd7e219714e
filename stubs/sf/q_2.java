// Stand-in: sf.q_2 is the minified kotlin.jvm.functions.Function3. The code implements and calls
// it through e(...), the shrunk name of invoke; invoke hands on to e, so it is a real Function3.
package sf;

public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R>, gf.c_2<R> {
    R e(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return e(p1, p2, p3);
    }
}
