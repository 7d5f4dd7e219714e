/*
 * Fails the acknowledgement of a pending DataStore update message when the two-argument callback
 * receives it together with a cancellation cause, so whatever awaits that ack sees an exception.
 */
package app.lambdas;

import java.util.concurrent.CancellationException;

import androidx.datastore.core.Message;

public final class DataStoreCancelHandler extends tf.j_2 implements sf.p_2 {
    public static final DataStoreCancelHandler INSTANCE = new DataStoreCancelHandler(2);

    public DataStoreCancelHandler(int i) {
        super(i);
    }

    /**
     * Only Message.Update messages are completed; every other message is ignored.
     */
    @Override
    public final Object invoke(Object value, Object cancel) {
        Message msg = (Message) value;
        Throwable cause = (Throwable) cancel;

        hf.z_2.p(msg, "msg");
        if (msg instanceof Message.Update) {
            // A null cause is replaced with a fresh CancellationException, so the ack is always
            // completed with a non-null throwable.
            cause = cause != null ? cause : new CancellationException("DataStore scope was cancelled before updateData could complete");
            ((kotlinx.coroutines.CompletableDeferred) ((Message.Update) msg).getAck()).completeExceptionally(cause);
        }

        return kotlin.Unit.INSTANCE;
    }
}
