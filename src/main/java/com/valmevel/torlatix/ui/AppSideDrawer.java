/*
 * A fragment that inflates the drawer layout, shows a pattern image painted by the hosting
 * MainActivity, and then hands itself to AppUtilsKt.bindDrawerObservers. A PlannerViewModel is
 * attached lazily through three providers that share one lazily resolved store owner. The binding
 * field is filled in onCreateView, read in onViewCreated and cleared again when the view or the
 * fragment is destroyed.
 */
package com.valmevel.torlatix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.ViewModelLazy;

import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.PlannerViewModel;
import app.ui.ViewModelStoreProvider;

import app.binding.DrawerBinding;

import util.AppUtils;

import if_.a_2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import n9.u_2;

import app.widget.AppUtilsKt;

/**
 * Navigation drawer for the TorlaTix app.
 */
public final class AppSideDrawer extends Fragment {

    public DrawerBinding binding;
    /**
     * Resolves the PlannerViewModel on the first getValue call, not at construction, when the
     * fragment is not yet attached to anything.
     */
    public final ViewModelLazy viewModel;

    public AppSideDrawer() {
        // The view model store owner is resolved lazily and shared by the producers below
        Lazy ownerLazy = u_2.f(new t1_2(this, 2), 2, LazyThreadSafetyMode.NONE);
        // The store, creation-extras and default-factory providers all read the same ownerLazy, so
        // all three come from one owner. NONE skips locking, which holds only while that lazy is
        // read on the main thread.
        viewModel = a_2.s(
                this,
                Reflection.getOrCreateKotlinClass(PlannerViewModel.class),
                new ViewModelStoreProvider(ownerLazy, 1),
                new CreationExtrasProvider(ownerLazy, 1),
                new DefaultFactoryProvider(this, ownerLazy, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is kept in a field because onViewCreated reads it. It is non-null only from
        // onCreateView until onDestroyView.
        DrawerBinding inflate = DrawerBinding.inflate(inflater, container);
        this.binding = inflate;
        NestedScrollView root = inflate.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        //noinspection DataFlowIssue
        binding.patternImage.setVisibility(View.VISIBLE);

        // The image is made visible for every host, but its pattern is applied only when the host
        // is a MainActivity; any other host, or a detached fragment, gives null here.
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            //noinspection DataFlowIssue
            AppUtils.applyPattern(mainActivity, binding.patternImage);
        }

        // Runs last, after the binding is set and the pattern image is prepared.
        AppUtilsKt.bindDrawerObservers(this);
    }
}
