/*
 * Hides one button of the activity's floating action menu and animates its matching label away, as
 * a Runnable that FabVisibilityListener posts with staggered delays. fabIndex picks the button.
 * The binding is read from the activity when run() executes, not when the task is built, so a task
 * may be posted before the binding is assigned as long as it is set by the time the delay runs
 * out. Each branch fades its label to alpha 0 while moving it to translationX over 400 ms.
 */
package app.ui;

import android.view.animation.AnticipateOvershootInterpolator;

import app.binding.FabMenuBinding;
import com.valmevel.torlatix.ui.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FabAnimationTask implements Runnable {
    /**
     * Index 0 maps to fab3, 1 to fab4, 2 to fab2 and any other value to fab1, so the index does
     * not equal the button number.
     */
    public final int fabIndex;
    public final MainActivity activity;
    /**
     * Target horizontal offset for the label, taken from the listener's offset; the label ends
     * there fully transparent.
     */
    public final float translationX;

    /**
     * Argument order is activity, offset, index, which differs from the field order.
     */
    public FabAnimationTask(MainActivity mainActivity, float f, int i2) {
        this.fabIndex = i2;
        this.activity = mainActivity;
        this.translationX = f;
    }

    // Hides one FAB and slides its label out
    @Override // java.lang.Runnable
    public final void run() {
        // FabVisibilityListener posts 2 at 50 ms, 3 at 100 ms, 0 at 150 ms and 1 at 200 ms, so the
        // buttons hide in the order fab2, fab1, fab3, fab4.
        switch (this.fabIndex) {
            case 0:
                MainActivity activity = this.activity;
                float translationX = this.translationX;
                // Fails fast with a null-parameter exception if the task was built with a null
                // activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FabMenuBinding fabMenuBinding = activity.mainFabsBinding;
                if (fabMenuBinding != null) {
                    fabMenuBinding.fab3.hide();
                    FabMenuBinding fabMenuBinding2 = activity.mainFabsBinding;
                    if (fabMenuBinding2 != null) {
                        // AnticipateOvershootInterpolator with tension 3 pulls the label back
                        // first and overshoots the target before settling; start() returns at
                        // once, so the animation runs on after run() has returned.
                        fabMenuBinding2.label3.animate()
                                .translationX(translationX)
                                .alpha(0f)
                                .setDuration(400L)
                                .setInterpolator(new AnticipateOvershootInterpolator(3f))
                                .start();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainFabsBinding");
                    throw null;
                }
                // A null binding ends in the uninitialized-property exception, so running the task
                // before the binding is assigned crashes instead of doing nothing.
                Intrinsics.throwUninitializedPropertyAccessException("mainFabsBinding");
                throw null;
            case 1:
                MainActivity activity2 = this.activity;
                float translationX2 = this.translationX;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                FabMenuBinding fabMenuBinding3 = activity2.mainFabsBinding;
                if (fabMenuBinding3 != null) {
                    fabMenuBinding3.fab4.hide();
                    FabMenuBinding fabMenuBinding4 = activity2.mainFabsBinding;
                    if (fabMenuBinding4 != null) {
                        fabMenuBinding4.label4.animate()
                                .translationX(translationX2)
                                .alpha(0f)
                                .setDuration(400L)
                                .setInterpolator(new AnticipateOvershootInterpolator(3f))
                                .start();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainFabsBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainFabsBinding");
                throw null;
            case 2:
                MainActivity activity3 = this.activity;
                float translationX3 = this.translationX;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                FabMenuBinding fabMenuBinding5 = activity3.mainFabsBinding;
                if (fabMenuBinding5 != null) {
                    fabMenuBinding5.fab2.hide();
                    FabMenuBinding fabMenuBinding6 = activity3.mainFabsBinding;
                    if (fabMenuBinding6 != null) {
                        fabMenuBinding6.label2.animate()
                                .translationX(translationX3)
                                .alpha(0f)
                                .setDuration(400L)
                                .setInterpolator(new AnticipateOvershootInterpolator(3f))
                                .start();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainFabsBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainFabsBinding");
                throw null;
            // Catches index 3 and any value outside 0 to 2, including negatives.
            default:
                MainActivity activity4 = this.activity;
                float translationX4 = this.translationX;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                FabMenuBinding fabMenuBinding7 = activity4.mainFabsBinding;
                if (fabMenuBinding7 != null) {
                    fabMenuBinding7.fab1.hide();
                    FabMenuBinding fabMenuBinding8 = activity4.mainFabsBinding;
                    if (fabMenuBinding8 != null) {
                        fabMenuBinding8.label1.animate()
                                .translationX(translationX4)
                                .alpha(0f)
                                .setDuration(400L)
                                .setInterpolator(new AnticipateOvershootInterpolator(3f))
                                .start();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainFabsBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainFabsBinding");
                throw null;
        }
    }
}
