// Stand-in: functions.TriFunction is a readable name for kotlin.jvm.functions.Function3 that the code implements
// and calls through invoke; it is the real interface with no member of its own.
package functions;

public interface TriFunction<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
