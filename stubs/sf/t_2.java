// Stand-in: sf.t_2 is the minified kotlin.jvm.functions.Function7. The code implements and calls
// it through i(...), the shrunk name of invoke; invoke hands on to i, so it is a real Function7.
package sf;

public interface t_2<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.jvm.functions.Function7<P1, P2, P3, P4, P5, P6, P7, R>, gf.c_2<R> {
    R i(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7) {
        return i(p1, p2, p3, p4, p5, p6, p7);
    }
}
