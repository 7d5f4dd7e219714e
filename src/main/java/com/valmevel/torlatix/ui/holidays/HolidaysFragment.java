/*
 * Shows a searchable list of holidays in a RecyclerView, with the current search text and search
 * focus kept in HolidaysViewModel. onCreateView builds the adapter from the values the view model
 * holds at that moment. onViewCreated then adds the menu and observes the view model's LiveData
 * for the rest of the view's life. Search input flows from the SearchView into titleQuery, and
 * updateSearchQuery pushes a query back into both the adapter and the SearchView. onResume may
 * build an ad loader and request an ad, and always logs a screen_view analytics event.
 */
package com.valmevel.torlatix.ui.holidays;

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

import androidx.activity.ComponentActivity;
import androidx.annotation.Keep;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.e1_2;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ads.AdItem;

import app.util.AppUtils;

import app.assignments.FragmentCallbackAdapter;

import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;

import app.widget.AppUtilsKt;
import app.widget.SpacingItemDecoration;

import androidx.recyclerview.widget.AsyncDifferConfig;

import app.binding.RecyclerTitleBinding;

import app.holidays.HolidaysAdapter;
import app.holidays.HolidaysFragmentRef;
import app.holidays.HolidaysObserver;
import app.holidays.HolidaysViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.listeners.ClickDispatcher;

import n9.u_2;

import app.ui.AdItemCallback;
import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.MenuActionHandler;
import app.ui.ViewModelStoreProvider;

import app.data.CacheStoreKt;

import u5.a3_2;
import u5.m0_2;
import u5.w_2;
import u5.z2_2;

import uf.d_2;

import app.core.SharedUtils;

import kotlin.ranges.IntRange;

import x8.a_2;

/**
 * The fragment extends PreferenceFragmentCompat but overrides onCreateView without calling super,
 * so its own layout replaces the preference list. It is also the menu provider and the SearchView
 * query listener.
 */
@Keep
public final class HolidaysFragment extends PreferenceFragmentCompat implements MenuProvider, SearchView.OnQueryTextListener {
    /**
     * Set in onCreateView and cleared in both onDestroyView and onDestroy; read it through
     * getBinding so that a stale access fails at once.
     */
    private RecyclerTitleBinding _binding;
    /**
     * Assigned in onCreateView. Every read here checks it and throws an uninitialized-property
     * exception if the view has not been created yet.
     */
    public HolidaysAdapter adapter;
    /**
     * Taken from the search item's action view in onCreateMenu. It stays null when that view is
     * not a SearchView, so every use checks it first.
     */
    private SearchView searchView;
    private final Lazy viewModel;

    public HolidaysFragment() {
        // LazyThreadSafetyMode.NONE adds no locking, so the first access to this lazy is expected
        // on a single thread, normally the main thread.
        Lazy ownerLazy = u_2.f(new t1_2(this, 10), 10, LazyThreadSafetyMode.NONE);
        this.viewModel = if_.a_2.s(this, Reflection.getOrCreateKotlinClass(HolidaysViewModel.class), new ViewModelStoreProvider(ownerLazy, 9), new CreationExtrasProvider(ownerLazy, 9), new DefaultFactoryProvider(this, ownerLazy, 9));
    }

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window _binding is null and this
     * throws.
     */
    public final RecyclerTitleBinding getBinding() {
        RecyclerTitleBinding recyclerTitleBinding = this._binding;
        Intrinsics.checkNotNull(recyclerTitleBinding);
        return recyclerTitleBinding;
    }

    /**
     * The first call resolves the lazy and obtains the view model; later calls return the same
     * instance.
     */
    public final HolidaysViewModel getViewModel() {
        return (HolidaysViewModel) this.viewModel.getValue();
    }

    /**
     * Static entry point with the same effect as the focus lambda set in onCreateMenu.
     */
    public static void onSearchFocusChange(HolidaysFragment holidaysFragment, View view, boolean z) {
        setSearchFocused(holidaysFragment, view, z);
    }

    /**
     * Returns false, leaving the click unconsumed, when the fragment has no activity or
     * emptyStateFlow currently holds TRUE. A null or FALSE value lets AddHolidayActivity start.
     */
    private final boolean onAddClick() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        if (Intrinsics.areEqual(((LiveData) getViewModel().emptyStateFlow.getValue()).getValue(), Boolean.TRUE)) {
            return false;
        }
        startActivity(new Intent(activity, (Class<?>) AddHolidayActivity.class));
        return true;
    }

    /**
     * Records whether the search field has focus in the view model's adLoaded flag, which
     * onCreateMenu reads when it restores the search state.
     */
    private static final void setSearchFocused(HolidaysFragment holidaysFragment, View view, boolean z) {
        Intrinsics.checkNotNullParameter(holidaysFragment, "this$0");
        holidaysFragment.getViewModel().adLoaded = z;
    }

    /**
     * Syncs one query into the adapter's subtitle text and into the SearchView. Each target is
     * written only when its text differs, which avoids needless work.
     */
    public final void updateSearchQuery(String str) {
        String str2;
        HolidaysAdapter holidaysAdapter = this.adapter;
        if (holidaysAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // For example, with subtitleText "" and str "eid", the value is stored and the whole list
        // rebinds. A second call with "eid" skips both steps.
        if (!Intrinsics.areEqual(holidaysAdapter.subtitleText, str)) {
            HolidaysAdapter holidaysAdapter2 = this.adapter;
            if (holidaysAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.checkNotNullParameter(str, "value");
            holidaysAdapter2.subtitleText = str;
            holidaysAdapter2.notifyDataSetChanged();
        }
        SearchView searchView = this.searchView;
        if (searchView != null) {
            str2 = String.valueOf(searchView.getQuery());
        } else {
            str2 = null;
        }
        // Skipping an equal query matters because setQuery fires onQueryTextChange, which writes
        // titleQuery again. When searchView is null, str2 is null and nothing is set.
        if (!Intrinsics.areEqual(str2, (Object) str)) {
            SearchView searchView2 = this.searchView;
            if (searchView2 != null) {
                searchView2.setQuery(str, false);
            }
        }
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        SearchView searchView;
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu_holidays, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        Intrinsics.checkNotNull(item);
        AppUtilsKt.setSearchExpandListener(item, new MenuActionHandler(this, 3));
        View actionView = item.getActionView();
        if (actionView instanceof SearchView) {
            searchView = (SearchView) actionView;
        } else {
            searchView = null;
        }
        this.searchView = searchView;
        if (searchView != null) {
            searchView.setOnQueryTextListener(this);
        }
        SearchView searchView2 = this.searchView;
        if (searchView2 != null) {
            // Keeps the view model's adLoaded flag equal to the search field's current focus.
            searchView2.setOnQueryTextFocusChangeListener((view, hasFocus) -> getViewModel().adLoaded = hasFocus);
        }
        // When adRequested is set, the search item is expanded again and refilled from titleQuery.
        // Focus is then restored or cleared to match the saved flag.
        if (getViewModel().adRequested) {
            String value = (String) getViewModel().titleQuery.getValue();
            if (value == null) {
                value = "";
            }
            // The flag is read before expanding, because expanding can move focus into the field
            // and the listener would overwrite adLoaded.
            boolean z = getViewModel().adLoaded;
            item.expandActionView();
            updateSearchQuery(value);
            if (z) {
                View view = this.searchView;
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                return;
            }
            SearchView searchView3 = this.searchView;
            if (searchView3 != null) {
                searchView3.clearFocus();
                return;
            }
            return;
        }
        // In the collapsed case only the text is synced; a null titleQuery becomes "".
        String value2 = (String) getViewModel().titleQuery.getValue();
        updateSearchQuery(value2 != null ? value2 : "");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ConstraintLayout root;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The inflated root is not attached to the container here; the fragment machinery attaches
        // the returned view.
        View inflate = layoutInflater.inflate(R.layout.fragment_holidays, viewGroup, false);
        // i tracks the id being looked up, so the exception below names whichever child view is
        // missing.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
        if (recyclerView != null) {
            i = R.id.txtEmptyState;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.txtEmptyState);
            if (materialTextView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                this._binding = new RecyclerTitleBinding(constraintLayout, recyclerView, materialTextView);
                // The adapter is seeded with the current values. endFlow must already hold a
                // non-null list or checkNotNull throws, while the startFlow item may be null.
                AdItem adItem = (AdItem) ((LiveData) getViewModel().startFlow.getValue()).getValue();
                Object value = ((LiveData) getViewModel().endFlow.getValue()).getValue();
                Intrinsics.checkNotNull(value);
                List list = (List) value;
                AsyncDifferConfig diffCallback = AdItemCallback.DIFF_CALLBACK;
                HolidaysAdapter holidaysAdapter = new HolidaysAdapter(diffCallback);
                holidaysAdapter.ad = adItem;
                holidaysAdapter.holidays = list;
                holidaysAdapter.subtitleText = "";
                // Stable ids must be enabled before the adapter is attached to a RecyclerView;
                // RecyclerView.Adapter throws if observers are already registered.
                holidaysAdapter.setHasStableIds(true);
                // Rebuilds the adapter's items only after the ad, list and subtitle fields are
                // set.
                holidaysAdapter.rebuildItems();
                this.adapter = holidaysAdapter;
                // Gives the adapter a handle back to this fragment.
                holidaysAdapter.fragmentRef = new HolidaysFragmentRef(this);
                Context context = getBinding().list.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Resolves the spacing dimension in pixels for the item decoration.
                int spacing = SharedUtils.getResourceHelper(context).getPixelSize(R.dimen.recycler_view_spacing);
                RecyclerView recyclerView2 = getBinding().list;
                HolidaysAdapter holidaysAdapter2 = this.adapter;
                if (holidaysAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                recyclerView2.setAdapter(holidaysAdapter2);
                // Each onCreateView adds the decoration to a freshly inflated RecyclerView, so
                // decorations do not pile up across view recreations.
                getBinding().list.addItemDecoration(new SpacingItemDecoration(spacing, 0));
                try {
                    // Any exception from this call on the title view is caught and passed to the
                    // handler, so view creation goes on.
                    y0.p_2.f(getBinding().title, 0, 2131231020, 0, 0);
                } catch (Exception e) {
                    com.google.android.material.datepicker.i_2.r(e, e);
                }
                root = getBinding().rootView;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        // Reached when either required child is absent; the message uses the resource name of the
        // id held in i.
        String strConcat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets the adapter, which the fragment keeps in its field, drop its
        // link to the RecyclerView being destroyed.
        if (this._binding != null) {
            this._binding.list.setAdapter(null);
        }
        super.onDestroyView();
        // Cleared after super, so any getBinding call from this point throws.
        this._binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this._binding = null;
    }

    /**
     * Left empty: no preferences are loaded, and the screen comes from onCreateView.
     */
    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Only the add action is handled here; other items return false so they can be handled
        // elsewhere.
        if (menuItem.getItemId() == R.id.action_add) {
            return onAddClick();
        }
        return false;
    }

    @Override
    public void onMenuClosed(Menu menu) {
    }

    @Override
    public void onPrepareMenu(Menu menu) {
    }

    @Override
    public boolean onQueryTextChange(String str) {
        // Every keystroke is written to titleQuery, with null mapped to "". Returning true marks
        // the change as handled.
        HolidaysViewModel viewModel = getViewModel();
        if (str == null) {
            str = "";
        }
        viewModel.titleQuery.setValue(str);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        // Submitting only clears focus, since filtering already follows each text change; true
        // stops the SearchView's default submit action.
        SearchView searchView = this.searchView;
        if (searchView != null) {
            searchView.clearFocus();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Beyond the run count, an ad is requested only when the notification state is not TRUE,
        // and either the clock state is not TRUE or H returns 0 for the range 0 to 3. For example,
        // on the fifth run with both states FALSE, the request goes ahead.
        HolidaysViewModel viewModel = getViewModel();
        viewModel.getClass();
        // A native ad is only requested after more than three runs of the app
        if (CacheStoreKt.getRunTimes(AppUtils.getApplication(viewModel)) > 3 && !Intrinsics.areEqual(AppUtils.getApplication(viewModel).getNotificationState().getValue(), Boolean.TRUE) && (!Intrinsics.areEqual(AppUtils.getApplication(viewModel).getClockState().getValue(), Boolean.TRUE) || hf.z_2.H(d_2.a, new IntRange(0, 3)) == 0)) {
            // The loader is built once per view model and reused on later resumes.
            if (viewModel.adLoader == null) {
                App application = AppUtils.getApplication(viewModel);
                android.support.v4.media.b_2 clientFactory = w_2.f.b;
                zzbpo adapterCreator = new zzbpo();
                clientFactory.getClass();
                u5.p_2 builderCall = new u5.p_2(clientFactory, application, "YOUR_AD_UNIT_ID", adapterCreator);
                m0_2 loaderBuilder = (m0_2) builderCall.d(application, false);
                ClickDispatcher adListener = new ClickDispatcher(viewModel, 18);
                try {
                    // A failure to register the listener is logged, and building the loader
                    // continues without it.
                    loaderBuilder.zzk(new zzbte(adListener));
                } catch (RemoteException e) {
                    zzcbn.zzk("Failed to add google native ad listener", e);
                }
                m5.f_2 adLoader;
                try {
                    // If building fails, a fallback loader is made from the same application, so
                    // adLoader is never left null on this path.
                    adLoader = new m5.f_2(application, loaderBuilder.zze());
                } catch (RemoteException e2) {
                    zzcbn.zzh("Failed to build AdLoader.", e2);
                    adLoader = new m5.f_2(application, new z2_2(new a3_2()));
                }
                viewModel.adLoader = adLoader;
            }
            // Each qualifying resume sends a new request through the stored loader.
            m5.f_2 loader = viewModel.adLoader;
            if (loader != null) {
                k4.g_2 requestBuilder = new k4.g_2(1);
                loader.a(new m5.g_2(requestBuilder));
            }
        }
        // Logs a screen_view event on every resume, naming this screen and its class.
        FirebaseAnalytics firebaseAnalytics = a_2.a();
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Holidays");
        bundle.putString("screen_class", "PreferencesActivity");
        firebaseAnalytics.a(bundle, "screen_view");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ComponentActivity activity = getActivity();
        if (activity != null) {
            // Tying the menu provider to the view's lifecycle removes the menu when the view is
            // destroyed, so a recreated view does not add it twice.
            activity.addMenuProvider(this, getViewLifecycleOwner());
        }
        // Registers four observers on the view lifecycle, for endFlow, startFlow, titleQuery and
        // durationFlow, so they stop when the view is destroyed and are added again with the next
        // view.
        LiveData value = (LiveData) getViewModel().endFlow.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        HolidaysObserver holidaysObserver = new HolidaysObserver(this, 0);
        value.observe(viewLifecycleOwner, new e1_2(20, holidaysObserver));
        LiveData value2 = (LiveData) getViewModel().startFlow.getValue();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        HolidaysObserver holidaysObserver2 = new HolidaysObserver(this, 1);
        value2.observe(viewLifecycleOwner2, new e1_2(20, holidaysObserver2));
        LiveData liveData = getViewModel().titleQuery;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        FragmentCallbackAdapter fragmentCallbackAdapter = new FragmentCallbackAdapter(this, 4);
        liveData.observe(viewLifecycleOwner3, new e1_2(20, fragmentCallbackAdapter));
        LiveData value3 = (LiveData) getViewModel().durationFlow.getValue();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        HolidaysObserver holidaysObserver3 = new HolidaysObserver(this, 2);
        value3.observe(viewLifecycleOwner4, new e1_2(20, holidaysObserver3));
    }
}
