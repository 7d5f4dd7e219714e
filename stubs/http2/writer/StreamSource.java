package http2.writer;

/**
 * Stand-in: the stream source that WrappedSource holds on gRPC-OkHttp's HTTP/2 write path.
 * Nothing in the files shows which library type this name stands for or calls a member of it,
 * so it is only the type.
 */
public interface StreamSource {
}
