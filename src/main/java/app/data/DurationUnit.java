package app.data;

/** The largest unit AppUtils.formatDuration writes a duration in. */
public enum DurationUnit {
    HOURS,
    DAYS,
    WEEKS
}
