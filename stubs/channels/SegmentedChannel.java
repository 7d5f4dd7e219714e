// Stand-in for kotlinx.coroutines' BufferedChannel as an unlimited channel: its receive side and its
// close state. Elements sit in the cells of linked segments (ChannelSegment). One counter word holds
// the number of cells that sends claimed (low 60 bits) and the close state (top 4 bits: 0 active,
// 1 cancelling, 2 closed, 3 cancelled); another counts the cells that receives claimed.
package channels;

import asyncsupport.SegmentWaiter;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function1;

import markers.Marker;

public class SegmentedChannel implements ChannelQueue {

    public static final AtomicLongFieldUpdater<SegmentedChannel> SENDERS_AND_STATUS =
            AtomicLongFieldUpdater.newUpdater(SegmentedChannel.class, "sendersAndStatus");
    public static final AtomicLongFieldUpdater<SegmentedChannel> RECEIVERS =
            AtomicLongFieldUpdater.newUpdater(SegmentedChannel.class, "receivers");
    public static final AtomicReferenceFieldUpdater<SegmentedChannel, Object> CLOSE_CAUSE =
            AtomicReferenceFieldUpdater.newUpdater(SegmentedChannel.class, Object.class, "closeCause");
    public static final AtomicReferenceFieldUpdater<SegmentedChannel, Object> CLOSE_HANDLER =
            AtomicReferenceFieldUpdater.newUpdater(SegmentedChannel.class, Object.class, "closeHandler");
    public static final AtomicReferenceFieldUpdater<SegmentedChannel, ChannelSegment> RECEIVE_SEGMENT =
            AtomicReferenceFieldUpdater.newUpdater(SegmentedChannel.class, ChannelSegment.class, "receiveSegment");

    private static final long COUNTER_MASK = 0xfffffffffffffffL;
    /** A cell whose element a receive took. */
    private static final Marker TAKEN = new Marker("TAKEN");
    /** A cell that no element will reach: the channel closed before a send claimed it. */
    private static final Marker CLOSED = new Marker("CHANNEL_CLOSED");
    /** A cell that a receive gave up on; a send that reaches it skips it. */
    private static final Marker INTERRUPTED = new Marker("INTERRUPTED");

    private volatile long sendersAndStatus;
    private volatile long receivers;
    private volatile Object closeCause = ChannelConstants.NO_CLOSE_CAUSE;
    private volatile Object closeHandler;
    private volatile ChannelSegment receiveSegment = new ChannelSegment(0, null);

    /** Called with each element that the channel drops undelivered; null when none is set. */
    public final Function1 onUndelivered;

    public SegmentedChannel(Function1 onUndelivered) {
        this.onUndelivered = onUndelivered;
    }

    /** The index one past the last cell that a send claimed. */
    public long bufferEnd() {
        return SENDERS_AND_STATUS.get(this) & COUNTER_MASK;
    }

    /**
     * Whether the channel is closed, judged from a read of its counter word. For receiving, a
     * closed channel counts as closed only once receives have claimed every cell that sends did.
     */
    public boolean isClosed(long senderState, boolean forReceive) {
        switch ((int) (senderState >> 60)) {
            case 2:
                return !forReceive || RECEIVERS.get(this) >= (senderState & COUNTER_MASK);
            case 3:
                return true;
            default:
                return false;
        }
    }

    /** Once the close state is set, every empty cell past the last claimed by a send is closed. */
    public void afterClose() {
        long senders = SENDERS_AND_STATUS.get(this) & COUNTER_MASK;
        for (ChannelSegment segment = RECEIVE_SEGMENT.get(this); segment != null; segment = segment.next) {
            for (int i = 0; i < ChannelConstants.SEGMENT_SIZE; i++) {
                if (segment.id * ChannelConstants.SEGMENT_SIZE + i >= senders) {
                    segment.cells.compareAndSet(i, null, CLOSED);
                }
            }
        }
    }

    /**
     * The segment with this id, walking on from start and adding segments as needed, and made the
     * receive segment. When that segment was already removed (all its cells were done), receives
     * move on to the first cell of the next one and the result is null.
     */
    public ChannelSegment findSegment(long id, ChannelSegment start) {
        ChannelSegment segment = start;
        while (segment.id < id || segment.removed) {
            segment = segment.nextOrCreate();
        }
        ChannelSegment current;
        do {
            current = RECEIVE_SEGMENT.get(this);
        } while (current.id < segment.id && !RECEIVE_SEGMENT.compareAndSet(this, current, segment));
        if (segment.id > id) {
            long first = segment.id * ChannelConstants.SEGMENT_SIZE;
            long claimed;
            do {
                claimed = RECEIVERS.get(this);
            } while (claimed < first && !RECEIVERS.compareAndSet(this, claimed, first));
            return null;
        }
        return segment;
    }

    /**
     * A receive of the cell at index. It takes the element if the cell holds one; in an empty cell
     * that no send claimed yet it leaves the waiter (SUSPEND), or gives SUSPEND_AGAIN without one;
     * an empty cell that a send claimed but has not filled is given up, like a taken, closed or
     * given-up cell (FAILED).
     */
    public Object updateCellReceive(ChannelSegment segment, int cell, long index, Object waiter) {
        while (true) {
            Object state = segment.cells.get(cell);
            if (state == null) {
                if (index >= (SENDERS_AND_STATUS.get(this) & COUNTER_MASK)) {
                    if (waiter == null) {
                        return ChannelConstants.SUSPEND_AGAIN;
                    }
                    if (segment.cells.compareAndSet(cell, null, waiter)) {
                        return ChannelConstants.SUSPEND;
                    }
                } else if (segment.cells.compareAndSet(cell, null, INTERRUPTED)) {
                    return ChannelConstants.FAILED;
                }
                continue;
            }
            if (state instanceof Marker || state instanceof SegmentWaiter) {
                return ChannelConstants.FAILED;
            }
            if (segment.cells.compareAndSet(cell, state, TAKEN)) {
                return state;
            }
        }
    }

    /**
     * The receive that left its waiter in the cell at index is over without an element: the cell
     * is given up for good, so a send that reaches it skips it.
     */
    public void onCellProcessed(long index) {
        long id = index / ChannelConstants.SEGMENT_SIZE;
        ChannelSegment segment = RECEIVE_SEGMENT.get(this);
        while (segment != null && segment.id < id) {
            segment = segment.next;
        }
        if (segment == null || segment.id != id) {
            return;
        }
        int cell = (int) (index % ChannelConstants.SEGMENT_SIZE);
        Object state = segment.cells.get(cell);
        if (state == ChannelConstants.NO_WAITER || state instanceof SegmentWaiter) {
            segment.cells.compareAndSet(cell, state, INTERRUPTED);
        }
    }
}
