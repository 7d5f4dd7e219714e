/*
 * Adapts three kinds of sink to the OutputStream API; mode picks the sink, and delegate is cast to
 * match it. Mode 0 forwards writes and flush to a FileOutputStream but ignores close. Mode 1
 * forwards array writes to a ByteOutput. Mode 2, or any other value, writes into an okio Buffer.
 */
package app.lambdas;

import okio.Buffer;

import encoding.ByteOutput;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class StreamAdapter extends OutputStream {

    // 0: file stream that ignores close, 1: byte output, 2: segment buffer
    public int mode;
    /**
     * Its type must match mode, because each method casts it without checking.
     */
    public final Object delegate;

    public StreamAdapter(Object delegate, int mode) {
        super();
        this.mode     = mode;
        this.delegate = delegate;
    }

    /**
     * Wraps a ByteOutput in mode 1.
     */
    public StreamAdapter(ByteOutput output) {
        this(output, 1);
    }

    public StreamAdapter(FileOutputStream delegate) {
        super();
        this.mode     = 0;
        this.delegate = delegate;
    }

    /**
     * Modes 0 and 2 leave the delegate open. Other modes fall back to OutputStream.close, which
     * does nothing.
     */
    @Override
    public final void close() throws IOException {
        switch (mode) {
            case 0: {
                break;
            }

            case 2: {
                break;
            }

            default:
                super.close();
                break;
        }
    }
    @Override
    public final void flush() throws IOException {
        switch (mode) {
            case 0: {
                ((FileOutputStream) delegate).flush();
                break;
            }

            case 2: {
                break;
            }

            default:
                super.flush();
                break;
        }
    }
    @Override
    public final String toString() {
        switch (mode) {
            case 2: {
                return (Buffer) delegate + ".outputStream()";
            }

            default:
                return super.toString();
        }
    }
    /**
     * Modes other than 0 go through OutputStream.write(byte[]), which calls the three-argument
     * write with offset 0 and the full length.
     */
    @Override
    public final void write(byte[] bytes) throws IOException {
        switch (mode) {
            case 0: {
                ((FileOutputStream) delegate).
                        write(bytes);
                break;
            }

            default:
                super.write(bytes);
        }
    }
    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        switch (mode) {
            case 0: {
                ((FileOutputStream) delegate).
                        write(bytes, offset, length);
                break;
            }

            // writeRaw takes the offset before the array.
            case 1: {
                ((ByteOutput) delegate).
                        writeRaw(offset, bytes, length);
                break;
            }

            default:
                ((Buffer) delegate).write(bytes, offset, length);
        }
    }
    @Override
    public final void write(int value) throws IOException {
        switch (mode) {
            case 0: {
                ((FileOutputStream) delegate).
                        write(value);
                break;
            }

            case 1: {
                // A single byte is wrapped in a one-element array so that it takes the same
                // writeRaw path; only the low eight bits of value are kept.
                write(new byte[]{(byte) value}, 0, 1);
                break;
            }

            default:
                ((Buffer) delegate).writeByte(value);
        }
    }
}
