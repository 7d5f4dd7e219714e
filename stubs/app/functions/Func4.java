// Stand-in: app.functions.Func4 is a readable name for kotlin.jvm.functions.Function4 that the code implements
// and calls through invoke; it is the real interface with no member of its own.
package app.functions;

public interface Func4<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
