/*
 * Adapts a Kotlin Function1 to an OnSuccessListener: onSuccess hands the task result straight to
 * the wrapped function. Both index branches forward the same value; the default one also reads
 * LoginActivity.INIT_MARKER first.
 */
package app.widget;

import com.google.android.gms.tasks.OnSuccessListener;
import com.valmevel.torlatix.ui.auth.LoginActivity;

import kotlin.jvm.functions.Function1;

import stdlib.KtHelpers;

public final class SuccessCallback implements OnSuccessListener {
    public final Function1 callback;
    /**
     * Chosen at construction; it only changes which branch runs, not what is passed to callback.
     */
    public final int index;

    public SuccessCallback(int i, Function1 predicate) {
        this.index = i;
        this.callback = predicate;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.index;
        Function1 predicate = this.callback;
        switch (i) {
            case 0:
                KtHelpers.checkNotNullParameter(predicate, "$tmp0");
                predicate.invoke(obj);
                return;
            default:
                int i2 = LoginActivity.INIT_MARKER;
                KtHelpers.checkNotNullParameter(predicate, "$tmp0");
                predicate.invoke(obj);
                return;
        }
    }
}
