package app.lambdas;

import java.util.concurrent.CancellationException;

import app.lambdas.o_2;
import app.lambdas.p_2;

public final class DataStoreCancelHandler extends tf.j_2 implements sf.p_2 {
    public static final DataStoreCancelHandler INSTANCE = new DataStoreCancelHandler(2);

    public DataStoreCancelHandler(int i) {
        super(i);
    }

    /**
     * Only o_2 messages are completed; every other message is ignored.
     */
    @Override
    public final Object invoke(Object value, Object cancel) {
        p_2 msg = (p_2) value;
        Throwable cause = (Throwable) cancel;

        hf.z_2.p(msg, "msg");
        if (msg instanceof o_2) {
            // A null cause is replaced so the waiting update always receives a non-null
            // CancellationException.
            cause = cause != null ? cause : new CancellationException("DataStore scope was cancelled before updateData could complete");
            ((kotlinx.coroutines.CompletableDeferred) ((o_2) msg).b).completeExceptionally(cause);
        }

        return kotlin.Unit.INSTANCE;
    }
}
