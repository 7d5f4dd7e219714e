package app.data;

/** How AppUtils.joinWithConjunction joins the last two items: with "and", or by a comma. */
public enum ConjunctionWord {
    AND,
    NONE
}
