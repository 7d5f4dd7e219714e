/*
 * Pairs a callback with a payload so the two can be handed to anything that takes a Runnable;
 * running it passes the stored payload to the callback.
 */
package app.dispatch;

import actions.ActionPayload;

import callbacks.ActionCallback;

public final class ActionRunnable implements Runnable {

    public final ActionCallback callback;

    public final ActionPayload payload;

    public final int kind;

    public ActionRunnable(ActionCallback callback, ActionPayload payload, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind take the same path, so the stored kind does not change what
        // run does.
        switch (this.kind) {
            case 0:
                this.callback.accept(this.payload);
                return;
            default:
                this.callback.accept(this.payload);
                return;
        }
    }
}
