// Stand-in: functions.QuintFunction is a readable name for kotlin.jvm.functions.Function5 that the code implements
// and calls through invoke; it is the real interface with no member of its own.
package functions;

public interface QuintFunction<P1, P2, P3, P4, P5, R> extends kotlin.jvm.functions.Function5<P1, P2, P3, P4, P5, R> {
}
