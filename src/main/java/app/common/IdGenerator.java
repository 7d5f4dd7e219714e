package app.common;

/**
 * Source of the ids of rows that stand for no stored item, such as section headers. Each user takes
 * the next id by pre-decrement, so these ids are negative and never meet a stored item's id.
 */
public final class IdGenerator {
    public static long lastId;

    private IdGenerator() {}
}
