// Stand-in: app.functions.UnaryFunction is a readable name for kotlin.jvm.functions.Function1 that the code implements
// and calls through invoke; it is the real interface with no member of its own.
package app.functions;

public interface UnaryFunction<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
