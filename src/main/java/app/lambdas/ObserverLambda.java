/*
 * Packs many unrelated single-argument callbacks into one class: the constructor stores a target
 * object and an integer kind, and invoke switches on kind, casting target and the argument to the
 * types that branch expects. Some kinds are routed through helper methods that switch on kind a
 * second time, picking between a few targets of similar shape. Branches cover DataStore teardown,
 * semaphore release, token cancellation, adapter refreshes, billing reconnection, dialog
 * selections and serialization descriptor text. Side-effect branches return kotlin Unit, while the
 * rest return a computed value or null.
 */
package app.lambdas;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.view.View;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.material.navigationrail.NavigationRailView;
import com.valmevel.torlatix.ui.gradingSystems.GradingSystemsActivity;
import com.valmevel.torlatix.ui.preferences.EventsNotificationsFragment;
import com.valmevel.torlatix.ui.preferences.ExamsNotificationsFragment;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.welcome.WelcomeActivity;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import androidx.datastore.core.Final;
import app.lambdas.DataStoreHolder;

import com.android.billingclient.api.BillingClientStateListener;
import app.billing.BillingViewModel;
import app.billing.RestorePurchasesJob;
import app.billing.SubscriptionRepository;
import app.dialogs.AvatarPickerDialog;
import app.dialogs.AvatarSelectionListener;
import app.dialogs.ChoiceAdapter;
import app.dialogs.ColorPickerDialog;
import app.dialogs.ColorSelectionListener;
import app.forms.TextInputViewModel;
import app.grades.ui.SubjectListAdapter;
import ui.instructor.dialog.InstructorListAdapter;
import app.listeners.ToggleListener;
import app.semester.form.SemesterAdapter;
import app.planner.cards.PurchaseViewModel;
import app.torlatix.models.Announcement;
import app.torlatix.models.Avatar;
import app.torlatix.models.GradingSystem;
import app.torlatix.models.SubjectColor;
import app.util.AppUtils;

// One lambda class shared by several call sites; kind selects the behaviour.
public final class ObserverLambda extends tf.j_2 implements sf.l_2 {
    /**
     * Each branch casts target to its own type only when it runs, so pairing a kind with a target
     * of the wrong type fails with ClassCastException at call time rather than at construction.
     */
    public final Object target;
    /**
     * Read by invoke and again inside the helper methods, so a kind must be listed consistently in
     * both switches; for example kind 16 reaches updateList and falls into its default
     * SubjectListAdapter branch.
     */
    public final int kind;

    public ObserverLambda(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 tears down a DataStore holder, kind 25 releases a semaphore or mutex, and any other
     * kind (26 from invoke) cancels a CancellationTokenSource.
     */
    public final void onError(Throwable th) {
        switch (kind) {
            case 0:
                // With a null throwable no Final value is published downstream, but the store path
                // is still removed below.
                if (th != null) {
                    ((DataStoreHolder) target).downstream.setValue(new Final(th));
                }
                // ACTIVE is shared across holders, so it is changed only while holding
                // DataStoreHolder.LOCK; the key is the absolute path of the file returned by the
                // holder's store supplier.
                synchronized (DataStoreHolder.LOCK) {
                    DataStoreHolder.ACTIVE.remove(((DataStoreHolder) target).getStore().invoke().getAbsolutePath());
                }
                break;
            case 25:
                ((kotlinx.coroutines.sync.SemaphoreAndMutexImpl) target).release();
                break;
            default:
                ((CancellationTokenSource) target).cancel();
        }
    }

    /**
     * Kind 11 feeds an InstructorListAdapter, 15 a SemesterAdapter and any other kind (16 from
     * invoke) a SubjectListAdapter; each replaces the adapter's list reference wholesale and
     * redraws every row through notifyDataSetChanged.
     */
    public final void updateList(List list) {
        switch (kind) {
            case 11:
                InstructorListAdapter adapter = (InstructorListAdapter) target;
                hf.z_2.m(list);
                adapter.getClass();
                adapter.instructors = list;
                adapter.notifyDataSetChanged();
                break;
            case 15:
                SemesterAdapter adapter1 = (SemesterAdapter) target;
                hf.z_2.m(list);
                adapter1.getClass();
                adapter1.items = list;
                adapter1.notifyDataSetChanged();
                break;
            default:
                SubjectListAdapter adapter2 = (SubjectListAdapter) target;
                hf.z_2.m(list);
                adapter2.getClass();
                adapter2.subjects = list;
                adapter2.notifyDataSetChanged();
        }
    }

    /**
     * The Integer argument is never read and only triggers the work; kinds 12 and 13 repopulate a
     * notifications fragment and then call runDelayedDefault, other kinds (18 from invoke) try to
     * reconnect billing.
     */
    public final void handleInteger(Integer num) {
        switch (kind) {
            case 12:
                ((EventsNotificationsFragment) target).populate();
                widget.NotificationSchedulingKt.runDelayedDefault();
                break;
            case 13:
                ((ExamsNotificationsFragment) target).populate();
                widget.NotificationSchedulingKt.runDelayedDefault();
                break;
            default:
                BillingViewModel auxiliary = (BillingViewModel) target;
                // isConnected is set to true before startConnection, so a second emission arriving
                // while the connection is pending sees the flag and does not start another one.
                if (!AppUtils.isTrue((Boolean) auxiliary.isConnected.getValue()) && !auxiliary.getBillingClient().isReady()) {
                    auxiliary.isConnected.setValue(true);
                    com.android.billingclient.api.BillingClient localBillingClient = auxiliary.getBillingClient();
                    BillingClientStateListener onConnected = auxiliary.connectionListener;
                    localBillingClient.startConnection(onConnected);
                }

        }
    }

    /**
     * Kind 4 ignores the value and fires the toggle listener, 5 sets the rail's menu gravity from
     * it, and any other kind (6 from invoke) acts on a MediatorLiveData.
     */
    public final void accept(Boolean test) {
        switch (kind) {
            case 4:
                ((ToggleListener) target).onToggled();
                break;
            case 5:
                NavigationRailView object = (NavigationRailView) target;
                hf.z_2.m(test);
                object.setMenuGravity(test.booleanValue() ? 16 : 48);
                break;
            default:
                androidx.lifecycle.MediatorLiveData auxiliary = (androidx.lifecycle.MediatorLiveData) target;
                // Only a TRUE mediator value meeting a FALSE argument resets it; for example TRUE
                // with TRUE, or a null mediator value with FALSE, changes nothing.
                if (hf.z_2.g(auxiliary.getValue(), Boolean.TRUE) && hf.z_2.g(test, Boolean.FALSE)) {
                    // Writing false and then null means active observers are handed false once
                    // before the value is cleared.
                    auxiliary.setValue(false);
                    auxiliary.setValue(null);
                }
                break;
        }
    }

    /**
     * Kind 21 has no case here and, like any other unlisted kind, runs the default
     * serializer-descriptor branch.
     */
    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                onError((Throwable) obj);
                return unit;
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                hf.z_2.p(entry, "entry");
                // The entry's value must be a View; its transition name, which may be null, is
                // passed along with the target collection to hf.m_2.k0, and that result is
                // returned.
                return hf.m_2.k0((Iterable) ((Collection) target), ViewCompat.getTransitionName((View) entry.getValue()));
            case 2:
                ((f3.i_2) target).t = true;
                return unit;
            case 3:
                w4.b_2 receiver = (w4.b_2) obj;
                hf.z_2.q(receiver, "receiver$0");
                receiver.a = new w4.d_2(this, 0);
                receiver.b = new w4.d_2(this, 1);
                return unit;
            case 4:
                accept((Boolean) obj);
                return unit;
            case 5:
                accept((Boolean) obj);
                return unit;
            case 6:
                accept((Boolean) obj);
                return unit;
            case 7:
                Announcement announcement = (Announcement) obj;
                // purchase, semesterStarted, semesterEnded and holidays each yield a LiveData from
                // getValue, so every current value is read through two getValue calls.
                PurchaseViewModel viewModel = (PurchaseViewModel) target;
                // The announcement passes through only when the agenda shows no purchase, the
                // semester neither starts nor ends on the day, and the holidays list is empty.
                // Otherwise the result is null.
                if (((androidx.lifecycle.LiveData) viewModel.purchase.getValue()).getValue() == null && !hf.z_2.g(((androidx.lifecycle.LiveData) viewModel.semesterStarted.getValue()).getValue(), true) && !hf.z_2.g(((androidx.lifecycle.LiveData) viewModel.semesterEnded.getValue()).getValue(), true)) {
                    // The holidays must already hold a list at this point.
                    Object v = ((androidx.lifecycle.LiveData) viewModel.holidays.getValue()).getValue();
                    hf.z_2.m(v);
                    if (((Collection) v).isEmpty()) {
                        return announcement;
                    }
                }
                return null;
            case 8:
                Avatar avatar = (Avatar) obj;
                hf.z_2.p(avatar, "avatar");
                Object activity = ((AvatarPickerDialog) target).getActivity();
                // The avatar is forwarded only when the hosting activity implements
                // AvatarSelectionListener; when the activity is null or does not implement it, the
                // dialog is still dismissed.
                AvatarSelectionListener avatarSelectionListener = activity instanceof AvatarSelectionListener ? (AvatarSelectionListener) activity : null;
                if (avatarSelectionListener != null) {
                    avatarSelectionListener.onAvatarSelected(avatar);
                }
                ((AvatarPickerDialog) target).dismiss();
                return unit;
            case 9:
                SubjectColor color = (SubjectColor) obj;
                hf.z_2.p(color, "color");
                Object activity2 = ((ColorPickerDialog) target).getActivity();
                ColorSelectionListener colorSelectionListener = activity2 instanceof ColorSelectionListener ? (ColorSelectionListener) activity2 : null;
                if (colorSelectionListener != null) {
                    ((AddSubjectActivity) colorSelectionListener).getViewModel().color.setValue(color);
                }
                ((ColorPickerDialog) target).dismiss();
                return unit;
            case 10:
                GradingSystem gradingSystem = (GradingSystem) obj;
                ChoiceAdapter adapter = ((GradingSystemsActivity) target).adapter;
                // Until the activity assigns its adapter, this branch updates nothing: it calls
                // hf.z_2.O with the field name and then throws.
                if (adapter == null) {
                    hf.z_2.O("adapter");
                    throw null;
                }
                hf.z_2.m(gradingSystem);
                // The adapter's items field receives the GradingSystem object itself rather than a
                // list.
                adapter.items = gradingSystem;
                adapter.notifyDataSetChanged();
                return unit;
            case 11:
                updateList((List) obj);
                return unit;
            case 12:
                handleInteger((Integer) obj);
                return unit;
            case 13:
                handleInteger((Integer) obj);
                return unit;
            case 14:
                CharSequence text;
                text = (CharSequence) ((TextInputViewModel) target).text.getValue();
                // XOR with true negates the condition: a null text gives FALSE, and otherwise the
                // result is the negation of zf.p_2.l0(text).
                return Boolean.valueOf(true ^ (text == null || zf.p_2.l0(text)));
            case 15:
                updateList((List) obj);
                return unit;
            case 16:
                updateList((List) obj);
                return unit;
            case 17:
                // The callback argument is only passed to hf.z_2.p; every back press goes to
                // WelcomeActivity.handleBackPressed.
                hf.z_2.p((androidx.activity.OnBackPressedCallback) obj, "$this$addCallback");
                ((WelcomeActivity) target).handleBackPressed();
                return unit;
            case 18:
                handleInteger((Integer) obj);
                return unit;
            case 19:
                com.android.billingclient.api.BillingClient billingClient = (com.android.billingclient.api.BillingClient) obj;
                // RestorePurchasesJob for the repository is launched through u8.b_2.d0 only when
                // AppUtils.isTrue accepts the client's ready flag, which is null when the client
                // itself is null.
                if (AppUtils.isTrue(billingClient != null ? Boolean.valueOf(billingClient.isReady()) : null)) {
                    SubscriptionRepository repository = (SubscriptionRepository) target;
                    Class<?> i = SubscriptionRepository.class;
                    repository.getClass();
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = bg.l0_2.a;
                    u8.b_2.d0(hf.z_2.b(gg.o_2.a), null, new RestorePurchasesJob(repository, null), 3);
                }
                return unit;
            case 20:
                // The reference comparison lets a collection that contains itself print a
                // placeholder for that element instead of recursing into its own toString.
                return obj == ((kotlin.collections.AbstractCollection) target) ? "(this Collection)" : String.valueOf(obj);
            case 22:
                String line = (String) obj;
                hf.z_2.p(line, "line");
                return com.google.android.material.datepicker.i_2.k(new StringBuilder(), (String) target, line);
            case 23:
                kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) obj;
                hf.z_2.p(range, "it");
                return zf.p_2.z0((CharSequence) target, range);
            case 24:
                Throwable throwable = (Throwable) obj;
                Object result;
                try {
                    // The target function rebuilds the throwable; the copy is kept only if its
                    // message equals the original's message or equals the original's toString,
                    // otherwise the result is null.
                    Throwable actual = (Throwable) ((kotlin.jvm.functions.Function1) target).invoke(throwable);
                    result = actual;
                    if (!hf.z_2.g(throwable.getMessage(), actual.getMessage()) && !hf.z_2.g(actual.getMessage(), throwable.toString())) {
                        result = null;
                    }
                }
                catch (Throwable failure) {
                    // Any exception from the function or from reading the copy's message goes to
                    // tc.l_2.j, and a kotlin.Result.Failure result from it is turned into null
                    // below, so callers get either a Throwable or null.
                    result = tc.l_2.j(failure);
                }
                return (Throwable) (!(result instanceof kotlin.Result.Failure) ? result : null);
            case 25:
                onError((Throwable) obj);
                return unit;
            case 26:
                onError((Throwable) obj);
                return unit;
            case 27:
                int index = ((Number) obj).intValue();
                kotlinx.serialization.descriptors.SerialDescriptorImpl descriptor = (kotlinx.serialization.descriptors.SerialDescriptorImpl) target;
                // Formats one element as its name and its descriptor's serial name, for example
                // index 0 named id with an Int descriptor gives "id: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            default:
                // The annotations of the target object serializer's descriptor are copied onto the
                // builder being configured, so the built descriptor carries the same annotations.
                kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder descriptorBuilder = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) obj;
                hf.z_2.p(descriptorBuilder, "$this$buildSerialDescriptor");
                java.util.List value = ((kotlinx.serialization.internal.ObjectSerializer) target).getDescriptor().getAnnotations();
                hf.z_2.p(value, "<set-?>");
                descriptorBuilder.setAnnotations(value);
                return unit;
        }
    }
}
