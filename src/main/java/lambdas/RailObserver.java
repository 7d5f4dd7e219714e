package lambdas;

import android.view.Gravity;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigationrail.NavigationRailView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer that lays out the main screen's navigation rail. kind 5 follows the rail menu state
 * (StateCondition.MEDIUM_TO_COMPACT): when it holds, the items start at the top, where a short or
 * an expanded window has room for them; otherwise they sit in the middle of the rail.
 */
public final class RailObserver implements Function1<Object, Unit> {
    public final NavigationBarView rail;
    public final int kind;

    public RailObserver(NavigationBarView rail, int kind) {
        this.rail = rail;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (this.rail instanceof NavigationRailView) {
            boolean atTop = Boolean.TRUE.equals(value);
            ((NavigationRailView) this.rail).setMenuGravity(atTop
                    ? Gravity.TOP | Gravity.CENTER_HORIZONTAL
                    : Gravity.CENTER);
        }
        return Unit.INSTANCE;
    }
}
