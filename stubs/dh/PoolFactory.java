// Stand-in for the minified library type dh.PoolFactory: makes the byte arrays that an
// http2.writer.ByteArrayPool hands out (app.core.SharedUtils.createByteArrayPool).
package dh;

public final class PoolFactory {
    public byte[] create(int size) {
        return new byte[size];
    }
}
