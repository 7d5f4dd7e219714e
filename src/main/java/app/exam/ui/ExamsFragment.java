/*
 * Drives the exams screen from ExamsViewModel. onCreateView builds the list binding and seeds a
 * ScheduleListAdapter with the view model's current values, and onViewCreated then observes those
 * same values for as long as the view exists. The options menu writes the upcoming-only flag and
 * the search text back into the view model, and later reads them back when the menu is rebuilt.
 * onResume decides whether to request a native ad and keeps the ad loader on the view model, so
 * this class builds it once per view model.
 */
package app.exam.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.b_2;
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
import androidx.lifecycle.e1_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.exams.AddExamActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import attendance.ScheduleListAdapter;
import app.adclient.AdClient;
import app.adclient.AdLoaderDelegate;
import app.adclient.AdLoaderTask;
import app.adclient.EmptyAdLoaderDelegate;
import app.adclient.EmptyAdLoaderStub;
import app.ads.LoadRequest;
import app.ads.NativeAdLoader;
import app.analytics.EventBridge;
import app.binding.ViewFinder;
import app.assignments.FragmentCallbackAdapter;
import androidx.core.widget.TextViewCompat;
import app.core.SharedUtils;
import app.data.CacheStoreKt;
import app.binding.ConstraintRecyclerBinding;
import app.listeners.ClickDispatcher;
import app.planner.cards.ItemClickHandler;
import kotlin.jvm.internal.Reflection;
import app.lang.Helpers;
import lazy.LazyMode;
import app.lazy.LazyRef;
import app.lazyinit.LazyFactory;
import androidx.core.view.MenuProvider;
import ads.AdItem;
import androidx.appcompat.widget.SearchView.OnQueryTextListener;
import app.ui.BaseFragment;
import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.MenuActionHandler;
import app.ui.ViewModelStoreProvider;
import app.util.AppUtils;
import app.viewmodel.ViewModelLazies;
import app.widget.AppUtilsKt;
import app.widget.SpacingItemDecoration;

/**
 * Lists exams with a toggle between upcoming-only and all, a search box whose state survives
 * recreation through the view model, and a native ad slot. The view may be touched only while the
 * binding is set, from onCreateView until onDestroyView.
 */
public final class ExamsFragment extends BaseFragment implements OnQueryTextListener, MenuProvider {
    public static final int DEFAULT_MODE;
    public final int navIconResId;
    public final ViewModelLazy viewModelLazy;
    public final int titleResId;
    public final boolean showBackButton;
    public final int menuResId;
    /**
     * Set in onCreateMenu; stays null until the menu is created, or if the menu has no item with
     * that id.
     */
    public MenuItem showAllItem;
    public MenuItem showUpcomingItem;
    /**
     * The search item's action view when it is a SearchView, otherwise null; every use checks it
     * for null.
     */
    public SearchView searchView;
    /**
     * Non-null only from onCreateView until onDestroyView; it holds the root, list and title
     * views.
     */
    public ConstraintRecyclerBinding binding;
    /**
     * Set in onCreateView; applySearchQuery throws through throwUninitialized while it is still
     * unset.
     */
    public ScheduleListAdapter adapter;

    static {
        DEFAULT_MODE = 0;
    }

    public ExamsFragment() {
        // A single lazy owner reference feeds the store, extras and factory providers, so all
        // three see the same owner when the view model is first requested.
        LazyRef ownerLazy = LazyFactory.create(new t1_2(this, 8), 8, LazyMode.NONE);
        this.viewModelLazy = ViewModelLazies.create(this, Reflection.getOrCreateKotlinClass(ExamsViewModel.class), new ViewModelStoreProvider(ownerLazy, 7), new CreationExtrasProvider(ownerLazy, 7), new DefaultFactoryProvider(this, ownerLazy, 7));
        // These four values are returned by the overridden getters below.
        this.navIconResId = R.string.word_exams;
        this.titleResId = R.string.action_addExam;
        this.menuResId = 1;
        this.showBackButton = true;
    }

    public final ExamsViewModel getViewModel() {
        // The first call creates or fetches the view model; later calls return that same instance.
        return (ExamsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final int getMenuResId() {
        return this.menuResId;
    }

    @Override
    public final int getTitleResId() {
        return this.titleResId;
    }

    @Override
    public final boolean shouldShowBackButton() {
        return this.showBackButton;
    }

    @Override
    public final int getNavIconResId() {
        return this.navIconResId;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Helpers.checkParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_exams, container, false);
        // id records which view is being looked up, so the exception at the end names the missing
        // one: recyclerView if the first lookup fails, txtEmptyState if the second does.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(view, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.txtEmptyState;
            MaterialTextView textView = (MaterialTextView) ViewFinder.findChild(view, R.id.txtEmptyState);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                this.binding = new ConstraintRecyclerBinding(constraintLayout, recyclerView, textView, 3);
                // The adapter is seeded with the current date, weekday, ad and exam list, so it
                // has data before the observers in onViewCreated deliver any update.
                LocalDate date = (LocalDate) AppUtils.getApplication(this.getViewModel()).getAuthState().getValue();
                DayOfWeek week = (DayOfWeek) this.getViewModel().todayProvider.loadValue();
                AdItem nativeAd = (AdItem) ((LiveData) this.getViewModel().upcomingExams.getValue()).getValue();
                Object examsValue = ((LiveData) this.getViewModel().exams.getValue()).getValue();
                // Throws if the exams LiveData holds no list yet; that value is the filtered
                // result built by ExamLiveDataFactory kind 1.
                Helpers.checkNotNull(examsValue);
                List exams = (List) examsValue;
                this.adapter = new ScheduleListAdapter(date, week, nativeAd, exams);
                // A caseIndex of 1 sends ExamClickListener down its ExamsFragment branch, so exams
                // are opened from this fragment.
                this.adapter.listener = new ItemClickHandler(this, 1);
                ConstraintRecyclerBinding listBinding = this.binding;
                Helpers.checkNotNull(listBinding);
                Context context = listBinding.list.getContext();
                Helpers.checkExpression(context, "getContext(...)");
                // The spacing is read in pixels from the list's own context before the decoration
                // is added.
                int spacing = SharedUtils.getResourceHelper(context).getDimensionPx(R.dimen.recycler_view_spacing);
                ConstraintRecyclerBinding adapterBinding = this.binding;
                Helpers.checkNotNull(adapterBinding);
                ScheduleListAdapter listAdapter = this.adapter;
                if (listAdapter == null) {
                    Helpers.throwUninitialized("adapter");
                    throw null;
                }
                adapterBinding.list.setAdapter(listAdapter);
                ConstraintRecyclerBinding decorationBinding = this.binding;
                Helpers.checkNotNull(decorationBinding);
                decorationBinding.list.addItemDecoration(new SpacingItemDecoration(spacing, 0));
                // Setting the title's top drawable is guarded, so a failure there goes to the
                // catch and the root view is still returned.
                try {
                    ConstraintRecyclerBinding titleBinding = this.binding;
                    Helpers.checkNotNull(titleBinding);
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(titleBinding.title, 0, 2131231020, 0, 0);
                }
                catch (Exception ex) {
                    com.google.android.material.datepicker.i_2.r(ex, ex);
                }
                ConstraintRecyclerBinding rootBinding = this.binding;
                Helpers.checkNotNull(rootBinding);
                ConstraintLayout root = rootBinding.rootView;
                Helpers.checkExpression(root, "getRoot(...)");
                return root;
            }
        }
        // Reached only when a lookup above returned null; for example, a layout without
        // txtEmptyState fails with that view's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Helpers.checkParameter(view, "view");
        // The menu provider is tied to the view lifecycle, so its items are removed when the view
        // is destroyed and added again with the next view.
        FragmentActivity activity2 = this.getActivity();
        if (activity2 != null) {
            activity2.addMenuProvider(this, this.getViewLifecycleOwner());
        }
        LiveData authState = AppUtils.getApplication(this.getViewModel()).getAuthState();
        // Every observer below uses the view lifecycle owner, so none of them can fire after
        // onDestroyView has cleared the binding.
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        authState.observe(viewLifecycleOwner, new e1_2(15, new ExamAdapterUpdater(this, 0)));
        ExamsViewModel v = this.getViewModel();
        viewLifecycleOwner = this.getViewLifecycleOwner();
        v.todayProvider.observe(viewLifecycleOwner, new e1_2(15, new ExamAdapterUpdater(this, 1)));
        // This value has already passed through ExamFilter, so a change to the flag or the query
        // produces a new list here.
        LiveData exams = (LiveData) this.getViewModel().exams.getValue();
        viewLifecycleOwner = this.getViewLifecycleOwner();
        exams.observe(viewLifecycleOwner, new e1_2(15, new ExamAdapterUpdater(this, 2)));
        LiveData upcomingExams = (LiveData) this.getViewModel().upcomingExams.getValue();
        viewLifecycleOwner = this.getViewLifecycleOwner();
        upcomingExams.observe(viewLifecycleOwner, new e1_2(15, new ExamAdapterUpdater(this, 3)));
        LiveData showUpcomingOnly = this.getViewModel().showUpcomingOnly;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        showUpcomingOnly.observe(viewLifecycleOwner, new e1_2(15, new FragmentCallbackAdapter(this, 2)));
        LiveData searchQuery = this.getViewModel().searchQuery;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        searchQuery.observe(viewLifecycleOwner, new e1_2(15, new FragmentCallbackAdapter(this, 3)));
        // filteredExams holds the Boolean from ExamCombiner.isEmptyPair, which is true when there
        // are no exams and no search text, not a list.
        LiveData filteredExams = (LiveData) this.getViewModel().filteredExams.getValue();
        LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        filteredExams.observe(viewLifecycleOwner2, new e1_2(15, new ExamAdapterUpdater(this, 4)));
    }

    @Override
    public final void onNavigated() {
        // Starts AddExamActivity without the mode and exam extras that a row click adds.
        this.startActivity(new Intent((Context)this.getContext(), (Class)AddExamActivity.class));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ExamsViewModel vm = this.getViewModel();
        // Native ads are only requested after the app has been opened more than three times.
        if (CacheStoreKt.getRunTimes(AppUtils.getApplication(vm)) > 3) {
            // On top of the run count, an ad is requested only when the notification state is not
            // true, and either the clock state is not true or a random draw from 0 to 3 inclusive
            // gives 0, which is one chance in four.
            if (!Helpers.areEqual(AppUtils.getApplication(vm).getNotificationState().getValue(), true) && (!Helpers.areEqual(AppUtils.getApplication(vm).getClockState().getValue(), true) || kotlin.random.RandomKt.nextInt(kotlin.random.Random.Default, new kotlin.ranges.IntRange(0, 3)) == 0)) {
                // The loader lives on the view model, so it is built on the first qualifying
                // resume and reused after rotation; each later resume only starts another load.
                if (vm.adLoader == null) {
                    App app2 = AppUtils.getApplication(vm);
                    b_2 factory = AdClient.INSTANCE.factory;
                    zzbpo extras = new zzbpo();
                    factory.getClass();
                    AdLoaderDelegate delegate = (AdLoaderDelegate) new AdLoaderTask(factory, app2, "ca-app-pub-0000000000000000/0000000000", extras).run(app2, false);
                    ClickDispatcher dataObserver = new ClickDispatcher(vm, 14);
                    try {
                        // If registering the ad callback fails, the error is logged and the loader
                        // is still built, only without that callback.
                        delegate.zzk(new zzbte(dataObserver));
                    }
                    catch (RemoteException rx) {
                        zzcbn.zzk("Failed to add google native ad listener", (Throwable)rx);
                    }
                    NativeAdLoader loader;
                    try {
                        loader = new NativeAdLoader(app2, delegate.zze());
                    }
                    catch (RemoteException rx) {
                        zzcbn.zzh("Failed to build AdLoader.", (Throwable)rx);
                        // When building fails, a loader around empty delegates is kept instead, so
                        // vm.adLoader is non-null after this block and the build is never retried.
                        loader = new NativeAdLoader(app2, new EmptyAdLoaderDelegate(new EmptyAdLoaderStub()));
                    }
                    vm.adLoader = loader;
                }
                NativeAdLoader adLoader = vm.adLoader;
                if (adLoader != null) {
                    adLoader.load(new LoadRequest(new EventBridge(1)));
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not keep a destroyed view alive while it
        // sits on the back stack.
        this.binding = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Helpers.checkParameter(menu, "menu");
        Helpers.checkParameter(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu_exams, menu);
        this.showAllItem = menu.findItem(R.id.action_showAll);
        this.showUpcomingItem = menu.findItem(R.id.action_showUpcoming);
        // One of the two items is checked to match the view model's flag, so a rebuilt menu shows
        // the mode that is actually applied.
        boolean b = AppUtils.orTrue((Boolean) this.getViewModel().showUpcomingOnly.getValue());
        if (b) {
            MenuItem q = this.showUpcomingItem;
            if (q != null) {
                q.setChecked(true);
            }
        }
        else if (!b) {
            MenuItem p = this.showAllItem;
            if (p != null) {
                p.setChecked(true);
            }
        }
        MenuItem menuItem = menu.findItem(R.id.action_search);
        Helpers.checkNotNull(menuItem);
        AppUtilsKt.setSearchExpandListener(menuItem, new MenuActionHandler(this, 2));
        View actionView = menuItem.getActionView();
        this.searchView = actionView instanceof SearchView ? (SearchView)actionView : null;
        if (this.searchView != null) {
            this.searchView.setOnQueryTextListener(this);
        }
        if (this.searchView != null) {
            // Focus changes are stored on the view model so the focused state can be restored
            // after the menu is rebuilt.
            this.searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> getViewModel().searchFocused = hasFocus);
        }
        // When search was open before the menu was rebuilt, the item is expanded again with the
        // saved query and the saved focus.
        if (this.getViewModel().searchExpanded) {
            // searchFocused is read before expanding, because expanding and setting the query can
            // fire the focus listener above, which would overwrite it.
            b = this.getViewModel().searchFocused;
            MutableLiveData searchQuery = this.getViewModel().searchQuery;
            String s = (String) searchQuery.getValue();
            if (s == null) {
                s = "";
            }
            menuItem.expandActionView();
            this.applySearchQuery(s);
            if (b) {
                if (this.searchView != null) {
                    this.searchView.requestFocus();
                }
            }
            else if (this.searchView != null) {
                this.searchView.clearFocus();
            }
        }
        else {
            // With search collapsed, the saved query is still pushed to the adapter and to the
            // search view.
            MutableLiveData searchQuery = this.getViewModel().searchQuery;
            String s = (String) searchQuery.getValue();
            if (s == null) {
                s = "";
            }
            this.applySearchQuery(s);
        }
    }

    /**
     * Brings the adapter and the SearchView in line with searchQuery, and touches each one only
     * when its text differs.
     */
    public final void applySearchQuery(String searchQuery) {
        ScheduleListAdapter adapter = this.adapter;
        CharSequence noQuery = null;
        if (adapter == null) {
            Helpers.throwUninitialized("adapter");
            throw null;
        }
        String currentQuery;
        switch (adapter.mode) {
            case 1:
                currentQuery = (String) adapter.query;
                break;
            default:
                currentQuery = (String) adapter.query;
                break;
        }
        // Only a changed query reaches the adapter, because notifyDataSetChanged rebinds every
        // row.
        if (!Helpers.areEqual(currentQuery, searchQuery)) {
            adapter = this.adapter;
            if (adapter == null) {
                Helpers.throwUninitialized("adapter");
                throw null;
            }
            switch (adapter.mode) {
                case 1:
                    Helpers.checkParameter(searchQuery, "value");
                    adapter.query = searchQuery;
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    Helpers.checkParameter(searchQuery, "value");
                    adapter.query = searchQuery;
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
        SearchView searchView = this.searchView;
        String s = String.valueOf(searchView != null ? searchView.getQuery() : noQuery);
        // setQuery would fire onQueryTextChange and write searchQuery again, so equal text is left
        // alone to keep that round trip from repeating.
        if (Helpers.areEqual(s, searchQuery)) {
            return;
        }
        if (this.searchView != null) {
            this.searchView.setQuery(searchQuery, false);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Helpers.checkParameter(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        boolean handled = true;
        if (itemId == R.id.action_showAll) {
            this.getViewModel().showUpcomingOnly.setValue(Boolean.FALSE);
        } else if (itemId == R.id.action_showUpcoming) {
            this.getViewModel().showUpcomingOnly.setValue(Boolean.TRUE);
        } else {
            // Returning false lets other menu providers or the activity handle the item.
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        // A null query is stored as the empty string, which matches the view model's initial
        // value.
        this.getViewModel().searchQuery.setValue((query == null) ? "" : query);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Clearing focus also stores searchFocused as false through the focus listener; returning
        // true tells the SearchView the submit was handled.
        if (this.searchView != null) {
            this.searchView.clearFocus();
        }
        return true;
    }

    @Override
    public final void onMenuClosed(final Menu menu) {
    }

    @Override
    public final void onPrepareMenu(final Menu menu) {
    }
}
