/*
 * Wraps single platform calls as static helpers: locale list equality, the ICU UTC time zone,
 * MediaCodec encryption patterns, setting progress without animation, and a no-op.
 */
package attendance;

import android.icu.util.TimeZone;
import android.media.MediaCodec;
import android.os.LocaleList;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class PlatformUtils {
	public static boolean localeListEquals(Object o, LocaleList localeList) {
		return localeList.equals(o);
	}

	public static TimeZone utcTimeZone() {
		TimeZone t = TimeZone.getTimeZone("UTC");
		return t;
	}

	public static MediaCodec.CryptoInfo.Pattern emptyCryptoPattern() {
		// Sets zero blocks to encrypt and zero to skip.
		return new MediaCodec.CryptoInfo.Pattern(0, 0);
	}

	public static MediaCodec.CryptoInfo.Pattern cryptoPattern(int i1, int i2) {
		return new MediaCodec.CryptoInfo.Pattern(i1, i2);
	}

	public static void setProgressNoAnimation(LinearProgressIndicator progress, int val) {
		// Passing false skips the progress animation.
		progress.setProgress(val, false);
	}

	public static void doNothing() {
	}
}
