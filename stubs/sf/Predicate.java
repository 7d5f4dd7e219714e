// Stand-in: sf.Predicate is a readable name for kotlin.jvm.functions.Function1 that the code implements
// and calls through invoke; it is the real interface with no member of its own.
package sf;

public interface Predicate<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
