// Stand-in: h0.BigTextStyle is a readable name for androidx.core.app.NotificationCompat.BigTextStyle
// with its text as an open field; h0.NotificationBuilder hands it on to the real style.
package h0;

public final class BigTextStyle {
    public CharSequence bigText;

    public BigTextStyle() {
    }
}
