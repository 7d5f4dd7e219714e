package app.planner.cards

/** The agenda adapter's name for the kinds of information card. */
typealias SpecialItem = ItemStatus
