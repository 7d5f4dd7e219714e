/*
 * Shows the home agenda as one RecyclerView list that HomeAdapter builds from a
 * PurchaseViewModel's LiveData, and requests native ads for it. onCreateView seeds the adapter
 * with a snapshot of each LiveData value and wires the click listeners. onViewCreated attaches the
 * adapter and then observes the same LiveData through AgendaObserver, whose index picks which
 * adapter field each update replaces before the list is rebuilt. A date change clears the list's
 * item animator and schedules reloadRunnable through the debouncer. onResume decides whether to
 * load a native ad and keeps a single loader in the view model; onStart records the announcement
 * being shown.
 */
package app.planner.cards;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintRecyclerBinding;
import app.calendar.DispatchRunnable;
import app.data.CacheStoreKt;
import app.listeners.ClickDispatcher;
import sync.NetworkBackedLiveData;
import app.torlatix.models.Announcement;
import app.torlatix.models.Holiday;
import models.Purchase2;
import app.ui.AdItemCallback;
import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.ViewModelStoreProvider;
import app.util.AppUtils;
import app.widget.DelayedActionHost;

import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.GroupLinearLayoutManager;
import com.valmevel.torlatix.R;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator;

import hf.z_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ng.z0_2;

import u5.a3_2;
import u5.m0_2;
import u5.w_2;
import u5.z2_2;

public final class AgendaFragment extends Fragment {
    public static final int LOADER_ID = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy, so code that reads it must
     * run while the fragment's view exists.
     */
    public ConstraintRecyclerBinding binding;
    /**
     * Created in onCreateView and kept across view recreation. Reading it before the first
     * onCreateView leads to the "adapter" failure path used by onViewCreated and AgendaObserver.
     */
    public HomeAdapter adapter;
    /**
     * Holds the animator taken off the list while a date-change reload is pending.
     */
    public ItemAnimator savedItemAnimator;
    /**
     * Resolved lazily; the first getViewModel call creates the PurchaseViewModel.
     */
    public final ViewModelLazy viewModel;
    public final DelayedActionHost debouncer;
    /**
     * AgendaObserver index 1 schedules this through the debouncer with a 750 ms delay on each date
     * change.
     */
    public final DispatchRunnable reloadRunnable;

    public AgendaFragment() {
        // LazyThreadSafetyMode.NONE skips synchronization, so the owner has to be resolved on one
        // thread, the main thread that runs fragment callbacks.
        kotlin.Lazy ownerProducer = n9.u_2.f(new t1_2(this, 6), 6, kotlin.LazyThreadSafetyMode.NONE);
        this.viewModel = if_.a_2.s(this, tf.t_2.a(PurchaseViewModel.class), new ViewModelStoreProvider(ownerProducer, 5), new CreationExtrasProvider(ownerProducer, 5), new DefaultFactoryProvider(this, ownerProducer, 5));
        this.debouncer = new DelayedActionHost(0, 0);
        this.reloadRunnable = new DispatchRunnable(this, 1);
    }

    public final PurchaseViewModel getViewModel() {
        return (PurchaseViewModel) viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        z_2.p(inflater, "inflater");

        View contentView = inflater.inflate(R.layout.fragment_agenda, container, false);
        // id tracks the view currently being looked up, so the exception at the end names the
        // first one missing. For example, a layout without txtEmptyState fails with that resource
        // name.
        int id = R.id.recyclerView;
        RecyclerView list = (RecyclerView) b2.e_2.h(contentView, R.id.recyclerView);
        if (list != null) {
            id = R.id.txtEmptyState;
            MaterialTextView emptyState = (MaterialTextView) b2.e_2.h(contentView, R.id.txtEmptyState);
            if (emptyState != null) {
                this.binding = new ConstraintRecyclerBinding((ConstraintLayout) contentView, list, emptyState,
                        0);
                // Current values are read once to fill the adapter before any observer is
                // attached. Later changes arrive through the observers registered in
                // onViewCreated.
                b6.g_2 adHeader = (b6.g_2) ((LiveData) getViewModel().nativeAd.getValue()).getValue();
                Announcement announcement = (Announcement) ((LiveData) getViewModel().announcement.getValue()).getValue();
                Purchase2 premiumPurchase = (Purchase2) ((LiveData) getViewModel().purchase.getValue()).getValue();
                Boolean semesterStarted = (Boolean) ((LiveData) getViewModel().semesterStarted.getValue()).getValue();
                z_2.m(semesterStarted);
                boolean isSemesterStarted = semesterStarted.booleanValue();
                Boolean semesterEnded = (Boolean) ((LiveData) getViewModel().semesterEnded.getValue()).getValue();
                z_2.m(semesterEnded);
                boolean isSemesterEnded = semesterEnded.booleanValue();
                List holidayList = (List) ((LiveData) getViewModel().holidays.getValue()).getValue();
                z_2.m(holidayList);
                // The adapter keeps only one Holiday taken from the list, not the whole list.
                Holiday holiday = (Holiday) hf.m_2.p0(holidayList);
                List eventList = (List) ((LiveData) getViewModel().events.getValue()).getValue();
                z_2.m(eventList);
                List assignmentList = (List) ((LiveData) getViewModel().assignments.getValue()).getValue();
                z_2.m(assignmentList);
                List taskList = (List) ((LiveData) getViewModel().tasks.getValue()).getValue();
                z_2.m(taskList);
                List infoList = (List) ((LiveData) getViewModel().infoItems.getValue()).getValue();
                z_2.m(infoList);

                adapter = new HomeAdapter(new AdItemCallback());
                adapter.adHeader = adHeader;
                adapter.announcement = announcement;
                adapter.premiumPurchase = premiumPurchase;
                adapter.semesterStarted = isSemesterStarted;
                adapter.semesterEnded = isSemesterEnded;
                adapter.holiday = holiday;
                adapter.eventList = eventList;
                adapter.assignmentList = assignmentList;
                adapter.taskList = taskList;
                adapter.infoList = infoList;
                // Stable ids are enabled before rebuildItems fills the items.
                adapter.setHasStableIds(true);
                adapter.rebuildItems();

                // Announcement, info and holiday clicks each get their own AgendaActions. Events
                // and tasks share handler index 0, and assignments use index 1.
                this.adapter.announcementListener = new AgendaActions(this);
                this.adapter.infoListener = new AgendaActions(this);
                this.adapter.eventListener = new ItemClickHandler(this, 0);
                this.adapter.holidayListener = new AgendaActions(this);
                this.adapter.assignmentListener = new ItemClickHandler(this, 1);
                this.adapter.taskListener = new ItemClickHandler(this, 0);

                ConstraintRecyclerBinding current = binding;
                z_2.m(current);
                ConstraintLayout root = current.rootView;
                z_2.o(root, "getRoot(...)");
                return root;
            }
        }

        String str = "Missing required view with ID: ";
        // Reached when either view lookup returns null.
        throw new NullPointerException(str.concat(contentView.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The observers are tied to the view lifecycle owner and stop here. The binding is dropped
        // so the destroyed view is not kept, while the adapter survives for the next view.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        PurchaseViewModel viewModel = getViewModel();
        // Native ads are loaded only after more than three launches.
        if (CacheStoreKt.getRunTimes(AppUtils.getApplication(viewModel)) <= 3) {
            return;
        }

        // A TRUE notification state skips the ad request entirely.
        Object notificationState = AppUtils.getApplication(viewModel).getNotificationState().getValue();
        Boolean requested = Boolean.TRUE;
        if (z_2.g(notificationState, requested)) {
            return;
        }

        // With the clock state set, an ad is requested on one resume in four on average.
        if (z_2.g(AppUtils.getApplication(viewModel).getClockState().getValue(), requested)) {
            // The range 0..3 holds four values and only a 0 lets the request continue.
            kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(0, 3);
            if (z_2.H(uf.d_2.a, range) != 0) {
                return;
            }
        }

        // The loader is built once and stored in the view model, so later resumes, including those
        // of a recreated fragment sharing that view model, reuse it.
        if (viewModel.adLoader == null) {
            App app = AppUtils.getApplication(viewModel);
            android.support.v4.media.b_2 adRegistry = w_2.f.b;
            zzbpo noneOptions = new zzbpo();
            adRegistry.getClass();
            m0_2 adLoaderBuilder = (m0_2) new u5.p_2(adRegistry, app, "ca-app-pub-0000000000000000/0000000000", noneOptions)
                    .d(app, false);
            // Ad results are routed to a ClickDispatcher bound to the view model.
            ClickDispatcher nativeAdCallback = new ClickDispatcher(viewModel, 11);

            // A failure to add the listener is only logged, and the build continues.
            try {
                adLoaderBuilder.zzk(new zzbte(nativeAdCallback));
            } catch (RemoteException e) {
                zzcbn.zzk("Failed to add google native ad listener", e);
            }

            m5.f_2 adLoader;
            try {
                adLoader = new m5.f_2(app, adLoaderBuilder.zze());
            } catch (RemoteException e) {
                // When the build fails, a loader wrapping a stub callback is stored instead.
                // adLoader is therefore set on both paths, and the build is not retried on later
                // resumes.
                zzcbn.zzh("Failed to build AdLoader.", e);
                a3_2 stubCallback = new a3_2();
                adLoader = new m5.f_2(app, new z2_2(stubCallback));
            }

            viewModel.adLoader = adLoader;
        }

        // Every resume that passes the checks above, including the one that just created the
        // loader, passes it a newly built request object.
        m5.f_2 loader = viewModel.adLoader;
        if (loader != null) {
            k4.g_2 requestBuilder = new k4.g_2(1);
            loader.a(new m5.g_2(requestBuilder));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The display is logged with the view model's announcement id, while the id stored below
        // comes from the app-level announcement data, and the two may differ.
        Announcement item = (Announcement) ((LiveData) getViewModel().announcement.getValue()).getValue();
        if (item != null) {
            FirebaseAnalytics logger = x8.a_2.a();
            Bundle arg = new Bundle();
            String announcementId = item.id;
            z_2.p(announcementId, "value");
            arg.putString("id", announcementId);
            logger.a(arg, "announcement_display");
            NetworkBackedLiveData adState = (NetworkBackedLiveData) AppUtils.getApplication(getViewModel()).announcementData.getValue();
            Announcement currentAd = (Announcement) adState.getValue();
            Context context = adState.context;
            if (currentAd != null) {
                kotlinx.serialization.json.Json json = CacheStoreKt.json;
                z_2.p(context, "<this>");
                String adId = currentAd.id;
                z_2.p(adId, "id");
                // An empty id is never stored.
                if (adId.length() != 0) {
                    // The stored list is copied, extended and rewritten as JSON only when the id
                    // is new. For example, ["a1"] plus "b2" becomes ["a1","b2"], while "a1" again
                    // leaves the preference untouched.
                    ArrayList oldItems = hf.m_2.J0((Collection) CacheStoreKt.getDisplayedAnnouncementIds(context));
                    if (!oldItems.contains(adId)) {
                        oldItems.add(adId);
                        kotlinx.serialization.json.Json convertToJsonFormat = CacheStoreKt.json;
                        convertToJsonFormat.getClass();
                        String encodedList = convertToJsonFormat.encodeToString(new ng.c_2(z0_2.a), oldItems);
                        CacheStoreKt.getAppSharedPreferences(context).edit().putString("__displayed_announcement_ids", encodedList).apply();
                    }
                }
            }

            // The cached announcement is cleared whenever the view model holds an announcement,
            // even when the app-level value was null.
            CacheStoreKt.saveCacheAnnouncement(context, null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        z_2.p(view, "view");
        ConstraintRecyclerBinding current = binding;
        z_2.m(current);
        // The adapter built in onCreateView is required here; without it the call ends in the
        // "adapter" failure path.
        HomeAdapter homeAdapter = adapter;
        if (homeAdapter == null) {
            z_2.O("adapter");
            throw null;
        }
        current.list.setAdapter(homeAdapter);

        ConstraintRecyclerBinding layoutBinding = binding;
        z_2.m(layoutBinding);
        ConstraintRecyclerBinding contextBinding = binding;
        z_2.m(contextBinding);
        Context context = contextBinding.list.getContext();
        z_2.o(context, "getContext(...)");
        GroupLinearLayoutManager agendaLayoutManager = new GroupLinearLayoutManager(context);
        layoutBinding.list.setLayoutManager(agendaLayoutManager);

        // Each observer is removed when the view is destroyed and added again for the next view.
        // LiveData also delivers its current value once the owner becomes active, so every stream
        // that already holds a value triggers one more rebuild right after this.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Each AgendaObserver index must match its cases: 4 native ad, 5 announcement, 6 purchase,
        // 7 and 8 semester started and ended, 9 holidays, 10 events, 11 assignments, 12 tasks, 0
        // info items, 1 date, and 2 and 3 the title highlight and fade.
        int code = 12;
        ((LiveData) getViewModel().nativeAd.getValue()).observe(lifecycleOwner, new e1_2(code, new AgendaObserver(this, 4)));
        lifecycleOwner = getViewLifecycleOwner();
        ((LiveData) getViewModel().announcement.getValue()).observe(lifecycleOwner, new e1_2(code, new AgendaObserver(this, 5)));
        lifecycleOwner = getViewLifecycleOwner();
        ((LiveData) getViewModel().purchase.getValue()).observe(lifecycleOwner, new e1_2(code, new AgendaObserver(this, 6)));
        lifecycleOwner = getViewLifecycleOwner();
        ((LiveData) getViewModel().semesterStarted.getValue()).observe(lifecycleOwner, new e1_2(code, new AgendaObserver(this, 7)));
        lifecycleOwner = getViewLifecycleOwner();
        ((LiveData) getViewModel().semesterEnded.getValue()).observe(lifecycleOwner, new e1_2(code, new AgendaObserver(this, 8)));
        lifecycleOwner = getViewLifecycleOwner();
        ((LiveData) getViewModel().holidays.getValue()).observe(lifecycleOwner, new e1_2(code, new AgendaObserver(this, 9)));
        lifecycleOwner = getViewLifecycleOwner();
        ((LiveData) getViewModel().events.getValue()).observe(lifecycleOwner, new e1_2(code, new AgendaObserver(this, 10)));
        lifecycleOwner = getViewLifecycleOwner();
        ((LiveData) getViewModel().assignments.getValue()).observe(lifecycleOwner, new e1_2(code, new AgendaObserver(this, 11)));
        lifecycleOwner = getViewLifecycleOwner();
        ((LiveData) getViewModel().tasks.getValue()).observe(lifecycleOwner, new e1_2(code, new AgendaObserver(this, 12)));
        lifecycleOwner = getViewLifecycleOwner();
        ((LiveData) getViewModel().infoItems.getValue()).observe(lifecycleOwner, new e1_2(code, new AgendaObserver(this, 0)));
        lifecycleOwner = getViewLifecycleOwner();
        getViewModel().getDate().observe(lifecycleOwner, new e1_2(code, new AgendaObserver(this, 1)));
        lifecycleOwner = this.getViewLifecycleOwner();
        ((LiveData) getViewModel().emptyStateHighlighted.getValue()).observe(lifecycleOwner, new e1_2(code, new AgendaObserver(this, 2)));
        lifecycleOwner = this.getViewLifecycleOwner();
        ((LiveData) getViewModel().emptyStateVisible.getValue()).observe(lifecycleOwner, new e1_2(code, new AgendaObserver(this, 3)));
    }

}
