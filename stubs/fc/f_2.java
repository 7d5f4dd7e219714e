package fc;

/** Part of the Firebase Installations stand-in (minified name): the installations client. */
public final class f_2 {
}
