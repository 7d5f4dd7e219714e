// Stand-in for kotlinx.coroutines' Channel as the type an actor keeps its message queue under;
// SegmentedChannel is the one implementation.
package channels;

public interface ChannelQueue {
}
