/*
 * Combines two LiveData values for the instructors screen, choosing its rule by id. VISIBLE_AD (0)
 * picks the native ad to show, and EMPTY_STATE (any other id) decides whether the empty state
 * applies.
 */
package app.instructors;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class InstructorsCombiner extends Lambda implements Function2 {
    public static final InstructorsCombiner VISIBLE_AD = new InstructorsCombiner(0);
    public static final InstructorsCombiner EMPTY_STATE = new InstructorsCombiner(1);
    public final int id;

    public InstructorsCombiner(int id) {
        super(2);
        this.id = id;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (id) {
            case 0:
                {
                    Boolean premium = (Boolean) first;
                    NativeAd nativeAd = (NativeAd) second;
                    // Only an explicit TRUE hides the ad; a null premium value lets the ad
                    // through, and a null ad stays null.
                    return Objects.equals(premium, Boolean.TRUE) ? null : nativeAd;
                }
            default:
                {
                    List list = (List) first;
                    String query = (String) second;
                    Collection collection = (Collection) list;
                    // True only when there are no instructors and no search text. An empty list
                    // with the query "ab" gives false, so a search with no hits does not count as
                    // the empty state.
                    return (collection == null || collection.isEmpty()) && (query == null || StringsKt.isBlank(query));
                }
        }
    }
}
