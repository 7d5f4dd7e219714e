package settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What the settings do when the notification permission was refused once and Android asks the app
 * to explain itself: the settings row already says why, so the permission is asked for again at
 * once (the requester handed in launches the request).
 */
public final class DefaultCallback implements Function1<Object, Unit> {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    private DefaultCallback() {
    }

    @Override
    public Unit invoke(Object requester) {
        ((Function0<?>) requester).invoke();
        return Unit.INSTANCE;
    }
}
