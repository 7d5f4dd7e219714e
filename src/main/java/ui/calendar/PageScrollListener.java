/*
 * Reacts to a state change of a CalendarPager; mode 0 drives the month pager and any other mode
 * the week pager. The work happens only when the state value is 2 and the pager is off the middle
 * item 1. It then either runs a pending settle step at once, or rotates the adapter's page list so
 * the page just reached moves to index 1 and reports currentPosition plus or minus one as the new
 * position.
 */
package ui.calendar;

import android.content.Context;

import java.util.Collections;

import p2.g_2;

public final class PageScrollListener implements p2.e_2 {
    /**
     * 0 selects onMonthPositionChanged, any other value onWeekPositionChanged; the two branches
     * are otherwise the same.
     */
    public final int mode;
    public final g_2 container;
    public final Context context;

    public PageScrollListener(g_2 container, Context context, int mode) {
        this.mode = mode;
        this.container = container;
        this.context = context;
    }

    @Override
    public final void a(int v) {
        int delta;
        Context ctx = this.context;
        g_2 ref = this.container;

        switch (mode) {
            default:
                CalendarPager pager2 = (CalendarPager) ref;
                if (pager2.getCurrentItem() != 1) {
                    if (v == 2) {
                        if (pager2.pendingPosition != null) {
                            // With a position pending, the settle step is taken now, and any
                            // posted copy of settleRunnable is removed first so it does not run
                            // again later.
                            pager2.removeCallbacks(pager2.settleRunnable);
                            pager2.settleRunnable.run();
                        } else {
                            boolean ltr = ctx.getResources().getConfiguration().getLayoutDirection() == 0;
                            int pos = pager2.currentPosition;
                            // delta is the step toward the page reached: item 0 is one back in
                            // left-to-right and one forward in right-to-left, and item 2 the
                            // reverse. For example, currentPosition 10, left-to-right, item 2
                            // gives 11.
                            delta = -1;

                            int currentItem = pager2.getCurrentItem();
                            CalendarPagerAdapter adapter = pager2.pagerAdapter;
                            if (currentItem == 0) {
                                // Rotating by 1 turns [A, B, C] into [C, A, B], so page A moves to
                                // index 1; rotating by -1 gives [B, C, A], moving C there.
                                Collections.rotate(adapter.getPages(), 1);
                                if (!ltr) {
                                    delta = 1;
                                }
                            } else if (pager2.getCurrentItem() != 2) {
                                // Any other item leaves the position unchanged.
                                delta = 0;
                            } else {
                                Collections.rotate(adapter.getPages(), -1);
                                if (ltr) {
                                    delta = 1;
                                }
                            }
                            pager2.onWeekPositionChanged(pos + delta);
                        }
                    }
                    return;
                }
                return;

            case 0:
                CalendarPager pager = (CalendarPager) ref;
                if (pager.getCurrentItem() != 1) {
                    if (v == 2) {
                        if (pager.pendingPosition != null) {
                            pager.removeCallbacks(pager.settleRunnable);
                            pager.settleRunnable.run();
                        } else {
                            boolean ltr = ctx.getResources().getConfiguration().getLayoutDirection() == 0;
                            int pos = pager.currentPosition;
                            delta = -1;

                            int currentItem = pager.getCurrentItem();
                            CalendarPagerAdapter adapter = pager.pagerAdapter;
                            if (currentItem == 0) {
                                Collections.rotate(adapter.getPages(), 1);
                                if (!ltr) {
                                    delta = 1;
                                }
                            } else if (pager.getCurrentItem() != 2) {
                                delta = 0;
                            } else {
                                Collections.rotate(adapter.getPages(), -1);
                                if (ltr) {
                                    delta = 1;
                                }
                            }
                            pager.onMonthPositionChanged(pos + delta);
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void b() {}

    @Override
    public final void c(float offset, int position, int pixels) {}
}
