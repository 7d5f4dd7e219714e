// Stand-in: sf.r_2 is the minified kotlin.jvm.functions.Function4. The code implements and calls
// it through k(...), the shrunk name of invoke; invoke hands on to k, so it is a real Function4.
package sf;

public interface r_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>, gf.c_2<R> {
    R k(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return k(p1, p2, p3, p4);
    }
}
