// Stand-in for the constants of kotlinx.coroutines' BufferedChannel: the cells per segment and the
// markers stored in the channel's fields and cells or returned by its cell updates.
package channels;

import markers.Marker;

public final class ChannelConstants {
    /** Cells per segment; a global cell index i lives in segment i / SEGMENT_SIZE. */
    public static final int SEGMENT_SIZE = 32;

    /** The close cause field before the channel is closed. */
    public static final Marker NO_CLOSE_CAUSE = new Marker("NO_CLOSE_CAUSE");
    /** The close handler field once the channel closed with no handler registered. */
    public static final Marker CLOSE_HANDLER_CLOSED = new Marker("CLOSE_HANDLER_CLOSED");
    /** The close handler field once the registered handler was run. */
    public static final Marker CLOSE_HANDLER_INVOKED = new Marker("CLOSE_HANDLER_INVOKED");
    /** The waiter a non-suspending receive leaves in an empty cell: it poisons the cell. */
    public static final Marker NO_WAITER = new Marker("INTERRUPTED_RCV");
    /** A cell update that left the waiter in an empty cell. */
    public static final Marker SUSPEND = new Marker("SUSPEND");
    /** A cell update that found an empty cell but had no waiter to leave in it. */
    public static final Marker SUSPEND_AGAIN = new Marker("SUSPEND_NO_WAITER");
    /** A cell update that got nothing from this cell; the receive moves to the next one. */
    public static final Marker FAILED = new Marker("FAILED");
    /** A receive that has no result yet. */
    public static final Marker NO_RECEIVE_RESULT = new Marker("NO_RECEIVE_RESULT");

    private ChannelConstants() {
    }
}
