/*
 * Reacts to LiveData values for the holidays screen, with the mode choosing what the input is.
 * Mode 0 takes the filtered holiday list and mode 1 takes the ad; each is stored on the fragment's
 * adapter before its items are rebuilt. Any other mode takes the empty-state flag and fades the
 * screen's title.
 */
package app.holidays;

import android.view.ViewPropertyAnimator;

import ads.AdItem;
import functions.Predicate;
import lambda.LambdaBase;
import app.torlatix.models.Holiday;
import kotlin.Unit;

import com.valmevel.torlatix.ui.holidays.HolidaysFragment;

import java.util.List;

public final class HolidaysObserver extends LambdaBase implements Predicate {
    public final int mode;

    public final HolidaysFragment fragment;

    public HolidaysObserver(HolidaysFragment fragment, int _mode) {
        super(1);
        mode = _mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input) {
        Unit v = Unit.INSTANCE;
        int mode = this.mode;
        HolidaysFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                List<Holiday> l = (List<Holiday>) input;
                HolidaysAdapter adapter = fragment.adapter;
                adapter.holidays = l;
                // Rebuilding after each update means the submitted list combines this value with
                // whatever the other field held last.
                adapter.rebuildItems();
                return v;
            }
            case 1: {
                AdItem m = (AdItem) input;
                HolidaysAdapter adapter = fragment.adapter;
                adapter.ad = m;
                adapter.rebuildItems();
                return v;
            }
            default: {
                Boolean emptyState = (Boolean) input;
                ViewPropertyAnimator animator = fragment.getBinding().title.animate();
                // The flag is unboxed, so it must be non-null. True fades the title fully in over
                // 200 ms, and false fades it out.
                float alpha = emptyState ? 1.0f : 0.0f;
                animator.alpha(alpha).setDuration(200L).start();
                return v;
            }
        }
    }

}
