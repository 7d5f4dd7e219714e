// Stand-in for kotlinx.coroutines' ChannelSegment: one block of ChannelConstants.SEGMENT_SIZE cells
// of a SegmentedChannel, linked to its neighbours. A cell is empty (null), holds an element, or holds
// one of the channel's markers or a parked waiter.
package channels;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment {
    public final long id;

    final AtomicReferenceArray<Object> cells = new AtomicReferenceArray<>(ChannelConstants.SEGMENT_SIZE);
    volatile ChannelSegment prev;
    volatile ChannelSegment next;
    volatile boolean removed;
    private final AtomicInteger cleanedSlots = new AtomicInteger();

    ChannelSegment(long id, ChannelSegment prev) {
        this.id = id;
        this.prev = prev;
    }

    /** The segment after this one, added to the list if there is none yet. */
    synchronized ChannelSegment nextOrCreate() {
        if (next == null) {
            next = new ChannelSegment(id + 1, this);
        }
        return next;
    }

    /** Drops the link to the previous segment once no receive goes back to it. */
    public void cleanPrev() {
        prev = null;
    }

    /**
     * Counts one more cell that no send or receive will use again. When every cell is done the
     * segment leaves the list; the last segment stays so that the list keeps its end.
     */
    public void onSlotCleaned() {
        if (cleanedSlots.incrementAndGet() != ChannelConstants.SEGMENT_SIZE) {
            return;
        }
        removed = true;
        ChannelSegment before = prev;
        ChannelSegment after = next;
        if (after == null) {
            return;
        }
        after.prev = before;
        if (before != null) {
            before.next = after;
        }
    }
}
