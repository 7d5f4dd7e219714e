/*
 * Applies LiveData updates to SemestersFragment, with kind chosen by the fragment per source. Kind
 * 0 stores a new semester list in the adapter and kind 1 a new ad, each then rebuilding the
 * adapter's items. Any other kind treats the value as a loading flag and fades the binding's title
 * in or out. Kinds 0 and 1 require the fragment's adapter to have been created in onCreateView.
 */
package ui.semesters;

import android.view.ViewPropertyAnimator;

import kotlin.Unit;

import hf.z_2;

import java.util.List;

import app.binding.ConstraintRecyclerBinding;

import tf.j_2;

import sf.l_2;

public final class SemesterStateHandler extends j_2 implements l_2 {
    public final int kind;
    public final SemestersFragment fragment;

    public SemesterStateHandler(SemestersFragment semestersFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = semestersFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SemestersFragment semestersFragment = this.fragment;
        switch (i) {
            case 0: {
                List list = (List) obj;
                SemesterAdapter semesterAdapter = semestersFragment.adapter;
                // A missing adapter never gets past this check, because the branch ends by
                // throwing instead of continuing with a null adapter.
                if (semesterAdapter == null) {
                    z_2.O("adapter");
                    throw null;
                }
                z_2.m(list);
                semesterAdapter.semesters = list;
                semesterAdapter.rebuildItems();
                return unit;
            }
            case 1: {
                b6.g_2 adItem = (b6.g_2) obj;
                SemesterAdapter semesterAdapter = semestersFragment.adapter;
                if (semesterAdapter == null) {
                    z_2.O("adapter");
                    throw null;
                }
                // A null ad is stored as it comes, so rebuildItems drops the ad header and row.
                semesterAdapter.ad = adItem;
                semesterAdapter.rebuildItems();
                return unit;
            }
            // TRUE fades the title to full opacity and FALSE to fully transparent over 200 ms;
            // this reads binding, so it must only run while the view exists.
            default: {
                Boolean bool = (Boolean) obj;
                ConstraintRecyclerBinding constraintRecyclerBinding = semestersFragment.binding;
                z_2.m(constraintRecyclerBinding);
                ViewPropertyAnimator animate = constraintRecyclerBinding.title.animate();
                z_2.m(bool);
                animate.alpha(bool.booleanValue() ? 1.0f : 0.0f).setDuration(200L).start();
                return unit;
            }
        }
    }
}
