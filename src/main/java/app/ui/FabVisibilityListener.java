/*
 * Reacts to a Boolean saying whether the floating action menu should be open by scheduling timed
 * tasks on the activity's handler. fab2's current visibility stands for the menu's state, and
 * tasks are posted only when the requested value differs from it, so a repeated value schedules
 * nothing. Opening posts six MainActivityTask kinds; closing posts four label hides and two more
 * MainActivityTask kinds.
 */
package app.ui;

import app.binding.FabMenuBinding;
import com.valmevel.torlatix.ui.MainActivity;
import kotlin.Unit;
import functions.Predicate;
import lambda.LambdaBase;
import kotlin.jvm.internal.Intrinsics;

public final class FabVisibilityListener extends LambdaBase implements Predicate {
    public final MainActivity activity;
    public final float offset;

    public FabVisibilityListener(MainActivity mainActivity, float f) {
        super(1);
        this.activity = mainActivity;
        this.offset = f;
    }

    // Shows or hides the FAB menu with staggered delays when its state changes
    @Override // functions.Predicate
    public final Object invoke(Object obj) {
        Boolean isShown = (Boolean) obj;
        MainActivity activity = this.activity;
        float offset = this.offset;
        FabMenuBinding fabMenuBinding = activity.mainFabsBinding;
        if (fabMenuBinding != null) {
            // A null argument never equals the boxed isShown result, so it passes this test and
            // then fails the non-null check below.
            if (!Intrinsics.areEqual(fabMenuBinding.fab2.isShown(), isShown)) {
                Intrinsics.checkNotNull(isShown);
                if (isShown.booleanValue()) {
                    activity.getHandler().postDelayed(new MainActivityTask(activity, 7), 0L);
                    activity.getHandler().postDelayed(new MainActivityTask(activity, 8), 50L);
                    // Delays are not in kind order: the tasks run as 7 at 0 ms, 8 at 50, 12 at
                    // 150, 11 at 200, 10 at 250 and 9 at 300.
                    activity.getHandler().postDelayed(new MainActivityTask(activity, 9), 300L);
                    activity.getHandler().postDelayed(new MainActivityTask(activity, 10), 250L);
                    activity.getHandler().postDelayed(new MainActivityTask(activity, 11), 200L);
                    activity.getHandler().postDelayed(new MainActivityTask(activity, 12), 150L);
                } else {
                    // Kind 13 runs last, at 800 ms, after every label hide at 50 to 200 ms and
                    // kind 14 at 300 ms.
                    activity.getHandler().postDelayed(new MainActivityTask(activity, 13), 800L);
                    activity.getHandler().postDelayed(new MainActivityTask(activity, 14), 300L);
                    activity.getHandler().postDelayed(new FabAnimationTask(activity, offset, 2), 50L);
                    activity.getHandler().postDelayed(new FabAnimationTask(activity, offset, 3), 100L);
                    activity.getHandler().postDelayed(new FabAnimationTask(activity, offset, 0), 150L);
                    activity.getHandler().postDelayed(new FabAnimationTask(activity, offset, 1), 200L);
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainFabsBinding");
        throw null;
    }
}
