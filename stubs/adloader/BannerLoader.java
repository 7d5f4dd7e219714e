package adloader;

import futures.PendingResult;

/**
 * Part of the Mobile Ads stand-in: the banner loader and its ad source. Ads load nothing here, so
 * a load's result (zzc()) is a failure with no fill.
 */
public final class BannerLoader {
    public static final class Load {
        private final String format;

        Load(String format) {
            this.format = format;
        }

        public PendingResult zzc() {
            return PendingResult.failed(new IllegalStateException("No fill: no " + format + " ad loads here."));
        }
    }

    public final Object source;

    public BannerLoader(Object source) {
        this.source = source;
    }

    public Load load(Object source, Object request, String format, Object listener, Object extras) {
        return new Load(format);
    }
}
