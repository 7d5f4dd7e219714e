/*
 * Holds one StreamSource in a final field, passed around as a single value.
 */
package http2.writer;

public final class WrappedSource {
    public final StreamSource wrapped;

    public WrappedSource(StreamSource streamSource) {
        this.wrapped = streamSource;
    }
}
