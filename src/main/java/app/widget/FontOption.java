package app.widget;

import app.core.SharedUtils;

/**
 * The font families the app can use. The choice is stored as the ordinal (key_general__app_font),
 * so the order must stay; SharedUtils.getFontFamilies lists the ones offered for the device's
 * language. name is the value sent with the "font" analytics event.
 */
public enum FontOption {
    SYSTEM("system"),
    GOOGLE_SANS("google_sans"),
    BITTER("bitter"),
    DOSIS("dosis"),
    MUSEO_MODERNO("museo_moderno"),
    GRAND_STANDER("grandstander"),
    EL_MESSIRI("el_messiri"),
    Almarai("almarai"),
    TAJAWAL("tajawal"),
    VAZIRMATN("vazirmatn");

    public static final Companion Companion = new Companion();

    public final String name;

    FontOption(String name) {
        this.name = name;
    }

    /** The font that goes with a theme, for the device's language. */
    public static FontOption forTheme(Theme theme) {
        return SharedUtils.getFontForTheme(theme);
    }

    public static FontOption getFontForTheme(Theme theme) {
        return SharedUtils.getFontForTheme(theme);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
