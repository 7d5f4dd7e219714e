/*
 * Pairs a date with an int selectedDay and compares, hashes and prints both fields. The second
 * constructor serves deserialization and requires both fields.
 */
package app.widget;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class SelectedDay {
    public static final SelectedDayCompanion Companion = new SelectedDayCompanion();
    public final LocalDate date;
    public final int selectedDay;

    /**
     * Takes selectedDay before date, the reverse of the deserialization constructor's
     * date-then-selectedDay order.
     */
    public SelectedDay(int selectedDay, LocalDate date) {
        this.date = date;
        this.selectedDay = selectedDay;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectedDay)) {
            return false;
        }
        SelectedDay selectedDay = (SelectedDay) other;
        if (Intrinsics.areEqual(this.date, selectedDay.date)) {
            return this.selectedDay == selectedDay.selectedDay;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // date is dereferenced without a null check, so a null date throws here.
        return (this.date.hashCode() * 31) + this.selectedDay;
    }

    @Override
    public String toString() {
        return "SelectedDay(date=" + this.date + ", selectedDay=" + this.selectedDay + ")";
    }

    public SelectedDay(int seen1, LocalDate date, int selectedDay) {
        // Bits 1 (date) and 2 (selectedDay) must both be set. A seen mask of 2, for example,
        // fails, and throwMissingFields reports the missing date.
        if (3 != (seen1 & 3)) {
            AppUtils.throwMissingFields(seen1, 3, SelectedDaySerializer.descriptor);
            throw null;
        }
        this.date = date;
        this.selectedDay = selectedDay;
    }
}
