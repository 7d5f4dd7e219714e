package futures;

/** Part of the Mobile Ads stand-in: the result of an ad load, complete once made (a value or a failure). */
public final class PendingResult {
    public final Object value;
    public final Throwable failure;

    private PendingResult(Object value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }

    public static PendingResult failed(Throwable failure) {
        return new PendingResult(null, failure);
    }
}
