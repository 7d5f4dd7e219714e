package app.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The app's color themes, in the order the theme picker lists them. The choice is stored as the
 * ordinal (key_general__app_theme), and SharedUtils.getFontForTheme and the picker's colors go by
 * ordinal too, so the order must stay. name is the value sent with the "theme" analytics event.
 */
public enum Theme {
    STUDY("study"),
    NEWSPAPER("newspaper"),
    ROSE("rose"),
    BUSINESS("business"),
    GALAXY("galaxy"),
    NATURE("nature");

    public static final Theme DEFAULT = STUDY;
    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String name;

    Theme(String name) {
        this.name = name;
    }
}
