package m5;

/**
 * Part of the Mobile Ads stand-in: the request configuration (minified name). {@code a} and
 * {@code b} are the child-directed and under-age tags, -1 when unspecified.
 */
public final class t_2 {
    public int a = -1;
    public int b = -1;
}
