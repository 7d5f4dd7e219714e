// Stand-in: functions.BinaryFunction is a readable name for kotlin.jvm.functions.Function2 that the code implements
// and calls through invoke; it is the real interface with no member of its own.
package functions;

public interface BinaryFunction<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
