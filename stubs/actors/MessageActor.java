// Stand-in for androidx.datastore's SimpleActor as far as its completion handler reaches into it:
// the unlimited channel that its messages wait in until the consumer takes them.
package actors;

import channels.ChannelQueue;
import channels.SegmentedChannel;

public final class MessageActor {
    public final ChannelQueue queue = new SegmentedChannel(null);
}
