// Stand-in for gRPC-OkHttp's package-private io.grpc.okhttp.AsyncSink (the connection's buffered,
// serialized sink): only the members that http2.writer.CountingFrameWriter and WriteTask use.
package http2.writer;

import okio.Buffer;
import okio.Sink;

public final class Http2Connection {
    public final Object lock = new Object();
    /** Frames queued for the socket; moved out under {@link #lock} by a WriteTask. */
    public final Buffer buffer = new Buffer();
    /** The socket's sink, set once the transport is connected. */
    public Sink sink;
    public boolean writePending;
    public boolean flushPending;
    /** Control frames queued in {@link #buffer} and not yet written. */
    public int pendingControlFrames;
    /** Control frames sent in reply to the peer (PING acks, SETTINGS acks, RST_STREAM). */
    public int controlFrameCount;
}
