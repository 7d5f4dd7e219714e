package u5;

/**
 * Part of the Mobile Ads stand-in: the ads client registry under the minified name the app's
 * inlined ad code uses; {@code f.b} is the ads client that ad loader builders are made through.
 * The shrinker merged that client's class with a view binding (android.support.v4.media.b_2); in
 * its client role it holds no views, and the stand-in's loaders need nothing from it.
 */
public final class w_2 {
    public static final w_2 f = new w_2();

    public final android.support.v4.media.b_2 b =
            new android.support.v4.media.b_2(null, null, null, null, null, null, null, null, -1);

    private w_2() {
    }
}
