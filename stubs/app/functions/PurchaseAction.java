// Stand-in: app.functions.PurchaseAction is a readable name for kotlin.jvm.functions.Function0 that the code implements
// and calls through invoke; it is the real interface with no member of its own.
package app.functions;

public interface PurchaseAction<R> extends kotlin.jvm.functions.Function0<R> {
}
