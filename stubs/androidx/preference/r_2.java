// Stand-in for the minified name androidx.preference.r_2: androidx.preference.Preference.SummaryProvider,
// whose method the app implements as i(preference).
package androidx.preference;

import androidx.annotation.NonNull;

public interface r_2 extends Preference.SummaryProvider<Preference> {

    /** provideSummary. */
    CharSequence i(Preference preference);

    @Override
    default CharSequence provideSummary(@NonNull Preference preference) {
        return i(preference);
    }
}
