package app.planner.cards

/**
 * The row kinds of the agenda list. The adapter uses the ordinal as the view type, so each kind has
 * its own layout and holder.
 */
enum class HomeItemType {
    ITEM_HEADER,
    ITEM_AD,
    ITEM_ANNOUNCEMENT,
    ITEM_INFORMATION,
    ITEM_EXAM,
    ITEM_EVENT,
    ITEM_ASSIGNMENT,
    ITEM_TASK
}
