package m5;

/**
 * Part of the Mobile Ads stand-in: an ad request (minified name), made from the app's request
 * builder.
 */
public class g_2 {
    public final Object builder;

    public g_2(Object builder) {
        this.builder = builder;
    }
}
