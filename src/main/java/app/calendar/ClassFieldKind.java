package app.calendar;

/**
 * What the first row of the class form holds: a chosen subject, or a title typed as free text.
 */
public enum ClassFieldKind {
    SUBJECT,
    TEXT
}
