/*
 * Connects a view-drag helper to a side sheet behavior. tryCaptureView decides whether a touched
 * view may be dragged, and each horizontal move is clamped between side-dependent bounds while the
 * vertical position stays fixed. Each move updates the margin of the view held in the behavior's q
 * reference so that it tracks the dragged view's edge. On release, onViewReleased chooses 3 or 5
 * and passes it to the behavior's u method, and the side value of the behavior's PurchaseAction
 * switches which edge and bounds are used.
 */
package app.ui.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.i_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import drag.ViewDragCallback;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import math.MathUtils;

public final class SideSheetDragCallback extends ViewDragCallback {
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        if (i == 1) {
            SideSheetBehavior sideSheetBehavior = this.behavior;
            if (sideSheetBehavior.g) {
                sideSheetBehavior.s(1);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        View view2;
        // The margin view comes from a reference that may be unset or cleared; in either case only
        // the set check further down runs.
        Reference reference = sideSheetBehavior.q;
        if (reference != null) {
            view2 = (View) reference.get();
        } else {
            view2 = null;
        }
        if (view2 != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
            if (marginLayoutParams != null) {
                PurchaseAction purchaseAction = sideSheetBehavior.a;
                int left = view.getLeft();
                int right = view.getRight();
                int side = purchaseAction.side;
                SideSheetBehavior sideSheetBehavior2 = purchaseAction.behavior;
                // Side 0 copies the dragged view's right edge into leftMargin, and any other side
                // sets rightMargin to the gap between m and the left edge. Both apply only while
                // left is at most m. Example: m of 1080 and left of 780 give a rightMargin of 300.
                switch (side) {
                    case 0:
                        if (left <= sideSheetBehavior2.m) {
                            marginLayoutParams.leftMargin = right;
                        }
                        break;
                    default: {
                        int m = sideSheetBehavior2.m;
                        if (left <= m) {
                            marginLayoutParams.rightMargin = m - left;
                        }
                        break;
                    }
                }
                // The params are set back on the view so that the margin change takes effect in a
                // new layout.
                view2.setLayoutParams(marginLayoutParams);
            }
        }
        Set set = sideSheetBehavior.u;
        if (!set.isEmpty()) {
            sideSheetBehavior.a.onPositionChanged(i);
            Iterator it = set.iterator();
            if (it.hasNext()) {
                i_2.s(it.next());
                throw null;
            }
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        // The default is 3. A release outside gives 5 on a significant swipe or past the hide
        // threshold. With no horizontal velocity, or a mostly vertical release, the nearer offset
        // wins and ties go to 5. Any other non-expanding horizontal fling gives 5. Example: left
        // 500, expanded offset 400 and hidden offset 1080 give distances of 100 and 580, so 3 is
        // kept.
        boolean expanding = sideSheetBehavior.a.isExpandingFling(f);
        int i = 3;
        if (!expanding) {
            if (sideSheetBehavior.a.isReleasedOutside(view, f)) {
                if (sideSheetBehavior.a.isSwipeSignificant(f, f2) || sideSheetBehavior.a.isPastHideThreshold(view)) {
                    i = 5;
                }
            } else if (f == 0.0f || !(Math.abs(f) > Math.abs(f2))) {
                int left = view.getLeft();
                if (Math.abs(left - sideSheetBehavior.a.expandedOffset()) >= Math.abs(left - sideSheetBehavior.a.hiddenOffset())) {
                    i = 5;
                }
            } else {
                i = 5;
            }
        }
        sideSheetBehavior.u(view, true, i);
    }

    /**
     * Bounds depend on side: side 0 allows -l up to o, and other sides allow expandedOffset up to
     * m. Example: an expanded offset of 400 and m of 1080 clamp a requested 1200 to 1080.
     */
    @Override
    public final int clampViewPositionHorizontal(View view, int i) {
        int min;
        int max;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        PurchaseAction action = sideSheetBehavior.a;
        int i2 = action.side;
        SideSheetBehavior sideSheetBehavior2 = action.behavior;
        switch (i2) {
            case 0:
                min = -sideSheetBehavior2.l;
                break;
            default:
                min = action.expandedOffset();
                break;
        }
        PurchaseAction action2 = sideSheetBehavior.a;
        SideSheetBehavior sideSheetBehavior3 = action2.behavior;
        int i4 = action2.side;
        switch (i4) {
            case 0:
                max = sideSheetBehavior3.o;
                break;
            default:
                max = sideSheetBehavior3.m;
                break;
        }
        return MathUtils.clamp(i, min, max);
    }

    /**
     * Returning the current top keeps the view from moving vertically during a drag.
     */
    @Override
    public final int clampViewPositionVertical(View view, int i) {
        return view.getTop();
    }

    /**
     * Capture is refused while h equals 1; otherwise it is granted only for the view held in the p
     * reference.
     */
    @Override
    public final boolean tryCaptureView(View view, int i) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        int i2 = sideSheetBehavior.h;
        boolean z = true;
        if (i2 == 1) {
            return false;
        }
        Reference reference = sideSheetBehavior.p;
        if (reference == null || reference.get() != view) {
            z = false;
        }
        return z;
    }

    /**
     * The range is l plus o, whichever side is in use.
     */
    @Override
    public final int getViewHorizontalDragRange(View view) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        return sideSheetBehavior.l + sideSheetBehavior.o;
    }
}
