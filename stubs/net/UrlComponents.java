package net;

/**
 * Stand-in: the parts of a URL (okhttp's HttpUrl.Builder, not on this class path) under the name
 * app.net.url.Url uses: scheme, host and port (-1 when none is given); toString gives the URL.
 */
public final class UrlComponents {
    public final Object scheme;
    public final Object host;
    public final int port;

    public UrlComponents(String scheme, String host, int port) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
    }

    @Override
    public String toString() {
        return scheme + "://" + host + (port == -1 ? "" : ":" + port);
    }
}
