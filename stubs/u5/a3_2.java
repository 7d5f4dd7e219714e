package u5;

/**
 * Part of the Mobile Ads stand-in: the empty ad loader builder (minified name) the app's code
 * falls back on when building a loader fails; it has no ad source.
 */
public class a3_2 {
}
