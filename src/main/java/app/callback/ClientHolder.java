/*
 * Holds one HttpClient in a final field set once at construction.
 */
package app.callback;

import app.http.HttpClient;

public final class ClientHolder {
    public final HttpClient client;

    public ClientHolder(HttpClient client) {
        super();
        this.client = client;
    }
}
