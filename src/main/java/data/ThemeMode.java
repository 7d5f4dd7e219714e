package data;

/**
 * Whether the app follows the device's light or dark setting. SYSTEM, following the device, is
 * where a fresh theme-mode state starts (ViewModelStateFactory.THEME_STATE).
 */
public enum ThemeMode {
    SYSTEM
}
