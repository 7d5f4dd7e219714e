// Stand-in: sf.s_2 is the minified kotlin.jvm.functions.Function5. The code implements and calls
// it through g(...), the shrunk name of invoke; invoke hands on to g, so it is a real Function5.
package sf;

public interface s_2<P1, P2, P3, P4, P5, R> extends kotlin.jvm.functions.Function5<P1, P2, P3, P4, P5, R>, gf.c_2<R> {
    R g(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5) {
        return g(p1, p2, p3, p4, p5);
    }
}
