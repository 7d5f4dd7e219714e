package com.google.android.gms.common.api.internal;

import android.view.View;

import java.lang.ref.Reference;

import behavior.SideSheetBehavior;

/**
 * Stand-in for Material's side sheet state settling tracker under its minified name (its settle
 * step is app.tasks.RunnableDispatcher kind 10): b is the state to settle to, c whether the step is
 * posted, e the behavior (a behavior.SideSheetBehavior); b(state) posts the step on the sheet view
 * once it is laid out.
 */
public final class w_2 {
    public int b;
    public boolean c;
    public final Object e;
    private final Runnable settleStep;

    public w_2(Object behavior, Runnable settleStep) {
        this.e = behavior;
        this.settleStep = settleStep;
    }

    public void b(int state) {
        Reference<?> ref = ((SideSheetBehavior<?>) e).p;
        View view = ref == null ? null : (View) ref.get();
        if (view == null) {
            return;
        }
        this.b = state;
        if (!c) {
            view.postOnAnimation(settleStep);
            c = true;
        }
    }
}
