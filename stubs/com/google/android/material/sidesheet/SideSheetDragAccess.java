package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in access to the served SideSheetBehavior's drag helper, which the library keeps
 * package-private (read by behavior.SideSheetBehavior for app.tasks.RunnableDispatcher kind 10).
 */
public final class SideSheetDragAccess {
    private SideSheetDragAccess() {
    }

    public static ViewDragHelper viewDragHelper(SideSheetBehavior<?> behavior) {
        return behavior.getViewDragHelper();
    }
}
