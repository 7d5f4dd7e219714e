// Stand-in for kotlinx.coroutines' ChannelResult.Closed: a failed receive on a closed channel, with
// the cause the channel was closed with (null for a plain close).
package channels;

public final class ClosedResult extends FailedResult {
    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }
}
