// Stand-in for gRPC-OkHttp's package-private io.grpc.okhttp.AsyncSink.WriteRunnable: only the
// members that http2.writer.WriteTask uses (execute() is the library's doRun()).
package tasks;

import http2.writer.Http2Connection;

import java.io.IOException;

public abstract class ConnectionTask {
    protected ConnectionTask(Http2Connection connection) {
    }

    public abstract void execute() throws IOException;
}
