/*
 * Hosts the subjects list. onCreateView builds a ScheduleListAdapter from the view model's current
 * subjects, pinned item and sort preference, plus the app's reminder store. onViewCreated then
 * subscribes SubjectsCallback and FragmentCallbackAdapter observers, so later changes in those
 * sources, auth state and two flags flow into the adapter or the empty-state text. The options
 * menu holds a search view whose query, expanded state and focus are kept in SubjectsViewModel to
 * survive menu recreation, and a sort item whose picker choice is written to the sort preference.
 * onResume may build, cache and use an ad loader on the view model.
 */
package ui.subjects;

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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.assignments.FragmentCallbackAdapter;

import app.binding.ConstraintRecyclerBinding;

import app.core.SharedUtils;

import app.data.CacheStoreKt;

import app.dialogs.ElementIdListener;
import app.dialogs.ItemPickerDialogElement;

import app.listeners.ClickDispatcher;

import app.pickers.InstructorPicker;

import app.sync.PreferenceLiveData;

import app.ui.BaseFragment;
import app.ui.MenuActionHandler;
import app.ui.ViewModelStoreProvider;
import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;

import app.util.AppUtils;

import app.widget.AppUtilsKt;
import app.widget.SpacingItemDecoration;

import attendance.ScheduleListAdapter;

import b2.e_2;

import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;


import hf.z_2;

import java.util.List;

import androidx.appcompat.widget.SearchView.OnQueryTextListener;

import androidx.core.view.MenuProvider;

import ui.semesters.FunctionObserver;

import u5.a3_2;
import u5.m0_2;
import u5.w_2;
import u5.z2_2;

/**
 * Fragment that shows a list of subjects and allows the user to search/sort them.
 */
public final class SubjectsFragment
		extends BaseFragment
		implements MenuProvider, OnQueryTextListener, ElementIdListener {

	public static final int DEFAULT_MODE = 0;

	/**
	 * Created in onCreateView; every reader here ends in throw null while it is unset, so nothing
	 * may use it before the view exists.
	 */
	public ScheduleListAdapter adapter;
	/**
	 * Views of fragment_subjects: list is the RecyclerView and title is the empty-state text. The
	 * binding is set in onCreateView and set back to null in onDestroy.
	 */
	public ConstraintRecyclerBinding binding;
	/**
	 * Null until onCreateMenu runs, or when the search item's action view is not a SearchView;
	 * every use checks for null.
	 */
	public SearchView searchView;
	public final int navIconResId;
	public final int titleResId;
	public final int menuResId;
	public final boolean showBackButton;
	/**
	 * Resolved on the first getViewModel call. The store, extras and factory providers all share
	 * the same lazy value.
	 */
	public final ViewModelLazy viewModel;

	public SubjectsFragment() {
		super();
		navIconResId = R.string.word_subjects;
		titleResId = R.string.action_addSubject;
		menuResId = 1;
		showBackButton = true;
		// LazyThreadSafetyMode.NONE does no locking, so this lazy must only be reached from one
		// thread.
		kotlin.Lazy viewModelLazy = n9.u_2.f(
				new t1_2(this, 18),
				18,
				kotlin.LazyThreadSafetyMode.NONE
		);
		viewModel = if_.a_2.s(
				this,
				tf.t_2.a(SubjectsViewModel.class),
				new ViewModelStoreProvider(viewModelLazy, 17),
				new CreationExtrasProvider(viewModelLazy, 17),
				new DefaultFactoryProvider(this, viewModelLazy, 17)
		);
	}

	@Override
	public void onIdSelected(Long id) {
		// A null id leaves the stored sort unchanged.
		if (id == null) {
			return;
		}
		// The picker ids 0, 1 and 2 are used as indexes into SubjectSort.entries, so the element
		// order in onMenuItemSelected must match the enum order. An id outside the entries throws
		// IndexOutOfBoundsException.
		SubjectSort sortKey = (SubjectSort) SubjectSort.entries.get((int) id.longValue());
		SubjectsViewModel viewModel = getViewModel();
		PreferenceLiveData preferenceLiveData = viewModel.sortPreference;
		preferenceLiveData.getClass();
		z_2.p(sortKey, "value");
		// The sort is stored as its ordinal in text form under the preference's own key, e.g. the
		// third entry becomes "2". The adapter is not touched here; its sortKey is set only by
		// SubjectsCallback kind 5 when sortPreference emits.
		String enumName = String.valueOf(sortKey.ordinal());
		String prefKey = preferenceLiveData.key;
		// apply() writes in the background and reports no failure.
		CacheStoreKt.getDefaultPreferences(preferenceLiveData.context)
				.edit()
				.putString(prefKey, enumName)
				.apply();
	}

	@Override
	public int getMenuResId() {
		return menuResId;
	}

	@Override
	public int getTitleResId() {
		return titleResId;
	}

	@Override
	public boolean shouldShowBackButton() {
		return showBackButton;
	}

	@Override
	public int getNavIconResId() {
		return navIconResId;
	}

	@Override
	public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
		z_2.p(menu, "menu");
		z_2.p(menuInflater, "menuInflater");
		menuInflater.inflate(R.menu.menu_subjects, menu);

		// menu_subjects must contain action_search, because both the expand listener and the
		// action view below depend on that item.
		MenuItem searchItem = menu.findItem(R.id.action_search);
		z_2.m(searchItem);

		// Expand and collapse of the search item go to a MenuActionHandler bound to this fragment.
		AppUtilsKt.setSearchExpandListener(
				searchItem,
				new MenuActionHandler(this, 5)
		);

		// Any action view that is not a SearchView leaves searchView null, and all later search
		// wiring is then skipped.
		View actionView = searchItem.getActionView();
		SearchView searchView = actionView instanceof SearchView ? (SearchView) actionView : null;
		this.searchView = searchView;
		if (searchView != null) {
			searchView.setOnQueryTextListener(this);
		}

		SearchView searchView2 = this.searchView;
		if (searchView2 != null) {
			// Focus is saved on the view model on every change, so a rebuilt menu can restore it
			// below.
			searchView2.setOnQueryTextFocusChangeListener(
					(view, hasFocus) -> getViewModel().searchFocused = hasFocus
			);
		}

		// When the view model says search was open, the menu is rebuilt in that state: expanded,
		// holding the saved query, and with its saved focus.
		if (getViewModel().searchExpanded) {
			LiveData searchQueryLiveData = getViewModel().searchQuery;
			String query = (String) searchQueryLiveData.getValue();
			if (query == null) {
				query = "";
			}
			// Focus is read before expanding, because expandActionView can move focus and fire the
			// listener above, which would overwrite searchFocused.
			boolean focused = getViewModel().searchFocused;

			// Expanding also notifies the expand listener set above.
			searchItem.expandActionView();
			// Setting the query after the expand leaves the saved text both in the open search
			// view and in the adapter.
			setSearchQuery(query);

			if (focused) {
				SearchView v = this.searchView;
				if (v != null) {
					v.requestFocus();
				}
			} else {
				SearchView v = this.searchView;
				if (v != null) {
					v.clearFocus();
				}
			}
		} else {
			// With search closed, the adapter still gets the saved query, and a null query is
			// treated as empty.
			LiveData searchQueryLiveData = getViewModel().searchQuery;
			String query = (String) searchQueryLiveData.getValue();
			if (query == null) {
				query = "";
			}
			setSearchQuery(query);
		}
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		z_2.p(layoutInflater, "inflater");
		View inflated  = layoutInflater.inflate(
				R.layout.fragment_subjects,
				viewGroup,
				false
		);
		// textViewId tracks the view currently being looked up, so the exception at the end names
		// whichever required view is missing.
		int textViewId = R.id.recyclerView;
		RecyclerView recyclerView = (RecyclerView) e_2.h(inflated, textViewId);

        if (recyclerView != null) {
                textViewId = R.id.txtEmptyState;
                MaterialTextView txtEmptyState
                        = (MaterialTextView) e_2.h(inflated, textViewId);
            if (txtEmptyState  != null) {
                ConstraintLayout binding = (ConstraintLayout) inflated ;
                this.binding = new ConstraintRecyclerBinding(
                        binding, recyclerView, txtEmptyState , 7
                );

                // The adapter starts from the values the sources hold at this moment; later
                // changes arrive through the observers added in onViewCreated.
                SubjectSort sortKey =
                        getViewModel().sortPreference.loadSubjectSort();

                // pinnedAdLive and subjectsLive each hold a LiveData, so two getValue calls reach
                // the current value; the card is passed on even when it is null.
                b6.g_2 card =
                        (b6.g_2) ((LiveData)
                                getViewModel().pinnedAdLive.getValue()
                        ).getValue();

                Object schedulesValue =
                        ((LiveData)
                                getViewModel().subjectsLive.getValue()
                        ).getValue();

                z_2.m(schedulesValue);

                List schedules = (List) schedulesValue;

                // Reminders come from the app-wide store rather than the view model, and the same
                // store is observed later as SubjectsCallback kind 1.
                Object remindersValue =
                        AppUtils.getApplication(getViewModel())
                                .getReminderStore()
                                .getValue();

                z_2.m(remindersValue);

                List reminders = (List) remindersValue;

                // Each of the four constructor values (sort key, pinned card, subjects and
                // reminders) is later replaced on its own by a SubjectsCallback kind.
                this.adapter =
                        new ScheduleListAdapter(
                                sortKey,
                                card,
                                schedules,
                                reminders
                        );

                // Row actions from the adapter go to SubjectActionHandler, which opens the edit or
                // view screen, or the delete dialog, for this fragment.
                this.adapter.listener =
                        new SubjectActionHandler(this);

                FragmentActivity context = requireActivity();
                z_2.o(context, "requireActivity(...)");

                // The spacing dimension is read in pixels and used by the item decoration below.
                int spacing = SharedUtils.getResourceHelper(context)
                        .getDimensionPixelSize(R.dimen.recycler_view_spacing);

                ConstraintRecyclerBinding bindingObj = this.binding;
                z_2.m(bindingObj);

                ScheduleListAdapter adapter = this.adapter;
                if (adapter == null) {
                    z_2.O("adapter");
                    throw null;
                }

                bindingObj.list.setAdapter(adapter);

                bindingObj = this.binding;
                z_2.m(bindingObj);

                SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(spacing, 0);
                bindingObj.list.addItemDecoration(spacingItemDecoration);

                // A failure while setting the empty-state drawable is caught, so view creation
                // still completes and returns the root view.
                try {
                    ConstraintRecyclerBinding emptyBinding = this.binding;
                    z_2.m(emptyBinding);
                    // Empty-state icon above the text
                    y0.p_2.f(emptyBinding.title , 0, 2131231023, 0, 0);
                } catch (Exception v6) {
                    com.google.android.material.datepicker.i_2.r(v6, v6);
                }

                Object obj = this.binding;
                z_2.m(obj);

                obj = ((ConstraintRecyclerBinding) obj).rootView;
                z_2.o(obj, "getRoot(...)");

                return (View) obj;

            }
        }

        // Reached only when a required view is missing from fragment_subjects; the message carries
        // that view's resource name.
        String res = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(textViewId));
        throw new NullPointerException(res);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Later reads of binding find null.
        this.binding = null;
    }

    @Override
    public void onMenuClosed(Menu menu) {

    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        z_2.p(menuItem, "menuItem");
        // Only the sort item is handled here. Returning false for any other item leaves that item
        // to other handlers.
        boolean itemId = menuItem.getItemId() == R.id.action_sort;

        if ( itemId  != false) {
            List sortKeys = SubjectSort.entries;
            Integer sortTitle = R.string.title_sortBy;

            z_2.p(sortKeys, "<this>");

            // The picker preselects the current sort by its index in SubjectSort.entries. For
            // example, if the loaded sort is entries.get(1), the preselected id is 1, the
            // descending element. onIdSelected then maps the chosen id back to a sort.
            InstructorPicker.create(
                    sortTitle,
                    new ItemPickerDialogElement[]{
                            new ItemPickerDialogElement(0L , R.drawable.ic_sort_a_z, R.string.text_ascending, null),
                            new ItemPickerDialogElement(1L, R.drawable.ic_sort_z_a, R.string.text_descending, null),
                            new ItemPickerDialogElement(2L, R.drawable.ic_class, R.string.text_nextClass, null)
                    },
                    (long) SubjectSort.
                            entries.indexOf(getViewModel().sortPreference.loadSubjectSort())
            ).show(getChildFragmentManager(), "__dialog_sort_by");
        }

        return (boolean) itemId;
    }

    @Override
    public void onPrepareMenu(Menu menu) {

    }

    @Override
    public boolean onQueryTextChange(String newText)  {
        SubjectsViewModel viewModel = getViewModel();
        MutableLiveData searchLiveData = viewModel.searchQuery;
        // A null text is stored as the empty string, so searchQuery never receives null from this
        // path.
        String value = (newText == null) ? "" : newText;
        searchLiveData.setValue(value);
        // Returning true marks the change as handled by this listener.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        SearchView v = this.searchView;

        if (v != null) {
            // Submitting only drops focus, because filtering already follows each text change
            // through onQueryTextChange. Returning true stops the SearchView's own submit
            // handling.
            v.clearFocus();
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        SubjectsViewModel subjectsViewModel =
                (SubjectsViewModel) getViewModel();

        // The ad step is considered only when getRunTimes exceeds 3. It then branches on the
        // notification and clock state values, each compared with TRUE.
        if (CacheStoreKt.getRunTimes(
                AppUtils.getApplication(subjectsViewModel))
                > 3) {

            Object notificationState = AppUtils.getApplication(subjectsViewModel)
                    .getNotificationState()
                    .getValue();
            Boolean trueValue = Boolean.TRUE;
            if (!z_2.g(notificationState, trueValue)) {
                if (z_2.g(
                        AppUtils.getApplication(subjectsViewModel)
                                .getClockState()
                                .getValue(),
                        trueValue)) {
                    kotlin.ranges.IntRange profileRange = new kotlin.ranges.IntRange(0, 3);

                    // Only load an ad on one in four visits in this case
                    if (z_2.H(uf.d_2.a, profileRange) != 0) {
                        return;
                    }
                }
                // The loader is built once and kept on the view model, so later resumes reuse it;
                // only the request below repeats on each visit.
                if (subjectsViewModel.adLoader == null) {
                    App app = AppUtils.getApplication(subjectsViewModel);
                    android.support.v4.media.b_2 adClient = w_2.f.b;
                    zzbpo adapterCreator = new zzbpo();
                    m0_2 loaderBuilder = (m0_2) new u5.p_2(adClient, app, "", adapterCreator)
                            .d(app, false);
                    ClickDispatcher adListener = new ClickDispatcher(subjectsViewModel, 29);
                    try {
                        // A failure to attach the native ad listener is logged, and building
                        // carries on without it.
                        loaderBuilder.zzk(new zzbte(adListener));
                    } catch (RemoteException e) {
                        zzcbn.zzk("Failed to add google native ad listener", e);
                    }
                    m5.f_2 prepare;
                    try {
                        // If building fails, the failure is logged and a loader around a fallback
                        // object is stored instead. adLoader is therefore set on both paths and is
                        // not rebuilt on the next resume.
                        prepare = new m5.f_2(app, loaderBuilder.zze());
                    } catch (RemoteException e) {
                        zzcbn.zzh("Failed to build AdLoader.", e);
                        a3_2 fallback = new a3_2();
                        prepare = new m5.f_2(app, new z2_2(fallback));
                    }
                    subjectsViewModel.adLoader = prepare;
                }
                // Each resume that gets this far sends a new ad request through the cached loader.
                m5.f_2 loader = subjectsViewModel.adLoader;
                if (loader != null) {
                    k4.g_2 requestBuilder = new k4.g_2(1);
                    loader.a(new m5.g_2(requestBuilder));
                }
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        z_2.p(view, "view");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The menu provider is tied to the view lifecycle, so the menu goes away with the view
            // and is added again when the view is recreated.
            activity.addMenuProvider(this, getViewLifecycleOwner());
        }

        // Every observer below is bound to the view lifecycle and pairs one source with a handler.
        // Subjects go to SubjectsCallback kind 0, which replaces the adapter's items.
        LiveData sortLiveData = (LiveData) getViewModel().subjectsLive.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FunctionObserver sortObserver = new FunctionObserver(
                4, new SubjectsCallback(this, 0)
        );
        sortLiveData.observe(viewLifecycleOwner, sortObserver);

        // The app-wide reminder store goes to kind 1, which stores the list as the adapter's card
        // and redraws every row.
        LiveData sortLiveData2 = AppUtils.getApplication(getViewModel()).getReminderStore();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        FunctionObserver sortObserver2 = new FunctionObserver(
                4, new SubjectsCallback(this, 1)
        );
        sortLiveData2.observe(viewLifecycleOwner2, sortObserver2);

        // Pinned item changes go to kind 2, which sets adapter.pinnedItem and rebuilds the sorted
        // items.
        LiveData sortLiveData3 = (LiveData) getViewModel().pinnedAdLive.getValue();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        FunctionObserver sortObserver3 = new FunctionObserver(
                4, new SubjectsCallback(this, 2)
        );
        sortLiveData3.observe(viewLifecycleOwner3, sortObserver3);

        // Auth state goes to kind 3, which redraws every row.
        LiveData sortLiveData4 = AppUtils.getApplication(getViewModel()).getAuthState();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        FunctionObserver sortObserver4 = new FunctionObserver(
                4, new SubjectsCallback(this, 3)
        );
        sortLiveData4.observe(viewLifecycleOwner4, sortObserver4);

        SubjectsViewModel viewModel1 = getViewModel();
        // flagLive goes to kind 4, which only redraws.
        LiveData sortLiveData5 = viewModel1.flagLive;
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        FunctionObserver sortObserver5 = new FunctionObserver(
                4, new SubjectsCallback(this, 4)
        );
        sortLiveData5.observe(viewLifecycleOwner5, sortObserver5);

        SubjectsViewModel viewModel2 = (SubjectsViewModel) getViewModel();
        // Search text changes go to FragmentCallbackAdapter rather than to SubjectsCallback.
        LiveData sortLiveData6 = viewModel2.searchQuery;
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        FunctionObserver sortObserver6 = new FunctionObserver(
                4, new FragmentCallbackAdapter(this, 7)
        );
        sortLiveData6.observe(viewLifecycleOwner6, sortObserver6);

        SubjectsViewModel viewModel3 = getViewModel();
        // Sort preference changes go to kind 5, which sets the adapter's sortKey; this is the path
        // by which a value written in onIdSelected can reach the list.
        PreferenceLiveData sortLiveData7 = viewModel3.sortPreference;
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        FunctionObserver sortObserver7 = new FunctionObserver(
                4, new SubjectsCallback(this, 5)
        );
        sortLiveData7.observe(viewLifecycleOwner7, sortObserver7);

        // extraFlagLive goes to kind 6, which falls to onFlagChanged's default branch and fades
        // the empty-state text.
        LiveData sortLiveData8 = (LiveData) getViewModel().extraFlagLive.getValue();
        LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
        FunctionObserver  sortObserver8 = new FunctionObserver(
                4, new SubjectsCallback(this, 6)
        );
        sortLiveData8.observe(viewLifecycleOwner8, sortObserver8);
    }

    @Override
    public void onNavigated() {
        // Starts AddSubjectActivity with no mode or subject extra, unlike onEdit, which passes
        // EDITING mode and the subject.
        Intent intent = new Intent(getContext(), AddSubjectActivity.class);
        startActivity(intent);
    }

    public final SubjectsViewModel getViewModel() {
        // Each call goes through the lazy, so the view model is created on first use and the same
        // instance is returned afterwards.
        return (SubjectsViewModel) viewModel.getValue();

    }


    public final void setSearchQuery(String query) {
        ScheduleListAdapter schedulesAdapter = this.adapter;
        String currentQuery = null;

        // The adapter must already exist. onCreateMenu can call this because the menu provider is
        // only added in onViewCreated, after onCreateView has set the adapter.
        if (schedulesAdapter == null) {
            z_2.O("adapter");
            throw null;
        }

        // Both mode branches read the same query field, and the branches below write it the same
        // way, so the mode does not change the outcome.
        switch (schedulesAdapter.mode) {
            case 1: {
                currentQuery = (String) schedulesAdapter.query;
                break;
            }
            default: {
                currentQuery = (String) schedulesAdapter.query;
                break;
            }
        }

        if (!z_2.g(currentQuery, query)) {
            schedulesAdapter = this.adapter;
            if (schedulesAdapter == null) {
                z_2.O("adapter");
                throw null;
            }

            switch (schedulesAdapter.mode) {
                case 1: {
                    z_2.p(query, "value");
                    schedulesAdapter.query = query;
                    schedulesAdapter.notifyDataSetChanged();
                    break;
                }
                default: {
                    z_2.p(query, "value");
                    schedulesAdapter.query = query;
                    schedulesAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        // With no search view, String.valueOf yields "null", and the null check below skips the
        // update.
        if (!z_2.g(
                String.valueOf(this.searchView != null ? this.searchView.getQuery() : null),
                query)
        ) {
            SearchView searchView = this.searchView;
            if (searchView != null) {
                // Passing false sets the text without submitting it. The change still reaches
                // onQueryTextChange, which writes the same value to searchQuery.
                searchView.setQuery(query, false);
            }
        }
    }

}
