// Stand-in for kotlinx.coroutines' ChannelResult.failure(): the one shared result of a receive that
// found no element in an open channel.
package channels;

public final class ChannelResults {
    public static final FailedResult FAILURE = new FailedResult();

    private ChannelResults() {
    }
}
