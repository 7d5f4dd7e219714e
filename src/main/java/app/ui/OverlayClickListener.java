/*
 * Handles overlay clicks for MainActivity in two modes, picked by which constructor is used. Mode
 * 0 walks a chain of checks: it does nothing while the task or subscription value is true, signs
 * in anonymously when the repository has no value, toggles errorMessage on the calendar screen,
 * and otherwise requests add-item code 104. Mode 1 sets errorMessage back to false. Both toggles
 * are gated by a shared Ref.BooleanRef that is cleared on use and passed to an AnimationStarter
 * posted 850 ms later on the activity's handler.
 */
package app.ui;

import android.view.View;

import com.valmevel.torlatix.ui.MainActivity;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Ref;

public final class OverlayClickListener implements View.OnClickListener {

    // 0: main overlay action, 1: collapse the calendar overlay.
    public final int kind;

    public final MainActivity activity;
    /**
     * Shared gate for the errorMessage toggles; a toggle only happens while it is true.
     */
    public final Ref.BooleanRef animationFlag;

    /**
     * Argument order alone separates the two constructors: (activity, flag) gives kind 0 and
     * (flag, activity) gives kind 1.
     */
    public OverlayClickListener(MainActivity activity, Ref.BooleanRef animationFlag) {
        this.kind = 0;
        this.activity = activity;
        this.animationFlag = animationFlag;
    }

    public OverlayClickListener(Ref.BooleanRef animationFlag, MainActivity activity) {
        this.kind = 1;
        this.animationFlag = animationFlag;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Ref.BooleanRef animationFlag = this.animationFlag;
        MainActivity mainActivity = this.activity;

        switch (this.kind) {

            case 0:
                boolean flag = MainActivity.needsRecreate;

                AppStateViewModel viewModel = mainActivity.getViewModel();

                Object taskValue = ((androidx.lifecycle.LiveData) viewModel.taskRepo.getValue()).getValue();
                Boolean trueValue = Boolean.TRUE;

                // Nothing happens while the task value is true.
                if (!Objects.equals(taskValue, trueValue)) {

                    Lazy gradeRepo = viewModel.subscriptionRepo;

                    // Nothing happens either while the subscription value is already true; it is
                    // set true below before signing in, so a second click during sign-in is
                    // ignored.
                    if (!Objects.equals(((androidx.lifecycle.MutableLiveData) gradeRepo.getValue()).getValue(), trueValue)) {

                        if (viewModel.getRepository().getValue() == null) {

                            ((androidx.lifecycle.MutableLiveData) gradeRepo.getValue()).setValue(trueValue);
                            viewModel.getRepository().signInAnonymously();

                        } else {
                            Object currentScreen = mainActivity.getViewModel().getSettingsLive().getValue();
                            DrawerScreen drawerScreen = DrawerScreen.CALENDAR;

                            if (currentScreen == drawerScreen) {
                                // On the calendar screen the click toggles errorMessage only while
                                // the flag is set, and clears the flag at once so further clicks
                                // within the 850 ms delay do nothing.
                                if (animationFlag.element) {

                                    animationFlag.element = false;

                                    androidx.lifecycle.MutableLiveData liveData = mainActivity.getViewModel().errorMessage;
                                    Object bool = mainActivity.getViewModel().errorMessage.getValue();
                                    // errorMessage must already hold a Boolean; a null value
                                    // throws here.
                                    Objects.requireNonNull(bool);

                                    liveData.setValue(!(Boolean) bool);

                                    mainActivity.getHandler().postDelayed(new AnimationStarter(animationFlag, 1), 850L);
                                }
                            } else {
                                // Off the calendar screen the click asks the activity to add an
                                // item with code 104.
                                mainActivity.onAddItemRequested(104, false);
                            }
                        }
                    }
                }

                break;

            default:
                boolean flag2 = MainActivity.needsRecreate;

                // Acts only when the flag is set and errorMessage is currently true; a false or
                // null value leaves everything unchanged.
                if (animationFlag.element && Objects.equals(mainActivity.getViewModel().errorMessage.getValue(), Boolean.TRUE)) {

                    mainActivity.getViewModel().errorMessage.setValue(Boolean.FALSE);
                    animationFlag.element = false;

                    mainActivity.getHandler().postDelayed(new AnimationStarter(animationFlag, 0), 850L);
                }
                break;
        }
    }
}
