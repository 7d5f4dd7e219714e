package app.billing;

/**
 * Values with a meaning of their own for the billing request counts (DelayedIntLiveData).
 */
public final class AddItemViewHolder {
    /**
     * Set on the request count when its observer stops: a count that no load follows, and that
     * cancels a load still waiting to be posted.
     */
    public static final int ABORT = -1;

    private AddItemViewHolder() {
    }
}
