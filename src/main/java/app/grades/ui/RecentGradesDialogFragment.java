/*
 * Dialog listing grades through a RecentGradesAdapter, backed by a RecentGradesViewModel obtained
 * lazily for the fragment. onCreateDialog fills the adapter with the values that the application's
 * grading system and the view model's subjectList hold at that moment. It then sets the view
 * model's searchText from the "__arg_subject" argument and observes both sources, so later values
 * reach the adapter through AdapterUpdater. The "__arg_can_add" argument controls whether rows
 * show their More control and whether a new-item action is added.
 */
package app.grades.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListAdapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.valmevel.torlatix.R;

import java.util.List;

import app.torlatix.models.GradingSystem;
import app.torlatix.models.Subject;
import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.DialogClickListener;
import app.ui.ViewModelStoreProvider;
import app.util.AppUtils;
import app.util.Factories;
import app.compat.BundleUtils;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

import ui.semesters.FunctionObserver;

public final class RecentGradesDialogFragment extends DialogFragment {
    public static final int FLAGS = 0;


    /**
     * Created in the constructor but resolved only on the first getViewModel call, so the view
     * model is not built until the fragment needs it.
     */
    public final ViewModelLazy viewModel$delegate;

    @NotNull
    public final RecentGradesViewModel getViewModel() {
        return (RecentGradesViewModel) this.viewModel$delegate.getValue();
    }

    public static final int $stable = 0;


    public RecentGradesDialogFragment() {
        final t1_2 ownerProducer = new t1_2(this, 19);
        Lazy ownerLazy = Factories.lazy(ownerProducer, 19, LazyThreadSafetyMode.NONE);
        this.viewModel$delegate = if_.a_2.s(this, Reflection.getOrCreateKotlinClass(RecentGradesViewModel.class), new ViewModelStoreProvider(ownerLazy, 18), new CreationExtrasProvider(ownerLazy, 18), new DefaultFactoryProvider(this, ownerLazy, 18));
    }

    @Override
    @NotNull
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Object systemValue = AppUtils.getApplication(getViewModel()).getGradingSystem().getValue();
        // Both current values must already be set. A null grading system or subject list throws
        // NullPointerException here instead of showing an empty dialog.
        Intrinsics.checkNotNull(systemValue);
        GradingSystem gradingSystem = (GradingSystem) systemValue;
        Object gradesValue = getViewModel().subjectList.getValue();
        Intrinsics.checkNotNull(gradesValue);
        List grades = (List) gradesValue;
        final RecentGradesAdapter adapter = new RecentGradesAdapter();
        adapter.gradingSystem = gradingSystem;
        adapter.grades = grades;
        adapter.canAdd = true;
        Bundle args = getArguments();
        // A missing key reads as false through Bundle.getBoolean, and with no arguments at all,
        // null goes to AppUtils.orFalse. Either way, this replaces the true set just above.
        adapter.canAdd = AppUtils.orFalse(args != null ? Boolean.valueOf(args.getBoolean("__arg_can_add")) : null);
        adapter.notifyDataSetChanged();
        adapter.gradeListener = new GradeClickListener(this);
        adapter.notifyDataSetChanged();

        FragmentActivity activity = requireActivity();

        o7.b_2 builder = new o7.b_2((Context) activity);
        builder.w(R.string.title_recentGrades);
        builder.p(R.string.action_close, (DialogInterface.OnClickListener) null);
        builder.l((ListAdapter) adapter, (DialogInterface.OnClickListener) null);
        Bundle addArgs = this.getArguments();
        if (addArgs != null) {
            if (addArgs.getBoolean("__arg_can_add")) {
                // builder.r receives action_new and a DialogClickListener of kind 11 only when
                // "__arg_can_add" is true.
                builder.r(R.string.action_new, (DialogInterface.OnClickListener) (new DialogClickListener(this, 11)));
            }
        }

        RecentGradesViewModel viewModel = this.getViewModel();
        Bundle subjectArgs = this.getArguments();
        Subject subject = null;
        if (subjectArgs != null) {
            subject = (Subject) BundleUtils.getParcelable(subjectArgs, "__arg_subject", Subject.class);
        }

        // The grade list put into the adapter above was read before this value was set. Later
        // subjectList values reach the adapter through the observer below.
        viewModel.searchText.setValue(subject);
        LiveData gradingSystemLive = AppUtils.getApplication(getViewModel()).getGradingSystem();
        AdapterUpdater systemUpdater = new AdapterUpdater(adapter, 0);
        // Both subscriptions use the fragment as lifecycle owner, so they end when the fragment is
        // destroyed.
        gradingSystemLive.observe(this, new FunctionObserver(6, systemUpdater));

        LiveData gradesLive = getViewModel().subjectList;
        AdapterUpdater gradesUpdater = new AdapterUpdater(adapter, 1);
        gradesLive.observe(this, new FunctionObserver(6, gradesUpdater));

        return (Dialog) builder.d();
    }
}
