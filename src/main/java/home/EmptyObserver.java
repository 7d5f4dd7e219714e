package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An observer that only keeps its LiveData active while its owner lives; MainActivity registers it
 * on the semester sync events so the sync runs while the main screen is open. The values
 * themselves are consumed elsewhere.
 */
public final class EmptyObserver implements Function1<Object, Unit> {
    public static final EmptyObserver INSTANCE = new EmptyObserver();

    private EmptyObserver() {
    }

    @Override
    public Unit invoke(Object value) {
        return Unit.INSTANCE;
    }
}
