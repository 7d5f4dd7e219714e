// Stand-in for gRPC's io.grpc.internal.MessageFramer as its private OutputStreamAdapter sees it
// (mode 1 of app.lambdas.StreamAdapter): that adapter writes through the framer's private
// writeRaw(byte[], int, int), which grpc-core 1.68.1 does not expose. Only the member that
// StreamAdapter uses; nothing in the app implements it.
package encoding;

public interface ByteOutput {
    void writeRaw(int offset, byte[] bytes, int length);
}
