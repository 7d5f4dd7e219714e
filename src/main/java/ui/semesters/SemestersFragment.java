/*
 * Shows the semester list screen. onCreateView inflates the layout and builds a SemesterAdapter
 * seeded with the view model's current ad and the application's current semester list.
 * onViewCreated attaches the adapter and subscribes three LiveData sources, whose
 * SemesterStateHandler callbacks keep the adapter and title in step, and onResume may set up and
 * trigger native ad loading in the view model. Row actions go through SemesterActionsImpl. The
 * adapter must exist before onViewCreated, and binding is valid only from onCreateView to
 * onDestroyView.
 */
package ui.semesters;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity;

import hf.z_2;

import java.util.List;

import n9.u_2;

import tf.t_2;

import u5.a3_2;
import u5.m0_2;
import u5.p_2;
import u5.w_2;
import u5.z2_2;

import app.listeners.ClickDispatcher;
import app.sync.SemestersLiveData;
import app.binding.ConstraintRecyclerBinding;
import app.data.CacheStoreKt;
import app.util.AppUtils;
import app.widget.SpacingItemDecoration;
import app.core.SharedUtils;
import app.ui.AdItemCallback;
import app.ui.BaseFragment;
import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.ViewModelStoreProvider;

public final class SemestersFragment extends BaseFragment {
    public static final int $stable = 0;
    public final int actionLabelRes;
    public SemesterAdapter adapter;
    public ConstraintRecyclerBinding binding;
    public final int styleRes;
    public final int titleRes;
    public final ViewModelLazy viewModel$delegate;

    public SemestersFragment() {
        this.titleRes = R.string.word_semesters;
        this.actionLabelRes = R.string.action_addSemester;
        this.styleRes = 1;
        // The view model's owner is resolved lazily with LazyThreadSafetyMode.NONE, so it has no
        // synchronisation, and the view model itself is created on the first getViewModel call.
        kotlin.Lazy ownerLazy = u_2.f(new t1_2(this, 15), 15, kotlin.LazyThreadSafetyMode.NONE);
        this.viewModel$delegate = if_.a_2.s(this, t_2.a(SemestersViewModel.class), new ViewModelStoreProvider(ownerLazy, 14), new CreationExtrasProvider(ownerLazy, 14), new DefaultFactoryProvider(this, ownerLazy, 14));
    }

    public final SemestersViewModel getViewModel() {
        return (SemestersViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final int getTitleResId() {
        return this.actionLabelRes;
    }

    @Override
    public final int getMenuResId() {
        return this.styleRes;
    }

    @Override
    public final int getNavIconResId() {
        return this.titleRes;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        z_2.p(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_semesters, viewGroup, false);
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) b2.e_2.h(inflate, R.id.recyclerView);
        if (recyclerView != null) {
            i = R.id.txtEmptyState;
            MaterialTextView materialTextView = (MaterialTextView) b2.e_2.h(inflate, R.id.txtEmptyState);
            if (materialTextView != null) {
                this.binding = new ConstraintRecyclerBinding((ConstraintLayout) inflate, recyclerView, materialTextView, 6);
                // The ad may still be null here, in which case rebuildItems leaves out the ad
                // header and ad row.
                b6.g_2 adItem = (b6.g_2) ((LiveData) getViewModel().ad.getValue()).getValue();
                // The first layout already shows whatever semester list the application's
                // reportState currently holds; later changes arrive through the observer set in
                // onViewCreated.
                Object value = ((SemestersLiveData) AppUtils.getApplication(getViewModel()).reportState.getValue()).getValue();
                z_2.m(value);
                List list = (List) value;
                androidx.recyclerview.widget.AsyncDifferConfig adapterConfig = AdItemCallback.DIFF_CALLBACK;
                SemesterAdapter semesterAdapter = new SemesterAdapter(adapterConfig);
                semesterAdapter.ad = adItem;
                semesterAdapter.semesters = list;
                semesterAdapter.g(true);
                // ad and semesters are both set before rebuildItems, which calls isEmpty on
                // semesters and would throw on a null list.
                semesterAdapter.rebuildItems();
                this.adapter = semesterAdapter;
                // Setting the listener after the first rebuild is enough, because the adapter is
                // not attached to the RecyclerView until onViewCreated, so no row has been bound
                // yet.
                semesterAdapter.listener = new SemesterActionsImpl(this);
                ConstraintRecyclerBinding constraintRecyclerBinding = this.binding;
                z_2.m(constraintRecyclerBinding);
                ConstraintLayout constraintLayout = constraintRecyclerBinding.rootView;
                z_2.o(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        // Reached when either view is missing; i holds the id of the first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view be collected while the fragment lives on;
        // the view-lifecycle observers from onViewCreated are removed by then, so the loading
        // handler no longer reads binding.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final void onNavigated() {
        // Unlike edit and view in SemesterActionsImpl, no mode or semester extra is passed.
        startActivity(new Intent(getContext(), (Class<?>) AddSemesterActivity.class));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        SemestersViewModel viewModel = getViewModel();
        // Native ads are only requested once the app has been opened more than three times.
        if (CacheStoreKt.getRunTimes(AppUtils.getApplication(viewModel)) > 3) {
            // Setup goes no further while the notification state equals TRUE; a null or FALSE
            // value lets it continue.
            Object notificationState = AppUtils.getApplication(viewModel).getNotificationState().getValue();
            Boolean bool = Boolean.TRUE;
            if (!z_2.g(notificationState, bool)) {
                if (z_2.g(AppUtils.getApplication(viewModel).getClockState().getValue(), bool)) {
                    // When the clock state is TRUE, setup continues only if z_2.H over the range 0
                    // to 3 returns 0; any other result ends onResume here.
                    kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(0, 3);
                    if (z_2.H(uf.d_2.a, range) != 0) {
                        return;
                    }
                }
                // The loader is built once and kept on the view model, so later resumes reuse it;
                // its listener is a ClickDispatcher of kind 26 holding the view model.
                if (viewModel.adLoader == null) {
                    App application = AppUtils.getApplication(viewModel);
                    android.support.v4.media.b_2 adsClient = w_2.f.b;
                    zzbpo adsConfig = new zzbpo();
                    m0_2 nativeAdBuilder = (m0_2) new p_2(adsClient, application, "ca-app-pub-0000000000000000/0000000000", adsConfig).d(application, false);
                    ClickDispatcher loadedListener = new ClickDispatcher(viewModel, 26);
                    // A RemoteException while registering the listener is only logged, and
                    // building the loader still goes ahead.
                    try {
                        nativeAdBuilder.zzk(new zzbte(loadedListener));
                    } catch (RemoteException e) {
                        zzcbn.zzk("Failed to add google native ad listener", e);
                    }
                    m5.f_2 newAdLoader;
                    try {
                        // If zze fails, a fallback loader wrapping z2_2 around a new a3_2 is used
                        // instead, so viewModel.adLoader is set either way.
                        newAdLoader = new m5.f_2(application, nativeAdBuilder.zze());
                    } catch (RemoteException e2) {
                        zzcbn.zzh("Failed to build AdLoader.", e2);
                        newAdLoader = new m5.f_2(application, new z2_2(new a3_2()));
                    }
                    viewModel.adLoader = newAdLoader;
                }
                m5.f_2 adLoader = viewModel.adLoader;
                if (adLoader != null) {
                    // Every resume that gets this far calls a on the loader with a new m5.g_2
                    // built from k4.g_2(1), whether the loader is new or reused.
                    adLoader.a(new m5.g_2(new k4.g_2(1)));
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        z_2.p(view, "view");
        ConstraintRecyclerBinding constraintRecyclerBinding = this.binding;
        z_2.m(constraintRecyclerBinding);
        SemesterAdapter semesterAdapter = this.adapter;
        if (semesterAdapter == null) {
            z_2.O("adapter");
            throw null;
        }
        constraintRecyclerBinding.list.setAdapter(semesterAdapter);
        ConstraintRecyclerBinding constraintRecyclerBinding2 = this.binding;
        z_2.m(constraintRecyclerBinding2);
        FragmentActivity requireActivity = requireActivity();
        z_2.o(requireActivity, "requireActivity(...)");
        int dimensionPixelSize = SharedUtils.getResourceHelper(requireActivity).getDimensionPixelSize(R.dimen.recycler_view_spacing);
        // Item spacing comes from the recycler_view_spacing dimension, with 0 as the decoration's
        // second argument.
        constraintRecyclerBinding2.list.addItemDecoration(new SpacingItemDecoration(dimensionPixelSize, 0));
        // Any exception from the y0.p_2.f call on the title is caught and handed to i_2.r, so the
        // rest of view setup still runs.
        try {
            ConstraintRecyclerBinding constraintRecyclerBinding3 = this.binding;
            z_2.m(constraintRecyclerBinding3);
            y0.p_2.f(constraintRecyclerBinding3.title, 0, 2131231023, 0, 0);
        } catch (Exception e) {
            com.google.android.material.datepicker.i_2.r(e, e);
        }
        LiveData semestersLiveData = (SemestersLiveData) AppUtils.getApplication(getViewModel()).reportState.getValue();
        // All three observers use the view lifecycle owner, so they are removed when the view is
        // destroyed. Handler kinds 0, 1 and 2 route the semester list, the ad and the loading flag
        // to adapter.semesters, adapter.ad and the title's alpha.
        semestersLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(0, new SemesterStateHandler(this, 0)));
        ((LiveData) getViewModel().ad.getValue()).observe(getViewLifecycleOwner(), new FunctionObserver(0, new SemesterStateHandler(this, 1)));
        ((LiveData) getViewModel().loading.getValue()).observe(getViewLifecycleOwner(), new FunctionObserver(0, new SemesterStateHandler(this, 2)));
    }
}
