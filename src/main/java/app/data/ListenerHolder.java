/*
 * Stores an ActionDispatcher in a field typed as Function1, so callers reach it only through that
 * function interface.
 */
package app.data;

import app.dispatch2.ActionDispatcher;

public final class ListenerHolder {
    public final kotlin.jvm.functions.Function1 callback;

    public ListenerHolder(ActionDispatcher callback) {
        super();
        this.callback = callback;
    }
}
