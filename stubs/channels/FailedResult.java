// Stand-in for kotlinx.coroutines' ChannelResult.Failed: what a receive attempt gives when it got
// no element.
package channels;

public class FailedResult {
}
