package app.inject2;

import javax.inject.Provider;

/**
 * A marker interface to signify that a {@link Provider} can be wrapped by a {@link
 * ScopedProvider}.
 */
public interface ProviderSource extends Provider {}
