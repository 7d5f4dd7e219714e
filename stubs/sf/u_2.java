// Stand-in: sf.u_2 is the minified kotlin.jvm.functions.Function9. The code implements and calls
// it through f(...), the shrunk name of invoke; invoke hands on to f, so it is a real Function9.
package sf;

public interface u_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends kotlin.jvm.functions.Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R>, gf.c_2<R> {
    R f(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8, P9 p9);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8, P9 p9) {
        return f(p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }
}
