/*
 * A consumer whose behaviour depends on mode: 0 discards its value, and any other mode treats the
 * value as a Throwable and reports it to RxJavaPlugins.onError wrapped in
 * OnErrorNotImplementedException.
 */
package rx.support;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public final class SwitchConsumer implements Consumer {
    public final int mode;

    public SwitchConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public void accept(Object p1) {
        switch (this.mode) {
            case 0:
                break;
            default:
                // A value that is not a Throwable throws ClassCastException here.
                Throwable throwable = (Throwable) p1;
                RxJavaPlugins.onError(new OnErrorNotImplementedException(throwable));
                break;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                // Only mode 0 has a readable name; other modes keep Object's default string.
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
