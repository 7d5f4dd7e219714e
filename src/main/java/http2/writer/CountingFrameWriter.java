package http2.writer;

import frames.DefaultFrameWriter;
import frames.ErrorCode;
import frames.Http2FrameWriter;
import okio.Buffer;
import shared.Settings;

import java.io.IOException;
import java.util.List;

/**
 * Forwards every call to the delegate. It counts on the connection the frames sent in reply to the
 * peer: PING acks, SETTINGS acks and RST_STREAM.
 */
public final class CountingFrameWriter implements Http2FrameWriter {
    public final Http2FrameWriter delegate;
    public final Http2Connection connection;

    public CountingFrameWriter(Http2Connection http2Connection, DefaultFrameWriter frameWriter) {
        this.connection = http2Connection;
        this.delegate = frameWriter;
    }

    @Override
    public final void connectionPreface() throws IOException {
        this.delegate.connectionPreface();
    }

    @Override
    public final void headers(boolean outFinished, int streamId, List headerBlock) throws IOException {
        this.delegate.headers(outFinished, streamId, headerBlock);
    }

    @Override
    public final void goAway(ErrorCode errorCode, byte[] debugData) throws IOException {
        this.delegate.goAway(errorCode, debugData);
    }

    @Override
    public final void windowUpdate(int streamId, long increment) throws IOException {
        this.delegate.windowUpdate(streamId, increment);
    }

    @Override
    public final void ping(int payload1, int payload2, boolean ack) throws IOException {
        // Only acknowledgements are counted. Pings this side starts are not.
        if (ack) {
            this.connection.controlFrameCount++;
        }
        this.delegate.ping(payload1, payload2, ack);
    }

    @Override
    public final int maxDataLength() {
        return this.delegate.maxDataLength();
    }

    @Override
    public final void ackSettings(Settings settings) throws IOException {
        // Counted before the delegate writes, so the count still goes up if the write throws.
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
        // Counted before the delegate writes, like the other counted frames.
        this.connection.controlFrameCount++;
        this.delegate.rstStream(streamId, errorCode);
    }

    @Override
    public final void data(int streamId, int byteCount, Buffer source, boolean outFinished) throws IOException {
        this.delegate.data(streamId, byteCount, source, outFinished);
    }
}
