package app.planner.cards;

/**
 * What an agenda information card tells about the selected day: premium just bought, the semester
 * starts or ends, or a holiday. ActionClickListener picks the card's actions by it.
 */
public enum ItemStatus {
    PREMIUM_START,
    SEMESTER_START,
    SEMESTER_END,
    HOLIDAY;

    /** The card's stable list id: at most one card of each kind is shown, so the name's hash. */
    public long getId() {
        return name().hashCode();
    }
}
