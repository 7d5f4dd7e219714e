/*
 * Drives the instructors list screen by binding a RecyclerView to a SortableListAdapter built from
 * the view model's current instructors and ad. For the lifetime of the view it observes the view
 * model's LiveData for the list, the ad, the query, the sort order, the show-current flag and the
 * empty state. Menu actions write the sort and show-current preferences, and typed search text
 * goes into the view model's query. Search expansion and focus are kept in the view model so
 * onCreateMenu can restore them through applySearchQuery, and onResume requests a native ad
 * through a loader cached in the view model.
 */
package app.instructors;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuProvider;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.e1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity;

import app.grades.SortableListAdapter;
import app.listeners.ClickDispatcher;
import app.ui.BaseFragment;
import app.ui.CreationExtrasProvider;
import app.ui.MenuActionHandler;
import app.ui.DefaultFactoryProvider;
import app.ui.ViewModelStoreProvider;
import app.assignments.FragmentCallbackAdapter;
import app.sync.PreferenceLiveData;
import app.databinding.ListBinding;
import app.util.AppUtils;
import app.dialogs.ItemPickerDialogElement;
import app.dialogs.ElementIdListener;
import app.data.ResourceHelper;
import app.dialogs.ElementPickerDialog;
import app.data.CacheStoreKt;
import app.widget.AppUtilsKt;
import app.widget.SpacingItemDecoration;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

public final class InstructorsFragment extends BaseFragment implements MenuProvider, SearchView.OnQueryTextListener, ElementIdListener {

    /** Read by FragmentCallbackAdapter, which names the screen it calls back by this mode. */
    public static final int initialMode = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy, so it is null whenever no
     * view exists.
     */
    public ListBinding binding;
    /**
     * Created in onCreateView and cleared in onDestroyView; applySearchQuery uses it without a
     * null check.
     */
    public SortableListAdapter adapter;
    public MenuItem showAllItem;
    public MenuItem showCurrentItem;
    /**
     * Taken from the search item's action view; it is null when that view is not a SearchView, or
     * after onDestroyView.
     */
    public SearchView searchView;
    public final int titleRes;
    public final int actionTextRes;
    public final int fabMode;
    /**
     * ViewModelLazy resolves the InstructorsViewModel on its first getValue through the store,
     * extras and factory providers built below, then keeps returning that same instance.
     */
    public final ViewModelLazy viewModel$delegate;

    public InstructorsFragment() {
        titleRes = R.string.word_instructors;
        actionTextRes = R.string.action_addInstructor;
        fabMode = 1;
        // The owner shared by the three providers is a Lazy in NONE thread-safety mode, so it must
        // only be reached from one thread.
        Lazy owner = n9.u_2.f(new t1_2(this, 11), 11, LazyThreadSafetyMode.NONE);
        viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(InstructorsViewModel.class),
                new ViewModelStoreProvider(owner, 10),
                new CreationExtrasProvider(owner, 10),
                new DefaultFactoryProvider(this, owner, 10));
    }

    @Override
    public final void onIdSelected(Long id) {
        if (id == null) {
            return;
        }
        InstructorSort sortOrder = (InstructorSort) InstructorSort.entries.get((int) id.longValue());
        PreferenceLiveData sortPreference = getViewModel().sortOrder;
        String value = String.valueOf(sortOrder.ordinal());
        // Writes straight to the default SharedPreferences under the preference's key, and apply()
        // saves asynchronously instead of setting a LiveData value directly.
        CacheStoreKt.getDefaultPreferences(sortPreference.context).edit().putString(sortPreference.key, value).apply();
    }

    @Override
    public final int getMenuResId() {
        return fabMode;
    }

    @Override
    public final int getTitleResId() {
        return actionTextRes;
    }

    @Override
    public final int getNavIconResId() {
        return titleRes;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_instructors, menu);
        this.showAllItem = menu.findItem(R.id.action_showAll);
        showCurrentItem = menu.findItem(R.id.action_showCurrent);
        // Exactly one of the two filter items is checked, matching the stored show-current flag.
        boolean showCurrent = getViewModel().showCurrent.loadBoolean();
        if (showCurrent) {
            MenuItem currentItem = showCurrentItem;
            if (currentItem != null) {
                currentItem.setChecked(true);
            }
        } else {
            MenuItem allItem = this.showAllItem;
            if (allItem != null) {
                allItem.setChecked(true);
            }
        }
        MenuItem searchItem = menu.findItem(R.id.action_search);
        Objects.requireNonNull(searchItem);
        // Expand and collapse events of the search item go to a MenuActionHandler bound to this
        // fragment with mode 4.
        AppUtilsKt.setSearchExpandListener(searchItem, new MenuActionHandler(this, 4));
        View actionView = searchItem.getActionView();
        SearchView view;
        if (actionView instanceof SearchView) {
            view = (SearchView) actionView;
        } else {
            view = null;
        }
        this.searchView = view;
        if (view != null) {
            view.setOnQueryTextListener(this);
        }
        SearchView searchView = this.searchView;
        if (searchView != null) {
            // Focus changes are stored in the view model so a later onCreateMenu can restore
            // whether the search field had focus.
            searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> getViewModel().searchFocused = hasFocus);
        }
        boolean searchExpanded = getViewModel().searchExpanded;
        String empty = "";
        if (searchExpanded) {
            // Restore the search state kept by the view model
            String current = (String) getViewModel().query.getValue();
            String query = current != null ? current : empty;
            // The query and focus flag are read before expandActionView because expanding the
            // SearchView can report an empty query and a focus change through the listeners set
            // above, which would overwrite the stored values.
            boolean searchFocused = getViewModel().searchFocused;
            searchItem.expandActionView();
            applySearchQuery(query);
            // Focus is requested or cleared to match the saved flag, so the restored search field
            // is in the same focus state as before.
            if (searchFocused) {
                View focusView = this.searchView;
                if (focusView != null) {
                    focusView.requestFocus();
                }
            } else {
                SearchView focusView = this.searchView;
                if (focusView != null) {
                    focusView.clearFocus();
                }
            }
        } else {
            String current = (String) getViewModel().query.getValue();
            // Even with search collapsed, the stored query is pushed into the adapter and the
            // SearchView, and a null query becomes "".
            applySearchQuery(current != null ? current : empty);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instructors, container, false);
        int missingId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            missingId = R.id.txtEmptyState;
            MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtEmptyState);
            if (emptyText != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                this.binding = new ListBinding(layout, recyclerView, emptyText, 5);
                InstructorSort sortOrder = getViewModel().sortOrder.loadInstructorSort();
                // The adapter starts from the values the view model's LiveData hold at this
                // moment. A null ad is allowed here, but a null instructor list throws
                // NullPointerException on the next lines.
                NativeAd nativeAd = (NativeAd) ((LiveData) getViewModel().nativeAd.getValue()).getValue();
                Object instructors = ((LiveData) getViewModel().instructors.getValue()).getValue();
                Objects.requireNonNull(instructors);
                List list = (List) instructors;
                (this.adapter = new SortableListAdapter(sortOrder, (ads.AdItem) nativeAd, list)).state = new InstructorActions(this);
                FragmentActivity activity = requireActivity();
                int spacing = ResourceHelper.from(activity).dimen(R.dimen.recycler_view_spacing);
                ListBinding binding = this.binding;
                // Items are spaced with the recycler_view_spacing dimension, resolved against the
                // host activity.
                binding.recyclerView.setAdapter(this.adapter);
                binding.recyclerView.addItemDecoration(new SpacingItemDecoration(spacing, 0));
                try {
                    // Illustration shown above the empty-state text
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.emptyText, 0, 2131231021, 0, 0);
                } catch (Exception e) {
                    // A failure while setting the drawable goes to a helper instead of
                    // propagating, so the view is still returned.
                    com.google.android.material.datepicker.i_2.r(e, e);
                }
                return binding.root;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public final void onDestroyView() {
        // Drops every reference into the destroyed view hierarchy, because the fragment instance
        // can outlive its view and would otherwise keep the old views alive.
        super.onDestroyView();
        binding = null;
        adapter = null;
        searchView = null;
    }

    @Override
    public final void onMenuClosed(Menu menu) {}

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // Returns true for the sort, show-all and show-current items and false for any other id,
        // so other menu handlers can process it.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_sort) {
            Integer title = R.string.title_sortBy;
            // The picker opens with the current sort order's position in InstructorSort.entries as
            // the selected id, and the choice comes back through onIdSelected. The tag identifies
            // the dialog in the child fragment manager.
            ElementPickerDialog.newInstance(title,
                    new ItemPickerDialogElement[]{new ItemPickerDialogElement(0L, R.drawable.ic_sort_a_z, R.string.text_ascending, null),
                    new ItemPickerDialogElement(1L, R.drawable.ic_sort_z_a, R.string.text_descending, null)},
                    (long) InstructorSort.entries.indexOf(getViewModel().sortOrder.loadInstructorSort())).show(getChildFragmentManager(), "__dialog_sort_by");
        } else if (itemId == R.id.action_showAll) {
            // Show-all and show-current only save the flag, which feeds the instructors LiveData
            // built in InstructorsLiveDataFactory.
            getViewModel().showCurrent.saveValue(false);
        } else {
            if (itemId != R.id.action_showCurrent) {
                return false;
            }
            getViewModel().showCurrent.saveValue(true);
        }
        return true;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {}

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Every keystroke replaces the view model query, with null stored as "", so filtering
        // follows typing; returning true marks the change as handled.
        getViewModel().query.setValue(newText == null ? "" : newText);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submitting only clears focus, because the query is already applied on each change.
        SearchView searchView = this.searchView;
        if (searchView != null) {
            searchView.clearFocus();
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An ad is requested only from the fourth recorded run on, and a null premium or limitAds
        // value counts as false.
        InstructorsViewModel viewModel = getViewModel();
        // Ads are shown only after a few launches and never to premium users
        if (CacheStoreKt.getRunTimes(AppUtils.getApp(viewModel)) > 3) {
            Object premium = AppUtils.getApp(viewModel).getPremium().getValue();
            Boolean yes = Boolean.TRUE;
            if (!Objects.equals(premium, yes)) {
                if (Objects.equals(AppUtils.getApp(viewModel).getLimitAds().getValue(), yes)) {
                    // With limited ads, load one only on about one visit in four
                    IntRange range = new IntRange(0, 3);
                    if (RandomKt.nextInt(Random.Default, range) != 0) {
                        return;
                    }
                }
                // The loader is built once and kept in the view model, so it survives recreation
                // of the fragment; later resumes reuse it and only send a new request.
                if (viewModel.adLoader == null) {
                    App app = AppUtils.getApp(viewModel);
                    android.support.v4.media.b_2 clientApi = u5.w_2.f.b;
                    zzbpo adapterCreator = new zzbpo();
                    u5.m0_2 loaderBuilder = (u5.m0_2) new u5.p_2(clientApi, app, "ca-app-pub-0000000000000000/0000000000", adapterCreator)
                            .d(app, false);
                    ClickDispatcher handler = new ClickDispatcher(viewModel, 20);
                    try {
                        // Registering the native-ad callback can throw RemoteException; the error
                        // is logged and building continues.
                        loaderBuilder.zzk(new zzbte(handler));
                    } catch (RemoteException e) {
                        zzcbn.zzk("Failed to add google native ad listener", e);
                    }
                    m5.f_2 loader;
                    try {
                        // If building throws, a loader around a fallback object is created
                        // instead, so adLoader is set on both paths.
                        loader = new m5.f_2(app, loaderBuilder.zze());
                    } catch (RemoteException e) {
                        zzcbn.zzh("Failed to build AdLoader.", e);
                        u5.a3_2 fallback = new u5.a3_2();
                        loader = new m5.f_2(app, new u5.z2_2(fallback));
                    }
                    viewModel.adLoader = loader;
                }
                m5.f_2 adLoader = viewModel.adLoader;
                if (adLoader != null) {
                    // A fresh request is built and sent on every resume that reaches this point.
                    k4.g_2 requestBuilder = new k4.g_2(1);
                    adLoader.a(new m5.g_2(requestBuilder));
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            // The menu provider is tied to the view lifecycle, so it is removed when the view is
            // destroyed and added again for each new view.
            activity.addMenuProvider(this, getViewLifecycleOwner());
        }
        // Every observer below uses the view lifecycle owner, so each new view gets a fresh set
        // and none outlives its view.
        LiveData instructors = (LiveData) getViewModel().instructors.getValue();
        LifecycleOwner instructorsOwner = getViewLifecycleOwner();
        InstructorsObserver instructorsObserver = new InstructorsObserver(this, 0);
        instructors.observe(instructorsOwner, new e1_2(21, instructorsObserver));
        LiveData nativeAd = (LiveData) getViewModel().nativeAd.getValue();
        LifecycleOwner nativeAdOwner = getViewLifecycleOwner();
        InstructorsObserver nativeAdObserver = new InstructorsObserver(this, 1);
        nativeAd.observe(nativeAdOwner, new e1_2(21, nativeAdObserver));
        LiveData query = getViewModel().query;
        LifecycleOwner queryOwner = getViewLifecycleOwner();
        FragmentCallbackAdapter queryObserver = new FragmentCallbackAdapter(this, 5);
        query.observe(queryOwner, new e1_2(21, queryObserver));
        InstructorsViewModel viewModel = getViewModel();
        LifecycleOwner sortOwner = getViewLifecycleOwner();
        InstructorsObserver sortObserver = new InstructorsObserver(this, 2);
        e1_2 sortWrapper = new e1_2(21, sortObserver);
        // sortOrder and showCurrent are observed directly, because they are themselves observable
        // preferences rather than derived LiveData.
        viewModel.sortOrder.observe(sortOwner, sortWrapper);
        InstructorsViewModel viewModel1 = getViewModel();
        LifecycleOwner showCurrentOwner = getViewLifecycleOwner();
        FragmentCallbackAdapter showCurrentObserver = new FragmentCallbackAdapter(this, 6);
        e1_2 showCurrentWrapper = new e1_2(21, showCurrentObserver);
        viewModel1.showCurrent.observe(showCurrentOwner, showCurrentWrapper);
        LiveData emptyState = (LiveData) getViewModel().emptyState.getValue();
        LifecycleOwner emptyStateOwner = getViewLifecycleOwner();
        InstructorsObserver emptyStateObserver = new InstructorsObserver(this, 3);
        emptyState.observe(emptyStateOwner, new e1_2(21, emptyStateObserver));
    }

    @Override
    public final void onAddItem() {
        // Opens the add-instructor screen without asking for a result.
        startActivity(new Intent(getContext(), AddInstructorActivity.class));
    }

    public final InstructorsViewModel getViewModel() {
        return (InstructorsViewModel) viewModel$delegate.getValue();
    }

    public final void applySearchQuery(String query) {
        // Pushes a query into both the adapter and the SearchView, changing each only when it
        // differs.
        SortableListAdapter adapter = this.adapter;
        CharSequence none = null;
        // adapter is dereferenced without a null check, so this must only run between onCreateView
        // and onDestroyView. An unchanged query skips the full notifyDataSetChanged rebind.
        if (!Objects.equals(adapter.extraInfo, query)) {
            SortableListAdapter current = this.adapter;
            current.extraInfo = query;
            current.notifyDataSetChanged();
        }
        SearchView searchView = this.searchView;
        // setQuery with submit false still reports a text change to onQueryTextChange, so skipping
        // equal text avoids writing the same query back to the view model; with no SearchView
        // nothing is set.
        if (!Objects.equals(String.valueOf(searchView != null ? searchView.getQuery() : none), query)) {
            SearchView view = this.searchView;
            if (view != null) {
                view.setQuery(query, false);
            }
        }
    }
}
