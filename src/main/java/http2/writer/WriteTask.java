/*
 * Runs one queued write for an Http2Connection. It moves bytes out of the connection's shared
 * buffer while holding connection.lock, then writes them to the sink outside the lock, so
 * producers are not blocked during I/O. Mode 0 moves only complete segments and settles the
 * pendingControlFrames count. Any other mode drains the whole buffer and flushes the sink.
 */
package http2.writer;

import io.perfmark.Link;
import io.perfmark.PerfMark;
import io.perfmark.TaskCloseable;
import okio.Buffer;
import tasks.ConnectionTask;

import java.io.IOException;

public final class WriteTask extends ConnectionTask {
    public final int mode;
    public final Http2Connection connection;
    private final Link link;

    public WriteTask(Http2Connection http2Connection, int mode) {
        super(http2Connection);
        this.mode = mode;
        this.connection = http2Connection;
        // The link is created on the scheduling thread and joined with linkIn when the task
        // executes, tying both threads into one trace.
        this.link = PerfMark.linkOut();
    }

    private void writeData() throws IOException {
        Buffer buffer = new Buffer();
        TaskCloseable task = PerfMark.traceTask("WriteTask.write");
        try {
            PerfMark.linkIn(this.link);
            int queuedFrames;
            synchronized (this.connection.lock) {
                Buffer pending = this.connection.buffer;
                // Only bytes in full okio segments move; a partial tail stays for a later write.
                // For example, with 20,000 bytes and 8,192-byte segments, 16,384 bytes move and
                // 3,616 remain.
                buffer.write(pending, pending.completeSegmentByteCount());
                Http2Connection http2Connection = this.connection;
                // Cleared under the lock, so a producer that adds data after this point schedules
                // a new write task.
                http2Connection.writePending = false;
                // Snapshots the count of frames already in the buffer being written.
                queuedFrames = http2Connection.pendingControlFrames;
            }
            Http2Connection http2Connection2 = this.connection;
            http2Connection2.sink.write(buffer, buffer.size());
            synchronized (this.connection.lock) {
                // Subtracts only the snapshot, not resetting to zero, so frames queued during the
                // write stay counted.
                this.connection.pendingControlFrames -= queuedFrames;
            }
        } catch (Throwable e) {
            // The trace is closed on failure too; if closing also fails, that error is attached as
            // suppressed and the original is rethrown.
            try {
                task.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        task.close();
    }

    @Override
    public final void execute() throws IOException {
        switch (this.mode) {
            case 0:
                writeData();
                break;
            default:
                Buffer buffer = new Buffer();
                TaskCloseable task = PerfMark.traceTask("WriteTask.flush");
                try {
                    PerfMark.linkIn(this.link);
                    synchronized (this.connection.lock) {
                        Buffer pending = this.connection.buffer;
                        // Unlike mode 0, the flush drains every byte, partial segment included,
                        // before flushing the sink.
                        buffer.write(pending, pending.size());
                        Http2Connection http2Connection = this.connection;
                        http2Connection.flushPending = false;
                    }
                    Http2Connection http2Connection2 = this.connection;
                    http2Connection2.sink.write(buffer, buffer.size());
                    this.connection.sink.flush();
                } catch (Throwable e) {
                    try {
                        task.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                task.close();
        }
    }
}
