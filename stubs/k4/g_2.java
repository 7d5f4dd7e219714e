package k4;

/**
 * Part of the Mobile Ads stand-in: the ad request builder under the minified name the app's code
 * uses ({@code new k4.g_2(1)}, 1 being the builder's kind in the merged class).
 */
public final class g_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }
}
