/*
 * Runs one of fifteen MainActivity jobs chosen by the action code, so one Runnable class serves
 * many separate steps. Cases 3, 7, 8, 13 and the default switch the fab menu's container and
 * dividers, and turn fab5. Cases 9 to 12 each reveal one fab with its label, and case 0 clicks
 * fab5. The remaining cases show or dismiss a connection snackbar, start the one-time setup of the
 * t2_2 instance, ask for notification permission, set the view model's initialized flag, and
 * decide whether to open WelcomeActivity. Each fab branch rereads mainFabsBinding and ends in
 * throw null when it is null.
 */
package app.ui;

import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbn;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.welcome.WelcomeActivity;

import app.binding.FabMenuBinding;
import com.google.android.material.snackbar.Snackbar;
import app.data.CacheStoreKt;
import hf.z_2;
import m5.t_2;
import u5.h3_2;
import u5.j1_2;
import u5.r2_2;
import u5.s2_2;
import u5.t2_2;
import u5.y_2;

public final class MainActivityTask implements Runnable {
    /**
     * Branch selector for run(): 0 to 13 pick a case, and any other value falls to the default
     * branch that fades the dividers out and turns fab5 back to 0 degrees.
     */
    public final int action;
    /**
     * Activity that every branch acts on; each branch first passes it to z_2.p with the name
     * this$0.
     */
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // Stays null unless case 13 finds the timetable fragment, so selectedItem can be set to
        // null there.
        Integer num = null;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                boolean z = MainActivity.needsRecreate;
                z_2.p(mainActivity, "this$0");
                // Clicking fab5 reuses whatever click handler it has; a null binding leads to
                // throw null, which raises NullPointerException if z_2.O returns.
                FabMenuBinding fabMenuBinding = mainActivity.mainFabsBinding;
                if (fabMenuBinding != null) {
                    fabMenuBinding.fab5.callOnClick();
                    return;
                } else {
                    z_2.O("mainFabsBinding");
                    throw null;
                }
            case 1:
                boolean z2 = MainActivity.needsRecreate;
                z_2.p(mainActivity, "this$0");
                // Lifecycle states are ordered, so a result below zero means any state before
                // RESUMED, such as STARTED, and the task then does no snackbar work at all.
                if (mainActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
                    return;
                }
                // connectionStatus yields a LiveData; only a value equal to Boolean.TRUE shows the
                // no-connection snackbar, while false or null falls through to dismiss a snackbar
                // that is already shown.
                if (z_2.g(((LiveData) mainActivity.getViewModel().connectionStatus.getValue()).getValue(), Boolean.TRUE)) {
                    mainActivity.showNoConnectionSnackbar();
                    return;
                }
                Snackbar snackbar = mainActivity.snackbar;
                if (snackbar != null) {
                    snackbar.dismiss();
                    return;
                }
                return;
            case 2:
                MainActivity mainActivity2 = mainActivity;
                boolean z3 = MainActivity.needsRecreate;
                z_2.p(mainActivity2, "this$0");
                // Checking and setting c share lock b, so two tasks racing here start setup only
                // once; if c or d is already true the task returns without ever taking lock e.
                t2_2 instance = t2_2.d();
                synchronized (instance.b) {
                    if (instance.c || instance.d) {
                        return;
                    }
                    instance.c = true;
                }
                synchronized (instance.e) {
                    try {
                        // c(activity) and the calls on g run inside lock e; a RemoteException from
                        // any of them is logged and skips the rest of the try block, including the
                        // request configuration step, but the thread choice below still runs.
                        instance.c(mainActivity2);
                        ((j1_2) instance.g).zzs(new s2_2(instance));
                        ((j1_2) instance.g).zzo(new zzbpo());
                        t_2 requestConfiguration = (t_2) instance.i;
                        // The configuration is sent only when a or b differs from -1: with a = -1
                        // and b = -1 the zzu call is skipped, while a = 1 and b = -1 sends it. A
                        // RemoteException from zzu alone is logged and setup goes on.
                        if (!(requestConfiguration.a == -1 && requestConfiguration.b == -1)) {
                            try {
                                ((j1_2) instance.g).zzu(new h3_2(requestConfiguration));
                            } catch (RemoteException e) {
                                zzcbn.zzh("Unable to set request configuration parcel.", e);
                            }
                        }
                    } catch (RemoteException e2) {
                        zzcbn.zzk("MobileAdsSettingManager initialization failed", e2);
                    }
                    zzbdc.zza(mainActivity2);
                    // Picks where f runs: if zzbet.zza and the zzks value are both true, r2_2 with
                    // mode 0 runs on zzcbc.zza; else if zzbet.zzb and zzks are both true, mode 1
                    // runs on zzcbc.zzb; otherwise f runs right here. With zza false, zzb true and
                    // zzks true, r2_2(instance, activity, 1) goes to zzcbc.zzb.
                    if (!((Boolean) zzbet.zza.zze()).booleanValue() || !((Boolean) y_2.d.c.zza(zzbdc.zzks)).booleanValue()) {
                        if (!((Boolean) zzbet.zzb.zze()).booleanValue() || !((Boolean) y_2.d.c.zza(zzbdc.zzks)).booleanValue()) {
                            zzcbn.zze("Initializing on calling thread");
                            instance.f(mainActivity2);
                        } else {
                            zzcbc.zzb.execute(new r2_2(instance, mainActivity2, 1));
                        }
                    } else {
                        zzcbn.zze("Initializing on bg thread");
                        zzcbc.zza.execute(new r2_2(instance, mainActivity2, 0));
                    }
                }
                return;
            case 3:
                boolean z4 = MainActivity.needsRecreate;
                z_2.p(mainActivity, "this$0");
                // Hides the four small fabs first, then makes the container and both dividers
                // INVISIBLE (4), which keeps their layout space; the binding is reread before each
                // step and a null at any point ends in throw null.
                FabMenuBinding fabMenuBinding2 = mainActivity.mainFabsBinding;
                if (fabMenuBinding2 != null) {
                    fabMenuBinding2.fab2.hide();
                    FabMenuBinding fabMenuBinding3 = mainActivity.mainFabsBinding;
                    if (fabMenuBinding3 != null) {
                        fabMenuBinding3.fab1.hide();
                        FabMenuBinding fabMenuBinding4 = mainActivity.mainFabsBinding;
                        if (fabMenuBinding4 != null) {
                            fabMenuBinding4.fab3.hide();
                            FabMenuBinding fabMenuBinding5 = mainActivity.mainFabsBinding;
                            if (fabMenuBinding5 != null) {
                                fabMenuBinding5.fab4.hide();
                                FabMenuBinding fabMenuBinding6 = mainActivity.mainFabsBinding;
                                if (fabMenuBinding6 != null) {
                                    fabMenuBinding6.container.setVisibility(4);
                                    mainActivity.getBinding().dividerTop.setVisibility(4);
                                    mainActivity.getBinding().dividerBottom.setVisibility(4);
                                    return;
                                }
                                z_2.O("mainFabsBinding");
                                throw null;
                            }
                            z_2.O("mainFabsBinding");
                            throw null;
                        }
                        z_2.O("mainFabsBinding");
                        throw null;
                    }
                    z_2.O("mainFabsBinding");
                    throw null;
                }
                z_2.O("mainFabsBinding");
                throw null;
            case 4:
                boolean z5 = MainActivity.needsRecreate;
                z_2.p(mainActivity, "this$0");
                // The three nulls and the final 30 go to
                // BaseActivity.requestNotificationPermission unchanged; no result comes back to
                // this task.
                BaseActivity.requestNotificationPermission(mainActivity, null, null, null, 30);
                return;
            case 5:
                boolean z6 = MainActivity.needsRecreate;
                z_2.p(mainActivity, "this$0");
                // MainMenuCallback.c() returns true only while this flag is false, so running this
                // case turns its answer to false.
                mainActivity.getViewModel().initialized = true;
                return;
            case 6:
                boolean z7 = MainActivity.needsRecreate;
                z_2.p(mainActivity, "this$0");
                // The flag defaults to true when unset. With getRunTimes at 3 the flag is written
                // false and the welcome screen is never opened again; at 2 or less WelcomeActivity
                // opens and the flag stays true, so it can open again on later runs.
                if (CacheStoreKt.getCorePreferences(mainActivity).getBoolean("__needs_welcome", true)) {
                    if (CacheStoreKt.getRunTimes(mainActivity) > 2) {
                        CacheStoreKt.getCorePreferences(mainActivity).edit().putBoolean("__needs_welcome", false).apply();
                        return;
                    } else {
                        mainActivity.startActivity(new Intent(mainActivity, WelcomeActivity.class));
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                MainActivity mainActivity3 = mainActivity;
                z_2.p(mainActivity3, "this$0");
                // Makes the container and dividers VISIBLE (0) and sets selectedItem to
                // R.string.action_close, which case 13 later replaces with the timetable title.
                FabMenuBinding fabMenuBinding7 = mainActivity3.mainFabsBinding;
                if (fabMenuBinding7 != null) {
                    View view = fabMenuBinding7.container;
                    z_2.o(view, "containerFabs");
                    view.setVisibility(0);
                    View view2 = mainActivity3.getBinding().dividerTop;
                    z_2.o(view2, "containerOverlay1");
                    view2.setVisibility(0);
                    View view3 = mainActivity3.getBinding().dividerBottom;
                    z_2.o(view3, "containerOverlay2");
                    view3.setVisibility(0);
                    mainActivity3.getViewModel().selectedItem.setValue(Integer.valueOf(R.string.action_close));
                    return;
                }
                z_2.O("mainFabsBinding");
                throw null;
            case 8:
                MainActivity mainActivity4 = mainActivity;
                z_2.p(mainActivity4, "this$0");
                // Dims the dividers to alpha 0.3 and turns fab5 to 45 degrees over 150 ms; the
                // default branch animates both back to 0, so the two form an open and close pair.
                mainActivity4.getBinding().dividerTop.animate().alpha(0.3f).start();
                mainActivity4.getBinding().dividerBottom.animate().alpha(0.3f).start();
                FabMenuBinding fabMenuBinding8 = mainActivity4.mainFabsBinding;
                if (fabMenuBinding8 != null) {
                    fabMenuBinding8.fab5.animate().rotation(45.0f).setDuration(150).start();
                    return;
                }
                z_2.O("mainFabsBinding");
                throw null;
            case 9:
                MainActivity mainActivity5 = mainActivity;
                z_2.p(mainActivity5, "this$0");
                FabMenuBinding fabMenuBinding9 = mainActivity5.mainFabsBinding;
                if (fabMenuBinding9 != null) {
                    // Shows fab2, then slides label2 to translationX 0 at full opacity over 400
                    // ms; AnticipateOvershootInterpolator with tension 3 pulls back first and
                    // overshoots before settling.
                    fabMenuBinding9.fab2.show();
                    FabMenuBinding fabMenuBinding10 = mainActivity5.mainFabsBinding;
                    if (fabMenuBinding10 != null) {
                        fabMenuBinding10.label2.animate().translationX(0.0f).alpha(1.0f).setDuration(400).setInterpolator(new AnticipateOvershootInterpolator(3.0f)).start();
                        return;
                    }
                    z_2.O("mainFabsBinding");
                    throw null;
                }
                z_2.O("mainFabsBinding");
                throw null;
            case 10:
                MainActivity mainActivity6 = mainActivity;
                z_2.p(mainActivity6, "this$0");
                FabMenuBinding fabMenuBinding11 = mainActivity6.mainFabsBinding;
                if (fabMenuBinding11 != null) {
                    // Same reveal as case 9 for fab1 and label1; the label animation starts only
                    // after fab1.show() and a fresh read of the binding.
                    fabMenuBinding11.fab1.show();
                    FabMenuBinding fabMenuBinding12 = mainActivity6.mainFabsBinding;
                    if (fabMenuBinding12 != null) {
                        fabMenuBinding12.label1.animate().translationX(0.0f).alpha(1.0f).setDuration(400).setInterpolator(new AnticipateOvershootInterpolator(3.0f)).start();
                        return;
                    }
                    z_2.O("mainFabsBinding");
                    throw null;
                }
                z_2.O("mainFabsBinding");
                throw null;
            case 11:
                MainActivity mainActivity7 = mainActivity;
                z_2.p(mainActivity7, "this$0");
                FabMenuBinding fabMenuBinding13 = mainActivity7.mainFabsBinding;
                if (fabMenuBinding13 != null) {
                    // Same reveal for fab3 and label3, with the same 400 ms timing and tension 3;
                    // a null binding at either read ends in throw null.
                    fabMenuBinding13.fab3.show();
                    FabMenuBinding fabMenuBinding14 = mainActivity7.mainFabsBinding;
                    if (fabMenuBinding14 != null) {
                        fabMenuBinding14.label3.animate().translationX(0.0f).alpha(1.0f).setDuration(400).setInterpolator(new AnticipateOvershootInterpolator(3.0f)).start();
                        return;
                    }
                    z_2.O("mainFabsBinding");
                    throw null;
                }
                z_2.O("mainFabsBinding");
                throw null;
            case 12:
                MainActivity mainActivity8 = mainActivity;
                z_2.p(mainActivity8, "this$0");
                FabMenuBinding fabMenuBinding15 = mainActivity8.mainFabsBinding;
                if (fabMenuBinding15 != null) {
                    // Same reveal for fab4 and label4, which completes the set of four labels that
                    // cases 9 to 12 slide in.
                    fabMenuBinding15.fab4.show();
                    FabMenuBinding fabMenuBinding16 = mainActivity8.mainFabsBinding;
                    if (fabMenuBinding16 != null) {
                        fabMenuBinding16.label4.animate().translationX(0.0f).alpha(1.0f).setDuration(400).setInterpolator(new AnticipateOvershootInterpolator(3.0f)).start();
                        return;
                    }
                    z_2.O("mainFabsBinding");
                    throw null;
                }
                z_2.O("mainFabsBinding");
                throw null;
            case 13:
                MainActivity mainActivity9 = mainActivity;
                z_2.p(mainActivity9, "this$0");
                FabMenuBinding fabMenuBinding17 = mainActivity9.mainFabsBinding;
                if (fabMenuBinding17 != null) {
                    // Hides the container and dividers like case 3 but leaves the four fabs as
                    // they are, then sets selectedItem to the timetable fragment's title resource
                    // id, or to null when findTimetableFragment returns null.
                    fabMenuBinding17.container.setVisibility(4);
                    mainActivity9.getBinding().dividerTop.setVisibility(4);
                    mainActivity9.getBinding().dividerBottom.setVisibility(4);
                    MutableLiveData mutableLiveData = mainActivity9.getViewModel().selectedItem;
                    BaseFragment timetableFragment = mainActivity9.findTimetableFragment();
                    if (timetableFragment != null) {
                        num = Integer.valueOf(timetableFragment.getTitleResId());
                    }
                    mutableLiveData.setValue(num);
                    return;
                }
                z_2.O("mainFabsBinding");
                throw null;
            default:
                MainActivity mainActivity10 = mainActivity;
                z_2.p(mainActivity10, "this$0");
                // Reached for action 14 and for any value outside 0 to 13: the dividers fade to
                // alpha 0 and fab5 turns back to 0 degrees over 150 ms, undoing case 8.
                mainActivity10.getBinding().dividerTop.animate().alpha(0.0f).start();
                mainActivity10.getBinding().dividerBottom.animate().alpha(0.0f).start();
                FabMenuBinding fabMenuBinding18 = mainActivity10.mainFabsBinding;
                if (fabMenuBinding18 != null) {
                    fabMenuBinding18.fab5.animate().rotation(0.0f).setDuration(150).start();
                    return;
                }
                z_2.O("mainFabsBinding");
                throw null;
        }
    }
}
