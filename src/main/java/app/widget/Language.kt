package app.widget

/**
 * The languages the app's strings come in, as the language picker lists them after its first
 * entry (the system language). tag is the BCP 47 tag handed to AppCompat as the application
 * locale; translationProgress is the translated share of the strings, 1.0 for all of them. The
 * picker shows each entry's flag by ordinal. Only the English strings are in res here, so English
 * is the one entry.
 */
enum class Language(@JvmField val tag: String, @JvmField val translationProgress: Double) {
    ENGLISH("en", 1.0);

    /** The tag, under the name the picker rows read. */
    val languageTag: String
        get() = tag
}
