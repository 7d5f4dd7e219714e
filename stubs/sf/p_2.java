// Stand-in: sf.p_2 is the minified kotlin.jvm.functions.Function2. The code implements and calls
// it through invoke, so it is the real interface with no member of its own.
package sf;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R>, gf.c_2<R> {
}
