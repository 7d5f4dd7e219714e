// Stand-in for the minified library type http2.writer.ByteArrayPool: a pool of byte arrays of one
// size (app.core.SharedUtils.createByteArrayPool sets the size, clamped to 4 KiB..1 MiB).
package http2.writer;

import java.util.ArrayDeque;

import dh.PoolFactory;

public final class ByteArrayPool {
    private final PoolFactory factory;
    private final int size;
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public ByteArrayPool(PoolFactory factory, int size) {
        this.factory = factory;
        this.size = size;
    }

    /** A free array of the pool's size, or a new one. */
    public synchronized byte[] get() {
        byte[] array = free.poll();
        return array != null ? array : factory.create(size);
    }

    /** Gives an array back for reuse. */
    public synchronized void release(byte[] array) {
        if (array.length == size) {
            free.push(array);
        }
    }
}
