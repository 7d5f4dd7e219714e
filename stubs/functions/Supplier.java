// Stand-in: functions.Supplier is a readable name for kotlin.jvm.functions.Function0 that the code implements
// and calls through invoke; it is the real interface with no member of its own.
package functions;

public interface Supplier<R> extends kotlin.jvm.functions.Function0<R> {
}
