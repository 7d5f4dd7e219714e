/*
 * Shows the task list screen. onCreateView builds the RecyclerView and a TaskAdapter seeded from
 * the TasksViewModel's current values, and onViewCreated registers observers that push later
 * changes into that adapter and the binding's title. The menu and search view write the completion
 * filter and the query back into the view model. The adapter must exist before the menu is
 * created, since onCreateMenu calls setSearchQuery, which fails with an exception when adapter is
 * unset. Search expansion, focus and text are kept in the view model, so onCreateMenu can restore
 * them after the view is recreated, and onResume may build and cache an ad loader there.
 */
package app.tasks.bind;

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
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;

import b6.g_2;

import app.ui.sidesheet.CallbackDispatcher;

import app.planner.cards.ItemClickHandler;

import hf.z_2;

import java.util.List;

import androidx.appcompat.widget.SearchView.OnQueryTextListener;

import ui.semesters.FunctionObserver;

import app.core.SharedUtils;

import app.util.AppUtils;

import app.widget.AppUtilsKt;
import app.widget.SpacingItemDecoration;

import u5.a3_2;
import u5.m0_2;
import u5.w_2;
import u5.z2_2;

import app.binding.ConstraintRecyclerBinding;

import app.torlatix.models.Task2;

import app.data.CacheStoreKt;

import app.ui.AdItemCallback;
import app.ui.BaseFragment;
import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.MenuActionHandler;
import app.ui.ViewModelStoreProvider;

import app.assignments.FragmentCallbackAdapter;

public final class TasksFragment extends BaseFragment implements androidx.core.view.MenuProvider, OnQueryTextListener {
    public static final int DEFAULT_ID = 0;

    public final int getFilterType;
    public final ViewModelLazy viewModel$delegate;
    public final int addTitleRes;
    public final int nextSemester;
    public final boolean hasAddAction;
    public TaskAdapter adapter;
    public ConstraintRecyclerBinding binding;
    public SearchView searchView;
    public MenuItem showAllItem;
    public MenuItem showUncompletedItem;
    public MenuItem showCompletedItem;


    /**
     * The view model is resolved lazily through ViewModelLazy on the first getViewModel call, with
     * the store, creation extras and factory providers all built on the same owner lazy.
     */
    public TasksFragment() {
        kotlin.Lazy ownerLazy = n9.u_2.f(new t1_2(this, 21), 21, kotlin.LazyThreadSafetyMode.NONE);
        this.viewModel$delegate = if_.a_2.s(this, tf.t_2.a(TasksViewModel.class),
                new ViewModelStoreProvider(ownerLazy, 20), new CreationExtrasProvider(ownerLazy, 20),
                new DefaultFactoryProvider(this, ownerLazy, 20));
        this.addTitleRes = R.string.word_tasks;
        this.nextSemester = R.string.action_addTask;
        this.getFilterType = 1;
        this.hasAddAction = true;

    }

    @Override
    public final int getMenuResId() {
        return this.getFilterType;
    }

    @Override
    public final int getTitleResId() {
        return this.nextSemester;
    }

    @Override
    public final boolean shouldShowBackButton() {
        return this.hasAddAction;
    }

    @Override
    public final int getNavIconResId() {
        return this.addTitleRes;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        z_2.p(menu, "menu");
        z_2.p(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu_tasks, menu);
        // The three filter items are kept so checkFilterItem can tick the one matching the current
        // completedFilter; they stay null until the menu exists.
        this.showAllItem = menu.findItem(R.id.action_showAll);
        this.showUncompletedItem = menu.findItem(R.id.action_showUncompleted);
        this.showCompletedItem = menu.findItem(R.id.action_showCompleted);
        this.checkFilterItem((Boolean) getViewModel().completedFilter.getValue());
        MenuItem searchItem = menu.findItem(R.id.action_search);
        z_2.m(searchItem);
        AppUtilsKt.setSearchExpandListener(searchItem, new MenuActionHandler(this, 6));
        View actionView = searchItem.getActionView();
        // The action view is used as a SearchView only when it is one, and every later use checks
        // for null.
        this.searchView = actionView instanceof SearchView ? (SearchView) actionView : null;
        SearchView searchView = this.searchView;
        if (searchView != null) {
            searchView.setOnQueryTextListener(this);
        }
        SearchView searchView2 = this.searchView;
        if (searchView2 != null) {
            // Focus changes are written to the view model so a recreated menu knows whether to
            // refocus the field.
            searchView2.setOnQueryTextFocusChangeListener((view, hasFocus) -> getViewModel().isSearchFocused = hasFocus);
        }

        // When search was open, the item is expanded first and the saved query applied after, then
        // focus is restored or cleared to match isSearchFocused; that flag is read before
        // expanding so focus changes written by the listener above cannot alter the choice.
        if (getViewModel().isSearchExpanded) {
            String query = (String) getViewModel().searchQuery.getValue();
            if (query == null) query = "";
            boolean requestFocus = getViewModel().isSearchFocused;
            searchItem.expandActionView();
            this.setSearchQuery(query);
            if (requestFocus) {
                SearchView searchView3 = this.searchView;
                if (searchView3 != null) {
                    searchView3.requestFocus();
                }
            } else {
                SearchView searchView4 = this.searchView;
                if (searchView4 != null) {
                    searchView4.clearFocus();
                }
            }
        } else {
            // Closed search still gets the saved query, with null turned into empty text, so the
            // adapter's query matches the view model.
            String query = (String) getViewModel().searchQuery.getValue();
            this.setSearchQuery(query == null ? "" : query);
        }

    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    /**
     * Show all stores null, show uncompleted FALSE and show completed TRUE; only these three ids
     * return true, so other items are left to other handlers.
     */
    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        boolean getNextStartOfWeek;
        z_2.p(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_showAll) {
            getViewModel().completedFilter.setValue(null);
            getNextStartOfWeek = true;
        } else if (itemId == R.id.action_showUncompleted) {
            getViewModel().completedFilter.setValue(Boolean.FALSE);
            getNextStartOfWeek = true;
        } else if (itemId == R.id.action_showCompleted) {
            getViewModel().completedFilter.setValue(Boolean.TRUE);
            getNextStartOfWeek = true;
        } else {
            getNextStartOfWeek = false;
        }
        return getNextStartOfWeek;
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Submitting only drops focus from the field, because onQueryTextChange has already stored
        // the query.
        SearchView searchView = this.searchView;
        if (searchView != null) {
            searchView.clearFocus();
        }
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        MutableLiveData mutableLiveData = getViewModel().searchQuery;
        // A null query is stored as empty text, so observers of searchQuery always receive a
        // string from here.
        if (str == null) {
            str = "";
        }
        mutableLiveData.setValue(str);
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        z_2.p(inflater, "inflater");

        // Both required views are looked up before anything else, and i tracks the current lookup
        // so the exception names the missing view.
        View inflate = inflater.inflate(R.layout.fragment_tasks, container, false);
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) b2.e_2.h(inflate, R.id.recyclerView);
        if (recyclerView != null) {
            i = R.id.txtEmptyState;
            MaterialTextView txtEmptyState = (MaterialTextView) b2.e_2.h(inflate, R.id.txtEmptyState);
            if (txtEmptyState != null) {
                this.binding = new ConstraintRecyclerBinding((ConstraintLayout) inflate, recyclerView, txtEmptyState, 8);

                // The adapter is seeded with the ad and task values held right now, so the list is
                // filled before the observers from onViewCreated deliver anything. The query
                // starts empty until onCreateMenu applies the saved one.
                g_2 ad = (g_2) ((LiveData) getViewModel().adToShow.getValue()).getValue();

                Object tmp = ((LiveData) getViewModel().tasksToShow.getValue()).getValue();
                z_2.m(tmp);
                List<Task2> tasks = (List<Task2>) tmp;

                TaskAdapter adapterObj = new TaskAdapter(AdItemCallback.DIFF_CALLBACK);
                adapterObj.ad = ad;
                adapterObj.searchQuery = "";
                adapterObj.tasks = tasks;
                adapterObj.g(true);
                adapterObj.rebuildItems();
                adapter = adapterObj;


                // The listener is assigned after rebuildItems; the adapter hands it to task rows
                // only in e, when each row binds.
                adapterObj.listener = new ItemClickHandler(this, 1);

                ConstraintRecyclerBinding binding = this.binding;
                z_2.m(binding);
                Context context = binding.list.getContext();
                z_2.o(context, "getContext(...)");
                // Row spacing comes from a dimension resource converted to pixels for this
                // context.
                int resId = SharedUtils.getResourceHelper(context).getDimensionPixelSize(R.dimen.recycler_view_spacing);

                ConstraintRecyclerBinding binding2 = this.binding;
                z_2.m(binding2);
                TaskAdapter adapter2 = adapter;
                if (adapter2 == null) {
                    z_2.O("adapter");
                    throw null;
                }
                binding2.list.setAdapter(adapter2);

                ConstraintRecyclerBinding binding3 = this.binding;
                z_2.m(binding3);
                binding3.list.addItemDecoration(new SpacingItemDecoration(resId, 0));

                try {
                    ConstraintRecyclerBinding binding4 = this.binding;
                    z_2.m(binding4);
                    y0.p_2.f(binding4.title, 0, 2131231020, 0, 0);
                } catch (Exception e) {
                    com.google.android.material.datepicker.i_2.r(e, e);
                }

                ConstraintRecyclerBinding constraintRecyclerBinding = this.binding;
                z_2.m(constraintRecyclerBinding);
                ConstraintLayout root = constraintRecyclerBinding.rootView;
                z_2.o(root, "getRoot(...)");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The adapter outlives the view, so it is detached from the list first; otherwise the adapter
     * would keep the destroyed RecyclerView reachable. binding is cleared so later code sees that
     * no view exists.
     */
    @Override
    public final void onDestroyView() {
        ConstraintRecyclerBinding binding = this.binding;
        if (binding != null) {
            binding.list.setAdapter(null);
        }
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        z_2.p(view, "view");
        // Menu callbacks are tied to the view lifecycle, so they are removed when the view is
        // destroyed.
        androidx.activity.ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.addMenuProvider(this, getViewLifecycleOwner());
        }
        // Each observer is bound to the view lifecycle. Task and ad changes go to TasksObserver
        // cases 0 and 1, which rebuild the adapter's list; completedFilter and searchQuery go to
        // FragmentCallbackAdapter with 8 and 9; showEmptyState goes to TasksObserver case 2, which
        // fades the binding's title.
        LiveData tasksToShow = (LiveData) getViewModel().tasksToShow.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        TasksObserver tasksObserver = new TasksObserver(this, 0);
        tasksToShow.observe(viewLifecycleOwner, new FunctionObserver(10, tasksObserver));
        LiveData ad = (LiveData) getViewModel().adToShow.getValue();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        TasksObserver adObserver = new TasksObserver(this, 1);
        ad.observe(viewLifecycleOwner2, new FunctionObserver(10, adObserver));
        LiveData showCompletedTasks = getViewModel().completedFilter;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        FragmentCallbackAdapter showCompletedTasksObserver = new FragmentCallbackAdapter(this, 8);
        showCompletedTasks.observe(viewLifecycleOwner3, new FunctionObserver(10, showCompletedTasksObserver));
        LiveData searchQuery = getViewModel().searchQuery;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        int nextEndOfWeek = 9;
        FragmentCallbackAdapter searchQueryObserver = new FragmentCallbackAdapter(this, nextEndOfWeek);
        searchQuery.observe(viewLifecycleOwner4, new FunctionObserver(10, searchQueryObserver));
        LiveData showHeaderLiveData = (LiveData) getViewModel().showEmptyState.getValue();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        TasksObserver showTitleObserver = new TasksObserver(this, 2);
        showHeaderLiveData.observe(viewLifecycleOwner5, new FunctionObserver(10, showTitleObserver));
    }

    /**
     * The first call creates or fetches the view model through the lazy delegate; later calls
     * reuse it.
     */
    public final TasksViewModel getViewModel() {
        return (TasksViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onNavigated() {
        startActivity(new Intent(getContext(), AddTaskActivity.class));
    }

    /**
     * null ticks show all, TRUE ticks show completed and FALSE ticks show uncompleted; before
     * onCreateMenu runs the items are null and nothing is ticked.
     */
    public final void checkFilterItem(Boolean value) {
        if (value == null) {
            MenuItem menuItem = this.showAllItem;
            if (menuItem != null) {
                menuItem.setChecked(true);
                return;
            }
            return;
        }
        if (z_2.g(value, Boolean.TRUE)) {
            MenuItem menuItem2 = this.showCompletedItem;
            if (menuItem2 != null) {
                menuItem2.setChecked(true);
            }
        } else if (z_2.g(value, Boolean.FALSE)) {
            MenuItem menuItem3 = this.showUncompletedItem;
            if (menuItem3 != null) {
                menuItem3.setChecked(true);
            }
        }
    }

    /**
     * Applies a query to both the adapter and the search view, touching each only when its value
     * differs.
     */
    public final void setSearchQuery(String value) {
        TaskAdapter adapterObj = adapter;
        if (adapterObj == null) {
            z_2.O("adapter");
            throw null;
        }

        // notifyDataSetChanged rebinds every row so each TaskViewHolder picks up the new query;
        // skipping equal values avoids that full rebind.
        if (!z_2.g(adapterObj.searchQuery, value)) {
            TaskAdapter adapter2 = adapter;
            if (adapter2 == null) {
                z_2.O("adapter");
                throw null;
            }

            adapter2.searchQuery = value;
            adapter2.notifyDataSetChanged();
        }

        SearchView searchView = this.searchView;
        // The field is rewritten only when its text differs, with submit false. setQuery reports
        // the change through onQueryTextChange, and this equality check keeps that round trip from
        // repeating. For example, if the view already shows "math" and value is "math", setQuery
        // is not called.
        if (!z_2.g(String.valueOf(searchView != null ? searchView.getQuery() : null), value)) {
            SearchView searchView2 = this.searchView;
            if (searchView2 != null) {
                searchView2.setQuery(value, false);
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        TasksViewModel tasksVM = this.getViewModel();

        // Ad loading only proceeds after more than three app runs and when the notification state
        // is not TRUE; when the clock state is TRUE it must also pass the check below.
        if (CacheStoreKt.getRunTimes(AppUtils.getApplication(tasksVM)) > 3) {
            Object notificationState = AppUtils.getApplication(tasksVM).getNotificationState().getValue();
            Boolean isTrue = Boolean.TRUE;
            if (!z_2.g(notificationState, isTrue)) {
                if (z_2.g(AppUtils.getApplication(tasksVM).getClockState().getValue(), isTrue)) {
                    // In this state only about one resume in four goes on to load an ad
                    kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(0, 3);
                    if (z_2.H(uf.d_2.a, range) != 0) {
                        return;
                    }
                }
                // The loader is built once and cached in the view model, so it survives fragment
                // recreation and later resumes reuse it.
                if (tasksVM.adLoader == null) {
                    App app = AppUtils.getApplication(tasksVM);
                    android.support.v4.media.b_2 clientFactory = w_2.f.b;
                    zzbpo adapterCreator = new zzbpo();
                    clientFactory.getClass();
                    m0_2 loaderBuilder = (m0_2) new u5.p_2(clientFactory, app, "ca-app-pub-0000000000000000/0000000000",
                            adapterCreator).d(app, false);
                    // The listener registered here is built from the view model; a failure to
                    // register it is only logged, and the build continues.
                    CallbackDispatcher dispatcher = new CallbackDispatcher(tasksVM, 2);
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        loaderBuilder.zzk(new zzbte(dispatcher));
                    } catch (RemoteException e) {
                        zzcbn.zzk("Failed to add google native ad listener", e);
                    }
                    m5.f_2 loader;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        loader = new m5.f_2(app, loaderBuilder.zze());
                    } catch (RemoteException e) {
                        // If building fails, the loader wraps a z2_2 over a fresh a3_2 instead, so
                        // adLoader is still set.
                        zzcbn.zzh("Failed to build AdLoader.", e);
                        a3_2 fallback = new a3_2();
                        loader = new m5.f_2(app, new z2_2(fallback));
                    }
                    tasksVM.adLoader = loader;
                }

                // Every resume that passes the checks calls a on the cached loader with a new
                // m5.g_2.
                m5.f_2 bl2 = tasksVM.adLoader;
                if (bl2 != null) {
                    k4.g_2 c3 = new k4.g_2(1);
                    bl2.a(new m5.g_2(c3));
                }
            }
        }
    }
}
