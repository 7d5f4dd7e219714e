/*
 * Shows the assignments in a RecyclerView through an AgendaAdapter, with filter items and a search
 * box in the app bar. Screen state such as the filter, search text and search expansion lives in
 * AssignmentsViewModel. onCreateView builds the binding and seeds the adapter from the current
 * LiveData values. onViewCreated then registers the menu and the observers that push each later
 * change into the adapter, menu or title. Search text makes a round trip: the SearchView writes it
 * to the view model, and the observer calls updateSearchQuery, which touches the adapter and the
 * SearchView only where they differ. Because the observers and the menu code dereference adapter,
 * they depend on onCreateView having run first.
 */
package app.assignments;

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

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuProvider;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.e1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ads.AdItem;

import app.analytics.EventBridge;

import app.ui.AdItemCallback;
import app.ui.BaseFragment;
import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.MenuActionHandler;
import app.ui.ViewModelStoreProvider;

import app.binding.ConstraintRecyclerBinding;


import app.planner.cards.ItemClickHandler;

import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;

import app.core.SharedUtils;

import app.data.CacheStoreKt;

import hf.z_2;

import java.time.DayOfWeek;
import java.time.LocalDate;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import app.listeners.ClickDispatcher;

import u5.a3_2;
import u5.m0_2;
import u5.z2_2;

import util.AppUtils;

import app.widget.AppUtilsKt;
import app.widget.SpacingItemDecoration;

public final class AssignmentsFragment extends BaseFragment implements SearchView.OnQueryTextListener, MenuProvider {
    public static final int DEFAULT_FILTER = 0;
    /**
     * Holds the views inflated in onCreateView until onDestroy sets it to null.
     */
    public ConstraintRecyclerBinding binding;
    /**
     * Created once per onCreateView. Every path that reads it ends in a throw while it is still
     * null.
     */
    public AgendaAdapter adapter;
    /**
     * The three filter items stay null until onCreateMenu runs. updateCheckedMenu skips them while
     * they are null.
     */
    public MenuItem showAllItem;
    public MenuItem showUncompletedItem;
    public MenuItem showCompletedItem;
    /**
     * Null when the search item's action view is not a SearchView. Every use checks for that.
     */
    public SearchView searchView;
    public final int titleRes = R.string.word_assignments;
    public final int navIconResId = R.string.action_addAssignment;
    public final int menuResId = 1;
    public final boolean shouldShowBackButton = true;
    /**
     * Resolves AssignmentsViewModel on the first getValue. The three providers supply its store,
     * creation extras and factory from the same owner lazy.
     */
    public final ViewModelLazy viewModelLazy;

    public AssignmentsFragment() {
        // LazyThreadSafetyMode.NONE does no locking around the first computation.
        Lazy ownerLazy = n9.u_2.f(new t1_2(this, 3), 3, LazyThreadSafetyMode.NONE);
        viewModelLazy = if_.a_2.s(this, Reflection.getOrCreateKotlinClass(AssignmentsViewModel.class), new ViewModelStoreProvider(ownerLazy, 2), new CreationExtrasProvider(ownerLazy, 2), new DefaultFactoryProvider(this, ownerLazy, 2));
    }

    @Override
    public final int getMenuResId() {
        return this.menuResId;
    }

    @Override
    public final int getTitleResId() {
        return this.navIconResId;
    }

    @Override
    public final boolean shouldShowBackButton() {
        return this.shouldShowBackButton;
    }

    @Override
    public final int getNavIconResId() {
        return this.titleRes;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        z_2.p(menu, "menu");
        z_2.p(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu_assignments, menu);
        MenuItem findItem = menu.findItem(R.id.action_showAll);
        this.showAllItem = findItem;
        this.showUncompletedItem = menu.findItem(R.id.action_showUncompleted);
        this.showCompletedItem = menu.findItem(R.id.action_showCompleted);
        // Restores the check mark from the current filter, where null means show all.
        updateCheckedMenu((Boolean) getViewModel().filterState.getValue());
        MenuItem searchItem = menu.findItem(R.id.action_search);
        z_2.m(searchItem);
        AppUtilsKt.setSearchExpandListener(searchItem, new MenuActionHandler(this, 1));
        SearchView searchView = null;
        View actionView = searchItem.getActionView();
        if (actionView instanceof SearchView) {
            searchView = (SearchView) actionView;
        }
        this.searchView = searchView;
        if (searchView != null) {
            searchView.setOnQueryTextListener(this);
        }
        SearchView searchView2 = this.searchView;
        if (searchView2 != null) {
            // Stores the focus state in the view model so it can be restored when the menu is
            // created again.
            searchView2.setOnQueryTextFocusChangeListener((view, hasFocus) -> getViewModel().searchFocused = hasFocus);
        }
        // When the view model marks search as expanded, the box is reopened with its saved text
        // and focus.
        if (getViewModel().searchExpanded) {
            String str = (String) getViewModel().searchQuery.getValue();
            if (str == null) {
                str = "";
            }
            // Read before expanding, because expanding can move focus and fire the listener set
            // above, which would overwrite searchFocused.
            boolean focused = getViewModel().searchFocused;
            searchItem.expandActionView();
            updateSearchQuery(str);
            if (focused) {
                SearchView searchView3 = this.searchView;
                if (searchView3 != null) {
                    searchView3.requestFocus();
                    return;
                }
                return;
            }
            SearchView searchView4 = this.searchView;
            if (searchView4 != null) {
                searchView4.clearFocus();
                return;
            }
            return;
        }
        // In the collapsed case the adapter still gets the saved query, with null treated as
        // empty.
        String str2 = (String) getViewModel().searchQuery.getValue();
        updateSearchQuery(str2 == null ? "" : str2);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        z_2.p(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.fragment_assignments, viewGroup, false);
        int recyclerId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, recyclerId);
        // A missing child throws NullPointerException naming the resource, so a layout mismatch
        // fails here rather than later.
        if (recyclerView == null) {
            String message = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(recyclerId));
            throw new NullPointerException(message);
        }
        int emptyStateId = R.id.txtEmptyState;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, emptyStateId);
        if (materialTextView == null) {
            String message2 = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(emptyStateId));
            throw new NullPointerException(message2);
        }
        this.binding = new ConstraintRecyclerBinding((ConstraintLayout) viewInflate, recyclerView, materialTextView, 1);
        // Current values are read now so the adapter is filled before it is attached. The
        // observers in onViewCreated deliver them again when they become active.
        LocalDate localDate = (LocalDate) AppUtils.getApplication(getViewModel()).getAuthState().getValue();
        DayOfWeek firstDayOfWeek = (DayOfWeek) getViewModel().weekSettings.loadValue();
        Object adItemValue = ((LiveData) getViewModel().adItemLazy.getValue()).getValue();
        Object itemsValue = ((LiveData) getViewModel().assignmentsLazy.getValue()).getValue();
        // The assignment list must already hold a value here. The ad item is cast as it is and may
        // be null.
        z_2.m(itemsValue);
        AgendaAdapter agendaAdapter = new AgendaAdapter(AdItemCallback.DIFF_CALLBACK);
        agendaAdapter.selectedDate = localDate;
        agendaAdapter.firstDayOfWeek = firstDayOfWeek;
        agendaAdapter.adItem = (AdItem) adItemValue;
        // Starts with no query. onCreateMenu later applies the saved one through
        // updateSearchQuery.
        agendaAdapter.query = "";
        agendaAdapter.items = (List) itemsValue;
        agendaAdapter.g(true);
        // Boundaries are computed from selectedDate and firstDayOfWeek before the first grouping.
        // Later, only the date and week-start observers recompute them.
        agendaAdapter.computeDateBoundaries();
        agendaAdapter.groupItems();
        this.adapter = agendaAdapter;
        agendaAdapter.listItem = new ItemClickHandler(this, 0);
        ConstraintRecyclerBinding constraintRecyclerBinding = this.binding;
        z_2.m(constraintRecyclerBinding);
        Context context = constraintRecyclerBinding.list.getContext();
        z_2.o(context, "getContext(...)");
        int spacing = SharedUtils.getResourceHelper(context).getDimensionPixelSize(R.dimen.recycler_view_spacing);
        ConstraintRecyclerBinding constraintRecyclerBinding2 = this.binding;
        z_2.m(constraintRecyclerBinding2);
        AgendaAdapter agendaAdapter2 = this.adapter;
        if (agendaAdapter2 == null) {
            z_2.O("adapter");
            throw null;
        }
        constraintRecyclerBinding2.list.setAdapter(agendaAdapter2);
        ConstraintRecyclerBinding constraintRecyclerBinding3 = this.binding;
        z_2.m(constraintRecyclerBinding3);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(spacing, 0);
        constraintRecyclerBinding3.list.addItemDecoration(itemDecoration);
        // Any exception while setting the title's drawable is caught and passed to i_2.r, so view
        // creation continues without the drawable.
        try {
            ConstraintRecyclerBinding constraintRecyclerBinding4 = this.binding;
            z_2.m(constraintRecyclerBinding4);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(constraintRecyclerBinding4.title, 0, 2131231020, 0, 0);
        } catch (Exception e) {
            com.google.android.material.datepicker.i_2.r(e, e);
        }
        ConstraintRecyclerBinding constraintRecyclerBinding5 = this.binding;
        z_2.m(constraintRecyclerBinding5);
        ConstraintLayout root = constraintRecyclerBinding5.rootView;
        z_2.o(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroy() {
        // Only the binding reference is released. The adapter and menu item fields keep their
        // values.
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        z_2.p(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_showAll) {
            getViewModel().filterState.setValue(null);
            return true;
        }
        if (itemId == R.id.action_showUncompleted) {
            getViewModel().filterState.setValue(Boolean.FALSE);
            return true;
        }
        if (itemId != R.id.action_showCompleted) {
            return false;
        }
        getViewModel().filterState.setValue(Boolean.TRUE);
        return true;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        AssignmentsViewModel viewModel = getViewModel();
        if (str == null) {
            str = "";
        }
        viewModel.searchQuery.setValue(str);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        SearchView searchView = this.searchView;
        if (searchView != null) {
            searchView.clearFocus();
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AssignmentsViewModel viewModel = getViewModel();
        // First gate: more than 3 recorded runs, and a notification state that is not TRUE, where
        // null counts as not TRUE. Second gate: the clock state is not TRUE, or z_2.H returns 0
        // for the range 0 to 3. Example: 5 runs, notification state FALSE and clock state TRUE
        // pass only when that call gives 0.
        if (CacheStoreKt.getRunTimes(AppUtils.getApplication(viewModel)) > 3 && !z_2.g(AppUtils.getApplication(viewModel).getNotificationState().getValue(), Boolean.TRUE)) {
            if (!z_2.g(AppUtils.getApplication(viewModel).getClockState().getValue(), Boolean.TRUE) || z_2.H(uf.d_2.a, new kotlin.ranges.IntRange(0, 3)) == 0) {
                // The loader is built once and kept on the view model, so later resumes reuse it.
                if (viewModel.adLoader == null) {
                    App application = AppUtils.getApplication(viewModel);
                    android.support.v4.media.b_2 clientFactory = u5.w_2.f.b;
                    zzbpo adapterCreator = new zzbpo();
                    clientFactory.getClass();
                    m0_2 loaderBuilder = (m0_2) new u5.p_2(clientFactory, application, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adapterCreator).d(application, false);
                    ClickDispatcher clickDispatcher = new ClickDispatcher(viewModel, 7);
                    try {
                        // keeps the RemoteException catch legal; the builder calls don't declare it
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // A failure to add the listener is only logged, and building still goes
                        // ahead.
                        loaderBuilder.zzk(new zzbte(clickDispatcher));
                    } catch (RemoteException e) {
                        zzcbn.zzk("Failed to add google native ad listener", e);
                    }
                    m5.f_2 adLoader;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // If building fails, a loader around a z2_2 is used instead, so adLoader
                        // is assigned on both paths.
                        adLoader = new m5.f_2(application, loaderBuilder.zze());
                    } catch (RemoteException e) {
                        zzcbn.zzh("Failed to build AdLoader.", e);
                        adLoader = new m5.f_2(application, new z2_2(new a3_2()));
                    }
                    viewModel.adLoader = adLoader;
                }
                // Reached on every resume that passes both gates, whether the loader is new or
                // reused.
                m5.f_2 currentLoader = viewModel.adLoader;
                if (currentLoader != null) {
                    currentLoader.a(new m5.g_2(new EventBridge(1)));
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        z_2.p(view, "view");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // With getActivity() null, no menu is added and the filter and search fields stay
            // null.
            activity.addMenuProvider(this, getViewLifecycleOwner());
        }
        LiveData authState = AppUtils.getApplication(getViewModel()).getAuthState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        AssignmentObserver assignmentObserver = new AssignmentObserver(this, 0);
        authState.observe(viewLifecycleOwner, new e1_2(7, assignmentObserver));
        AssignmentsViewModel viewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        AssignmentObserver assignmentObserver2 = new AssignmentObserver(this, 1);
        e1_2 observer = new e1_2(7, assignmentObserver2);
        viewModel.weekSettings.observe(viewLifecycleOwner2, observer);
        LiveData value = (LiveData) getViewModel().assignmentsLazy.getValue();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        AssignmentObserver assignmentObserver3 = new AssignmentObserver(this, 2);
        value.observe(viewLifecycleOwner3, new e1_2(7, assignmentObserver3));
        LiveData value2 = (LiveData) getViewModel().adItemLazy.getValue();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        AssignmentObserver assignmentObserver4 = new AssignmentObserver(this, 3);
        value2.observe(viewLifecycleOwner4, new e1_2(7, assignmentObserver4));
        LiveData filterState = getViewModel().filterState;
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        FragmentCallbackAdapter fragmentCallbackAdapter = new FragmentCallbackAdapter(this, 0);
        filterState.observe(viewLifecycleOwner5, new e1_2(7, fragmentCallbackAdapter));
        LiveData searchQuery = getViewModel().searchQuery;
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        FragmentCallbackAdapter fragmentCallbackAdapter2 = new FragmentCallbackAdapter(this, 1);
        searchQuery.observe(viewLifecycleOwner6, new e1_2(7, fragmentCallbackAdapter2));
        LiveData value3 = (LiveData) getViewModel().emptyStateLazy.getValue();
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        AssignmentObserver assignmentObserver5 = new AssignmentObserver(this, 4);
        value3.observe(viewLifecycleOwner7, new e1_2(7, assignmentObserver5));
    }

    @Override
    public final void onNavigated() {
        startActivity(new Intent(getContext(), (Class<?>) AddAssignmentActivity.class));
    }

    public final AssignmentsViewModel getViewModel() {
        // The first call creates the view model through the lazy, and later calls return that same
        // instance.
        return (AssignmentsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Checks the menu item that matches the filter value. Before the menu exists, nothing happens.
     * It is called from onCreateMenu and from the filterState observer.
     */
    public final void updateCheckedMenu(Boolean bool) {
        if (bool == null) {
            MenuItem menuItem2 = this.showAllItem;
            if (menuItem2 != null) {
                menuItem2.setChecked(true);
                return;
            }
            return;
        }
        if (z_2.g(bool, Boolean.TRUE)) {
            MenuItem menuItem3 = this.showCompletedItem;
            if (menuItem3 != null) {
                menuItem3.setChecked(true);
                return;
            }
            return;
        }
        if (!z_2.g(bool, Boolean.FALSE)) {
            throw new NoWhenBranchMatchedException();
        }
        MenuItem menuItem4 = this.showUncompletedItem;
        if (menuItem4 != null) {
            menuItem4.setChecked(true);
        }
    }

    /**
     * Pushes a query into the adapter and the SearchView, changing each only when its text
     * differs. The second check stops a loop: setQuery fires onQueryTextChange, which writes the
     * view model, whose observer calls back here with the same text and returns at once.
     */
    public final void updateSearchQuery(String str) {
        AgendaAdapter agendaAdapter = this.adapter;
        if (agendaAdapter == null) {
            z_2.O("adapter");
            throw null;
        }
        if (!z_2.g(agendaAdapter.query, str)) {
            AgendaAdapter agendaAdapter2 = this.adapter;
            if (agendaAdapter2 == null) {
                z_2.O("adapter");
                throw null;
            }
            z_2.p(str, "value");
            agendaAdapter2.query = str;
            // A changed query rebinds the whole list.
            agendaAdapter2.notifyDataSetChanged();
        }
        SearchView searchView = this.searchView;
        if (z_2.g(String.valueOf(searchView != null ? searchView.getQuery() : null), str)) {
            return;
        }
        SearchView searchView2 = this.searchView;
        if (searchView2 != null) {
            // Passing false sets the text without submitting it.
            searchView2.setQuery(str, false);
        }
    }
}
