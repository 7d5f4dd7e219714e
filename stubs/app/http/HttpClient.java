package app.http;

/**
 * Stand-in: the HTTP client type that app.callback.ClientHolder keeps (okhttp's OkHttpClient, not
 * on this class path). ClientHolder only holds it, so the type has no members here; nothing in
 * the build creates one.
 */
public interface HttpClient {
}
