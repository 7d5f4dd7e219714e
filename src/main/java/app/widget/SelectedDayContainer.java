/*
 * Pairs a numeric id with a SelectedDay as a value object, with a serializer-facing constructor
 * that checks both fields arrived; equality, hashing and toString cover both fields.
 */
package app.widget;

import stdlib.KtHelpers;

import util.AppUtils;

public final class SelectedDayContainer {
    public static final SelectedDayContainerCompanion Companion = new SelectedDayContainerCompanion();
    public final int id;
    public final SelectedDay day;

    public SelectedDayContainer(int i, SelectedDay selectedDay) {
        this.id = i;
        this.day = selectedDay;
    }

    // Used by the serializer; the bit mask tells which fields were present.
    public SelectedDayContainer(int seen, int i, SelectedDay selectedDay) {
        // Both low bits must be set; for example seen = 1 gives 1 & 3 = 1, not 3, so
        // throwMissingFields is called.
        if (3 != (seen & 3)) {
            AppUtils.throwMissingFields(seen, 3, SelectedDayContainerSerializer.descriptor);
            throw null;
        }
        this.id = i;
        this.day = selectedDay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedDayContainer)) {
            return false;
        }
        SelectedDayContainer selectedDayContainer = (SelectedDayContainer) obj;
        if (this.id != selectedDayContainer.id) {
            return false;
        }
        if (!KtHelpers.areEqual(this.day, selectedDayContainer.day)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes id * 31 + day.hashCode(), consistent with equals, which compares id and then
        // day.
        return this.day.hashCode() + (this.id * 31);
    }

    @Override
    public final String toString() {
        int i = this.id;
        SelectedDay selectedDay = this.day;
        return "SelectedDayContainer(id=" + i + ", day=" + selectedDay + ")";
    }
}
