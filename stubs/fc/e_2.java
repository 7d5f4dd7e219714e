package fc;

/** Part of the Firebase Installations stand-in (minified name): a stored installation entry. */
public final class e_2 {
}
