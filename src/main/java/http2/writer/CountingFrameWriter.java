/*
 * Wraps another FrameWriter and forwards every call to it unchanged. While forwarding, it counts
 * control frames on the owning Http2Connection: the counter goes up for ping acknowledgements,
 * settings acknowledgements and stream resets. Each count happens before the delegate call, so a
 * frame whose write throws is still counted.
 */
package http2.writer;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.FrameWriter;
import okio.Buffer;
import io.grpc.okhttp.internal.framed.Settings;

import java.io.IOException;
import java.util.List;

public final class CountingFrameWriter implements FrameWriter {
    /**
     * Receives every call and does all actual frame encoding and I/O.
     */
    public final FrameWriter delegate;
    /**
     * Used only for its controlFrameCount field.
     */
    public final Http2Connection connection;

    public CountingFrameWriter(Http2Connection http2Connection, FrameWriter frameWriter) {
        this.connection = http2Connection;
        this.delegate = frameWriter;
    }

    @Override
    public final void connectionPreface() throws IOException {
        this.delegate.connectionPreface();
    }

    @Override
    public final void synStream(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List headerBlock) throws IOException {
        this.delegate.synStream(outFinished, inFinished, streamId, associatedStreamId, headerBlock);
    }

    @Override
    public final void synReply(boolean outFinished, int streamId, List headerBlock) throws IOException {
        this.delegate.synReply(outFinished, streamId, headerBlock);
    }

    @Override
    public final void headers(int streamId, List headerBlock) throws IOException {
        this.delegate.headers(streamId, headerBlock);
    }

    @Override
    public final void pushPromise(int streamId, int promisedStreamId, List requestHeaders) throws IOException {
        this.delegate.pushPromise(streamId, promisedStreamId, requestHeaders);
    }

    @Override
    public final void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) throws IOException {
        this.delegate.goAway(lastGoodStreamId, errorCode, debugData);
    }

    @Override
    public final void windowUpdate(int streamId, long increment) throws IOException {
        this.delegate.windowUpdate(streamId, increment);
    }

    @Override
    public final void ping(boolean ack, int payload1, int payload2) throws IOException {
        // Only acknowledgement pings are counted; a ping this side starts goes through without a
        // count.
        if (ack) {
            this.connection.controlFrameCount++;
        }
        this.delegate.ping(ack, payload1, payload2);
    }

    @Override
    public final int maxDataLength() {
        return this.delegate.maxDataLength();
    }

    @Override
    public final void ackSettings(Settings settings) throws IOException {
        // Every settings acknowledgement counts as one control frame, whatever the settings
        // contain.
        this.connection.controlFrameCount++;
        this.delegate.ackSettings(settings);
    }

    @Override
    public final void settings(Settings settings) throws IOException {
        this.delegate.settings(settings);
    }

    public final void closeDelegate() throws IOException {
        this.delegate.close();
    }

    /**
     * Routes through closeDelegate, so both paths close the delegate the same way.
     */
    @Override
    public final void close() throws IOException {
        closeDelegate();
    }

    @Override
    public final void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public final void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        // Each reset stream adds one control frame before the reset is written.
        this.connection.controlFrameCount++;
        this.delegate.rstStream(streamId, errorCode);
    }

    @Override
    public final void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException {
        this.delegate.data(outFinished, streamId, source, byteCount);
    }
}
