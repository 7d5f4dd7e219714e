// Stand-in: sf.a_2 is the minified kotlin.jvm.functions.Function0. The code implements and calls
// it through b(...), the shrunk name of invoke; invoke hands on to b, so it is a real Function0.
package sf;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R>, gf.c_2<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
