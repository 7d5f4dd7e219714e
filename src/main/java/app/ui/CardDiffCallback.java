/*
 * Supplies one shared AsyncDifferConfig whose diff rule treats any two attendance cards as the
 * same list item and leaves every other item to the parent's ad comparison.
 */
package app.ui;

import attendance.AttendanceCard;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncDifferConfig.Builder;
import kotlin.jvm.internal.Intrinsics;

public final class CardDiffCallback extends AdItemCallback {
    public static final AsyncDifferConfig DIFF_CALLBACK2;

    static {
        CardDiffCallback callback = new CardDiffCallback();
        DIFF_CALLBACK2 = new Builder(callback).build();
    }

    @Override // app.ui.AdItemCallback
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Type alone decides sameness here; the cards' contents are compared only in
        // getChangePayload.
        if (oldItem instanceof AttendanceCard && newItem instanceof AttendanceCard) {
            return true;
        }
        return AdItemCallback.areAdsEqual(oldItem, newItem);
    }

    @Override // app.ui.AdItemCallback
    public final Object getChangePayload(Object oldItem, Object newItem) {
        // Two unequal cards yield a named payload so the adapter can rebind the row partially;
        // null asks for a normal full rebind.
        if (oldItem instanceof AttendanceCard && newItem instanceof AttendanceCard && !Intrinsics.areEqual(oldItem, newItem)) {
            return RefreshPurchasesJob.ATTENDANCE_CARD_CHANGE;
        }
        return null;
    }
}
