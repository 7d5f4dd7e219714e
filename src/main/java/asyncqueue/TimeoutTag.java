package asyncqueue;

/**
 * The ids of the operations that an AsyncQueue schedules after a delay; a tag listed in the
 * queue's timeoutTags runs at once instead.
 */
public enum TimeoutTag {
    INDEX_BACKFILL
}
