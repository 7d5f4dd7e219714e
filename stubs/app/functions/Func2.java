// Stand-in: app.functions.Func2 is a readable name for kotlin.jvm.functions.Function2 that the code implements
// and calls through invoke; it is the real interface with no member of its own.
package app.functions;

public interface Func2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
