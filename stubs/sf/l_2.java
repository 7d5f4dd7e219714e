// Stand-in: sf.l_2 is the minified kotlin.jvm.functions.Function1. The code implements and calls
// it through invoke, so it is the real interface with no member of its own.
package sf;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, gf.c_2<R> {
}
