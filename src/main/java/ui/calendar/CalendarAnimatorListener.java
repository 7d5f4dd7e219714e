/*
 * Shows both pagers of a CalendarView while an animation runs; at its end, sets each one visible
 * or gone from the shared CalendarAnimatorProps flags and asks the view for a new layout.
 */
package ui.calendar;

import android.animation.Animator;
import android.view.View;

import com.valmevel.torlatix.ui.views.CalendarView;

/**
 * Listener used to configure the view once the animation is over.
 */
public final class CalendarAnimatorListener implements Animator.AnimatorListener {
    public final CalendarView view;
    public final CalendarAnimatorProps state;

    public CalendarAnimatorListener(CalendarView view, CalendarAnimatorProps state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onAnimationStart(Animator anim) {
        view.monthlyView.setVisibility(View.VISIBLE);
        view.weeklyView.setVisibility(View.VISIBLE);
    }
    @Override
    public final void onAnimationCancel(Animator animation) {}
    @Override
    public final void onAnimationRepeat(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator anim) {
        CalendarView v = view;
        // The flags are read only here, so changes made to the shared props during the animation
        // still decide the final visibility.
        v.monthlyView.setVisibility(state.monthVisible ? View.VISIBLE : View.GONE);
        v.weeklyView.setVisibility(state.weekVisible ? View.VISIBLE : View.GONE);
        v.requestLayoutUpdate();
    }
}
