/*
 * Immutable URL value built from UrlComponents. It keeps the full text, the host and an effective
 * port, where a missing port (-1) becomes 80 for http and 443 for https. Equality and hashing use
 * only the full URL text.
 */
package app.net.url;

import net.UrlComponents;

public final class Url {

  public final String url;
  public final String host;
  public final int port;

  public Url(UrlComponents comps) {
    url = comps.toString();
    host = (String) comps.host;
    int port = comps.port;
    final String scheme = (String) comps.scheme;
    if (port == -1) {
      // Scheme matching is case-sensitive. Any other scheme keeps -1.
      if (scheme.equals("http")) {
        port = 80;
      } else if (scheme.equals("https")) {
        port = 443;
      } else {
        port = -1;
      }
    }
    this.port = port;
  }

  /**
   * Returns 0 to 15 for a hex digit in either case and -1 otherwise. For example, 'b' gives 11 and
   * 'G' gives -1.
   */
  public static int hexDigitValue(final char c) {
    if (c >= '0' && c <= '9') {
      return c - '0';
    } else if (c >= 'a' && c <= 'f') {
      return c - 'a' + 10;
    } else if (c >= 'A' && c <= 'F') {
      return c - 'A' + 10;
    } else {
      return -1;
    }
  }

  @Override
  public boolean equals(final Object obj) {
    return obj instanceof Url && ((Url) obj).url.equals(url);
  }

  @Override
  public int hashCode() {
    return url.hashCode();
  }

  @Override
  public String toString() {
    return url;
  }

}
