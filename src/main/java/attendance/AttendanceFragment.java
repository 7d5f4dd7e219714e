/*
 * Shows the attendance list in a RecyclerView and keeps it in step with the view model.
 * onCreateView inflates the layout and builds ScheduleListAdapter from the current mode, pinned
 * item, card and calendar list. onViewCreated then registers one AttendanceDataObserver per source
 * on the view lifecycle, so each later change updates the adapter and rebuilds it. The binding
 * lives from onCreateView to onDestroyView, while onResume caches the ad loader on the view model.
 * onNavigated asks for an attendance mode first when none is set, and otherwise opens
 * AddAttendanceActivity.
 */
package attendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.GroupLinearLayoutManager;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.attendance.AddAttendanceActivity;

import app.binding.ConstraintRecyclerBinding;
import app.data.CacheStoreKt;
import app.listeners.ClickDispatcher;
import app.torlatix.models.AttendanceMode;
import app.sync.SemesterTypeConverter;
import app.ui.BaseFragment;
import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.ViewModelStoreProvider;
import app.util.AppUtils;

import java.util.List;

import u5.a3_2;
import u5.m0_2;
import u5.z2_2;

public final class AttendanceFragment extends BaseFragment implements AttendanceModeListener, AttendanceFormListener {
  public static final int DEFAULT_INDEX = 0;

  /**
   * Non-null only between onCreateView and onDestroyView, which is why the observers that use it
   * are bound to the view lifecycle.
   */
  public ConstraintRecyclerBinding binding;
  public final ViewModelLazy viewModel$delegate;
  /**
   * Created in onCreateView; the observers write into it, so it has to exist before onViewCreated
   * registers them.
   */
  public ScheduleListAdapter adapter;
  public final boolean hasMenu = true;
  public final int     categoryId = 1;
  public final int     titleRes = R.string.title_addAttendance;
  public final int     labelRes = R.string.word_attendance;

  public AttendanceFragment() {
    // The view model is created lazily on the first getViewModel call, with ownerLazy supplying
    // the store, creation extras and default factory.
    kotlin.Lazy ownerLazy = n9.u_2.f(new t1_2(this, 4), 4, kotlin.LazyThreadSafetyMode.NONE);
    viewModel$delegate = if_.a_2.s(this, tf.t_2.a(AddAttendanceViewModel.class), new ViewModelStoreProvider(ownerLazy, 3),
        new CreationExtrasProvider(ownerLazy, 3), new DefaultFactoryProvider(this, ownerLazy, 3));
  }

  /**
   * Returns the constant 1 held in categoryId.
   */
  @Override
  public final int getMenuResId() {
    return categoryId;
  }

  @Override
  public final int getTitleResId() {
    return titleRes;
  }

  @Override
  public final boolean shouldShowBackButton() {
    return hasMenu;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    hf.z_2.p(inflater, "inflater");
    var viewCreated = inflater.inflate(R.layout.fragment_attendance, container, false);
    // i holds the id being looked up, so the exception below names the missing view; for example,
    // a layout without txtEmptyState reports that id.
    var i = R.id.recyclerView;
    var  recyclerView = (RecyclerView) b2.e_2.h(viewCreated, i);
    if (recyclerView != null) {
      i = R.id.txtEmptyState;
      var  materialTextView = (MaterialTextView) b2.e_2.h(viewCreated, i);
      if (materialTextView != null) {
        var   view             = (ConstraintLayout) viewCreated;
        // The empty-state text becomes the binding's title, which the index-4 observer later fades
        // in or out.
        binding = new ConstraintRecyclerBinding(view, recyclerView, materialTextView, 2);
        // The adapter starts from a snapshot of each source, and a LiveData that has never been
        // set returns null, so the mode, pinned item and card may start out null.
        var    application                       = AppUtils.getApplication(getViewModel());
        var   mode                         = (AttendanceMode) ((SemesterTypeConverter) application.attendanceModeSetting.getValue()).getValue();
        var   nativeAd                       = (b6.g_2)         ((LiveData) getViewModel().validityState.getValue()).getValue();
        var   card                        = (AttendanceCard) ((LiveData) getViewModel().formState.getValue()).getValue();
        Object items                     = getViewModel().getSchoolCalendar().getValue();
        hf.z_2.m(items);
        List list                = (List) items;
        var    scheduleyListAdapter = new ScheduleListAdapter(mode, nativeAd, card, list);
        adapter = scheduleyListAdapter;
        // Two separate FragmentHolder instances wrapping this fragment serve as the adapter's
        // listener and query.
        adapter.listener = new FragmentHolder(this);
        adapter.query = new FragmentHolder(this);
        hf.z_2.m(binding);
        if (adapter == null) {
          hf.z_2.O("adapter");
          throw null;
        }
        binding.list.setAdapter(adapter);
        hf.z_2.m(binding);
        Context context              = requireContext();
        hf.z_2.o(context, "requireContext(...)");
        var   layoutManager = new GroupLinearLayoutManager(context);
        binding.list.setLayoutManager(layoutManager);
        // A failure while setting the drawable is caught, so the view is still returned without
        // it.
        try {
          hf.z_2.m(binding);
          // Top drawable for the empty-state text
          y0.p_2.f(binding.title, 0, 2131231020, 0, 0);
        } catch (Exception exception) {
          com.google.android.material.datepicker.i_2.r(exception, exception);
        }
        hf.z_2.m(binding);
        var root = binding.rootView;
        hf.z_2.o(root, "getRoot(...)");
        return root;
      }
    }
    // Reached only when recyclerView or txtEmptyState is absent from the inflated layout.
    String message = "Missing required view with ID: ".concat(viewCreated.getResources().getResourceName(i));
    throw new NullPointerException(message);
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding lets the destroyed view be collected while the fragment instance stays
    // alive.
    binding = null;
  }

  @Override
  public final void onResume() {
    super.onResume();
    var addAttendanceViewModel = getViewModel();
    // Ads are considered only after more than three runs and only while the notification state is
    // not TRUE.
    if (CacheStoreKt.getRunTimes(AppUtils.getApplication(addAttendanceViewModel)) > 3 && !hf.z_2.g(AppUtils.getApplication(addAttendanceViewModel).getNotificationState().getValue(), Boolean.TRUE)) {
      // When this flag is set, most resumes skip loading an ad at random
      if (hf.z_2.g(AppUtils.getApplication(addAttendanceViewModel).getClockState().getValue(), Boolean.TRUE) && hf.z_2.H(uf.d_2.a, new kotlin.ranges.IntRange(0, 3)) != 0) {
        return;
      }
      // The loader is built once and stored in the view model's sessionStore, so later resumes
      // only send a new request on it.
      if (addAttendanceViewModel.sessionStore == null) {
        App app           = AppUtils.getApplication(addAttendanceViewModel);
        android.support.v4.media.b_2 adClient = u5.w_2.f.b;
        var  zzbpoVar = new zzbpo();
        adClient.getClass();
        var loaderService      = (m0_2) new u5.p_2(adClient, app, "ca-app-pub-0000000000000000/0000000000", zzbpoVar).d(app, false);
        // Ad events are passed to a ClickDispatcher with code 9 on the view model.
        var clickDispatcher   = new ClickDispatcher(addAttendanceViewModel, 9);
        try {
          if (false) {
            throw (RemoteException) null;
          }
          loaderService.zzk(new zzbte(clickDispatcher));
        } catch (RemoteException remoteException) {
          zzcbn.zzk("Failed to add google native ad listener", remoteException);
        }
        m5.f_2 abstractAdLoader;
        try {
          if (false) {
            throw (RemoteException) null;
          }
          abstractAdLoader = new m5.f_2(app, loaderService.zze());
        } catch (RemoteException remoteException2) {
          zzcbn.zzh("Failed to build AdLoader.", remoteException2);
          // On a RemoteException a fallback loader is built instead, so sessionStore is set on
          // both paths.
          abstractAdLoader = new m5.f_2(app, new z2_2(new a3_2()));
        }
        addAttendanceViewModel.sessionStore = abstractAdLoader;
      }
      m5.f_2 abstractAdLoader2 = addAttendanceViewModel.sessionStore;
      // A new request is sent on every resume that gets this far, whether or not the loader was
      // just built.
      if (abstractAdLoader2 != null) {
        abstractAdLoader2.a(new m5.g_2(new k4.g_2(1)));
      }
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    hf.z_2.p(view, "view");
    // Observer indexes 0 to 4 map to mode, pinned item, card, calendar list and title visibility.
    // Each is tied to the view lifecycle, so observation stops when the view is destroyed.
    var observer  = new AttendanceDataObserver(this, 0);
    ((SemesterTypeConverter) AppUtils.getApplication(getViewModel()).attendanceModeSetting.getValue()).observe(getViewLifecycleOwner(), new LiveDataObserver(1, observer));
    var lambdaBase = new AttendanceDataObserver(this, 1);
    ((LiveData) getViewModel().validityState.getValue()).observe(getViewLifecycleOwner(), new LiveDataObserver(1, lambdaBase));
    var attendance = new AttendanceDataObserver(this, 2);
    ((LiveData) getViewModel().formState.getValue()).observe(getViewLifecycleOwner(), new LiveDataObserver(1, attendance));
    var observerr = new AttendanceDataObserver(this, 3);
    getViewModel().getSchoolCalendar().observe(getViewLifecycleOwner(), new LiveDataObserver(1, observerr));
    var s = new AttendanceDataObserver(this, 4);
    ((LiveData) getViewModel().modeState.getValue()).observe(getViewLifecycleOwner(), new LiveDataObserver(1, s));
  }

  @Override
  public final void onNavigated() {
    // With no attendance mode stored, AttendanceModeDialog is shown instead of the form, and its
    // title is passed in _arg__title.
    if (((SemesterTypeConverter) AppUtils.getApplication(getViewModel()).attendanceModeSetting.getValue()).getValue() == null) {
      var bundle = new Bundle();
      bundle.putInt("_arg__title", R.string.title_attendanceMode);
      var   eventHandler = new AttendanceModeDialog();
      eventHandler.setArguments(bundle);
      eventHandler.show(getChildFragmentManager(), "_dialog__attendance_mode");
    } else {
      startActivity(new Intent(getContext(), AddAttendanceActivity.class));
    }
  }

  /**
   * ViewModelLazy creates the view model on the first call and returns the same instance after
   * that.
   */
  public final AddAttendanceViewModel getViewModel() {
    return (AddAttendanceViewModel) viewModel$delegate.getValue();
  }


  @Override
  public final int getNavIconResId() {
    return labelRes;
  }
}
