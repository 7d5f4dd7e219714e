// Stand-in for kotlinx.coroutines' Waiter: a receiver parked in a channel cell, told which segment
// and cell it waits in so that its cancellation can clean that cell.
package asyncsupport;

import channels.ChannelSegment;

public interface SegmentWaiter {
    void attach(ChannelSegment segment, int index);
}
