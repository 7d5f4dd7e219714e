/*
 * Shows the user's grades in a RecyclerView, sorted by a stored sort order, and adds a menu for
 * changing the sort and opening grading systems. onCreateView builds the binding and a
 * SortableListAdapter from the current values of the sort preference, the task store,
 * combinedGrades and the grade list. onViewCreated then observes those sources and
 * subjectsLiveData against the view lifecycle. A sort picked in the dialog comes back through
 * onIdSelected and is written to preferences under gradeSettings.key. onResume may build an ad
 * loader and request a load, keeping the loader on the view model so it outlives the view.
 */
package app.grades;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuProvider;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.e1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ConstraintRecyclerBinding;
import app.data.CacheStoreKt;
import app.dialogs.ElementIdListener;
import app.dialogs.ItemPickerDialogElement;
import app.listeners.ClickDispatcher;
import app.dialogs.ElementPickerDialog;
import app.torlatix.models.GradingSystem;
import app.sync.GradeListLiveData;
import app.sync.PreferenceLiveData;
import app.ui.BaseFragment;
import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.ViewModelStoreProvider;
import app.util.AppUtils;

import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.GroupLinearLayoutManager;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.grades.AddGradeActivity;
import com.valmevel.torlatix.ui.gradingSystems.GradingSystemsActivity;

import hf.z_2;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import u5.a3_2;
import u5.m0_2;
import u5.w_2;
import u5.z2_2;

/**
 * Acts as the screen's menu provider and as the listener for the sort picker dialog's selected
 * element id.
 */
public final class GradesFragment extends BaseFragment implements MenuProvider, ElementIdListener {
    public static final int INITIAL_VALUE = 0;
    public final int mode;
    /**
     * Resolved on first getViewModel call; the view model outlives this fragment's view, so state
     * kept there survives view recreation.
     */
    public final ViewModelLazy viewModel$delegate;
    public final int titleRes = R.string.word_grades;
    public final int addTitleRes = R.string.action_addGrade;
    public final boolean hasMenu = true;
    /**
     * Non-null only between onCreateView and onDestroyView, so each use reads the field again
     * instead of caching it.
     */
    public ConstraintRecyclerBinding binding;
    /**
     * Assigned once per onCreateView, after the binding exists.
     */
    public SortableListAdapter adapter;

    public GradesFragment() {
        final Lazy lazy = n9.u_2.f(new t1_2(this, 9), 9, LazyThreadSafetyMode.NONE);
        this.mode = 1;
        // The store, extras and factory providers all share the same lazy built above, so they
        // resolve against one owner.
        this.viewModel$delegate = if_.a_2.s(this, tf.t_2.a(GradesViewModel2.class), new ViewModelStoreProvider(lazy, 8), new CreationExtrasProvider(lazy, 8), new DefaultFactoryProvider(this, lazy, 8));
    }

    public final GradesViewModel2 getViewModel() {
        return (GradesViewModel2)viewModel$delegate.getValue();
    }

    @Override
    public final void onCreateMenu(final Menu menu, final MenuInflater menuInflater) {
        z_2.p(menu, "menu");
        z_2.p(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu_grades, menu);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to release the
        // destroyed view hierarchy.
        this.binding = null;
    }

    @Override
    public final void onIdSelected(final Long n) {
        // A null id means no element was chosen, so the stored sort order stays unchanged.
        if (n == null) {
            return;
        }
        // The picker element ids 0 to 4 are used directly as indexes into GradeSort.entries; for
        // example, choosing the "oldest" element, id 2, selects entries.get(2). An id outside the
        // list would throw.
        final GradeSort sortOrder = (GradeSort)GradeSort.entries.get((int)n.longValue());
        final PreferenceLiveData gradeSettings = this.getViewModel().gradeSettings;
        gradeSettings.getClass();
        z_2.p(sortOrder, "value");
        // The order is stored as its ordinal in text form, so reordering GradeSort entries changes
        // the meaning of values already saved.
        final String string = String.valueOf(sortOrder.ordinal());
        // apply() queues the write without blocking the UI thread.
        CacheStoreKt.getDefaultPreferences(gradeSettings.context).edit().putString(gradeSettings.key, string).apply();
    }

    @Override
    public final int getMenuResId() {
        return this.mode;
    }

    @Override
    public final int getTitleResId() {
        return this.addTitleRes;
    }

    @Override
    public final boolean shouldShowBackButton() {
        return this.hasMenu;
    }

    @Override
    public final int getNavIconResId() {
        return this.titleRes;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        z_2.p(layoutInflater, "inflater");
        // Inflated without attaching to the container, since the returned root is attached by the
        // fragment framework.
        final View inflate = layoutInflater.inflate(R.layout.fragment_grades, viewGroup, false);
        // Tracks the view id to report if the binding cannot be created
        int id = R.id.recyclerView;
        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.recyclerView);
        if (recyclerView != null) {
            // The id is updated before each lookup so the exception below names the view that was
            // actually missing.
            id = R.id.txtEmptyState;
            final MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(inflate, R.id.txtEmptyState);
            if (materialTextView != null) {
                this.binding = new ConstraintRecyclerBinding((ConstraintLayout)inflate, recyclerView, materialTextView, 4);
                // The adapter is seeded with the current values so the first layout does not wait
                // for the observers set up in onViewCreated.
                final GradeSort loadSortOrder = this.getViewModel().gradeSettings.loadSortOrder();
                final Object e = AppUtils.getApplication(this.getViewModel()).getTaskStore().getValue();
                z_2.m(e);
                final GradingSystem gradingSystem = (GradingSystem)e;
                // This value can be null, since the sortLiveData source behind combinedGrades
                // starts as null.
                final b6.g_2 adItem = (b6.g_2)((LiveData)this.getViewModel().combinedGrades.getValue()).getValue();
                final Object e3 = ((GradeListLiveData)AppUtils.getApplication(this.getViewModel()).gradeListLazy.getValue()).getValue();
                z_2.m(e3);
                (this.adapter = new SortableListAdapter(loadSortOrder, gradingSystem, adItem, (List)e3)).state = new PresenterHolder(this);
                final ConstraintRecyclerBinding binding = this.binding;
                z_2.m(binding);
                final SortableListAdapter adapter = this.adapter;
                if (adapter == null) {
                    z_2.O("adapter");
                    throw null;
                }
                binding.list.setAdapter(adapter);
                final ConstraintRecyclerBinding binding2 = this.binding;
                z_2.m(binding2);
                final Context requireContext = this.requireContext();
                z_2.o(requireContext, "requireContext(...)");
                // The list uses GroupLinearLayoutManager, built with the fragment's context.
                final GroupLinearLayoutManager layoutManager = new GroupLinearLayoutManager(requireContext);
                binding2.list.setLayoutManager(layoutManager);
                // Setting the drawable above the text view bound as title is wrapped so a failure
                // is handed to the handler rather than ending view creation.
                try {
                    final ConstraintRecyclerBinding binding3 = this.binding;
                    z_2.m(binding3);
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding3.title, 0, 2131231020, 0, 0);
                }
                catch (final Exception ex) {
                    com.google.android.material.datepicker.i_2.r(ex, ex);
                }
                final ConstraintRecyclerBinding binding4 = this.binding;
                z_2.m(binding4);
                final ConstraintLayout root = binding4.rootView;
                z_2.o(root, "getRoot(...)");
                return root;
            }
        }
        // Reached when either the recycler view or the empty-state text is absent from the
        // inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onMenuClosed(final Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(final MenuItem menuItem) {
        z_2.p(menuItem, "menuItem");
        final int itemId = menuItem.getItemId();
        // The five picker elements carry ids 0 to 4 in GradeSort order, which onIdSelected depends
        // on. The current order's index is passed as the preselected id.
        if (itemId == R.id.action_sort) {
            final Integer title = R.string.title_sortBy;
            ElementPickerDialog.newInstance(title, new ItemPickerDialogElement[] { new ItemPickerDialogElement(0L, R.drawable.ic_drawer_agenda, R.string.word_subject, null), new ItemPickerDialogElement(1L, R.drawable.ic_sort_recent, R.string.text_recent, null), new ItemPickerDialogElement(2L, R.drawable.ic_sort_oldest, R.string.text_oldest, null), new ItemPickerDialogElement(3L, R.drawable.ic_sort_highest, R.string.text_highest, null), new ItemPickerDialogElement(4L, R.drawable.ic_sort_lowest, R.string.text_lowest, null) }, (long)GradeSort.entries.indexOf(this.getViewModel().gradeSettings.loadSortOrder())).show(this.getChildFragmentManager(), "__dialog_sort_grades");
        }
        else {
            if (itemId != R.id.action_gradingSystems) {
                // Returning false leaves items this provider does not know for other menu
                // handlers.
                return false;
            }
            this.startActivity(new Intent(this.requireContext(), GradingSystemsActivity.class));
        }
        return true;
    }

    @Override
    public final void onPrepareMenu(final Menu menu) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        final GradesViewModel2 viewModel = this.getViewModel();
        // No ad load happens until the run count exceeds three; for example, a count of 3 returns
        // here, 4 continues.
        if (CacheStoreKt.getRunTimes(AppUtils.getApplication(viewModel)) <= 3) {
            return;
        }
        final Boolean enabled = Boolean.TRUE;
        // A TRUE notification state ends the method before any loader work.
        if (z_2.g(AppUtils.getApplication(viewModel).getNotificationState().getValue(), enabled)) {
            return;
        }
        final Object e = AppUtils.getApplication(viewModel).getClockState().getValue();
        // When the clock state is TRUE, the load goes on only if the call over the range 0 to 3
        // returns 0.
        if (z_2.g(e, enabled) && z_2.H(uf.d_2.a, new kotlin.ranges.IntRange(0, 3)) != 0) {
            return;
        }
        // The loader is built once and kept on the view model, so later resumes reuse it.
        if (viewModel.adLoader == null) {
            final App application = AppUtils.getApplication(viewModel);
            final android.support.v4.media.b_2 f = w_2.f.b;
            final String value = "ca-app-pub-0000000000000000/0000000000";
            final zzbpo zzbpo = new zzbpo();
            f.getClass();
            final m0_2 builder = (m0_2)new u5.p_2(f, application, value, zzbpo).d(application, false);
            final ClickDispatcher clickDispatcher = new ClickDispatcher(viewModel, 16);
            try {
                // A failure to register the listener is logged, and building the loader continues
                // without it.
                builder.zzk(new zzbte(clickDispatcher));
            }
            catch (final RemoteException ex) {
                zzcbn.zzk("Failed to add google native ad listener", ex);
            }
            m5.f_2 loader;
            // If building fails, a fallback loader is created, so the field is assigned on both
            // paths.
            try {
                loader = new m5.f_2(application, builder.zze());
            }
            catch (final RemoteException ex2) {
                zzcbn.zzh("Failed to build AdLoader.", ex2);
                loader = new m5.f_2(application, new z2_2(new a3_2()));
            }
            viewModel.adLoader = loader;
        }
        final m5.f_2 adLoader = viewModel.adLoader;
        if (adLoader != null) {
            // Each resume that passes the checks above issues a new load request.
            adLoader.a(new m5.g_2(new k4.g_2(1)));
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        z_2.p(view, "view");
        final androidx.activity.ComponentActivity activity = this.getActivity();
        if (activity != null) {
            // Tied to the view lifecycle owner, so the menu provider is removed when the view is
            // destroyed.
            activity.addMenuProvider(this, this.getViewLifecycleOwner());
        }
        final LiveData reportState = (GradeListLiveData)AppUtils.getApplication(this.getViewModel()).gradeListLazy.getValue();
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        final GradesFragment fragment = this;
        // Observers use the view lifecycle owner so they stop with the view and are not stacked
        // when the view is recreated. Each ListUpdateHandler gets its own index, 0 to 4, matching
        // the source it observes.
        reportState.observe(viewLifecycleOwner, new e1_2(17, new ListUpdateHandler(fragment, 0)));
        final LiveData combinedGrades = (LiveData)this.getViewModel().combinedGrades.getValue();
        final LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        combinedGrades.observe(viewLifecycleOwner2, new e1_2(17, new ListUpdateHandler(fragment, 1)));
        final GradesViewModel2 viewModel = this.getViewModel();
        final LifecycleOwner viewLifecycleOwner3 = this.getViewLifecycleOwner();
        viewModel.gradeSettings.observe(viewLifecycleOwner3, new e1_2(17, new ListUpdateHandler(fragment, 2)));
        final LiveData taskStore = AppUtils.getApplication(this.getViewModel()).getTaskStore();
        final LifecycleOwner viewLifecycleOwner4 = this.getViewLifecycleOwner();
        taskStore.observe(viewLifecycleOwner4, new e1_2(17, new ListUpdateHandler(fragment, 3)));
        final LiveData subjectsLiveData = (LiveData)this.getViewModel().subjectsLiveData.getValue();
        final LifecycleOwner viewLifecycleOwner5 = this.getViewLifecycleOwner();
        subjectsLiveData.observe(viewLifecycleOwner5, new e1_2(17, new ListUpdateHandler(fragment, 4)));
    }

    @Override
    public final void onAddItem() {
        // Adding an item opens AddGradeActivity; the grade list observed above is the source the
        // screen redraws from.
        this.startActivity(new Intent(this.getContext(), AddGradeActivity.class));
    }
}
