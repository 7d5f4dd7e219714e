package app.common;

/**
 * Supplies a value on request. GeneralPreferenceCallbacks implements it for a shared callback
 * class whose value role it does not play (its get() fails).
 */
public interface ValueProvider {
    Object get();
}
