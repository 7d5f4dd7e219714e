// Stand-in for the minified name androidx.lifecycle.d1_2: the source observer of the lifecycle
// library's Transformations.distinctUntilChanged (passes a value on when it is the first one or
// differs from the output's current value).
package androidx.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class d1_2 implements Function1<Object, Unit> {
    public final Ref.BooleanRef firstTime;
    public final MediatorLiveData output;

    public d1_2(Ref.BooleanRef firstTime, MediatorLiveData output) {
        this.firstTime = firstTime;
        this.output = output;
    }

    @Override
    public Unit invoke(Object value) {
        Object previous = output.getValue();
        if (firstTime.element || (previous == null && value != null)
                || (previous != null && !previous.equals(value))) {
            firstTime.element = false;
            output.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
