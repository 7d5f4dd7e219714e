package app.lambdas;

/**
 * Stand-in: DataStore's Final state under its minified name (DataStore is not on this build's
 * class path): the store's state once its update collector has ended with this error.
 */
public final class i_2 {
    public final Throwable finalException;

    public i_2(Throwable finalException) {
        this.finalException = finalException;
    }
}
