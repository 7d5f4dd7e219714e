/*
 * Dialog for choosing a subject, listing the application's subjects through a SubjectListAdapter.
 * The view model serves only to reach the application. onCreateDialog seeds the adapter with the
 * current subject list and reads "__arg_can_add" to decide whether the add row and More buttons
 * appear. It also attaches a SubjectDialogListener for row actions and observes the subjects
 * through an ObserverLambda built around the adapter.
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

import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.ViewModelStoreProvider;
import app.util.AppUtils;
import app.util.Factories;

import app.lambdas.ObserverLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

import ui.semesters.FunctionObserver;

public final class SubjectPickerDialogFragment extends DialogFragment {

    public static final int $stable = 0;


    /**
     * Resolved on the first getValue call in onCreateDialog, not at construction.
     */
    public final ViewModelLazy viewModel$delegate;

    public SubjectPickerDialogFragment() {
        final t1_2 ownerProducer = new t1_2(this, 20);
        Lazy ownerLazy = Factories.lazy(ownerProducer, 20, LazyThreadSafetyMode.NONE);
        this.viewModel$delegate = if_.a_2.s(
                this, Reflection.getOrCreateKotlinClass(SubjectsViewModel.class),
                new ViewModelStoreProvider(ownerLazy, 19),
                new CreationExtrasProvider(ownerLazy, 19),
                new DefaultFactoryProvider(this, ownerLazy, 19));
    }

    @Override
    @NotNull
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        SubjectsViewModel viewModel = (SubjectsViewModel) this.viewModel$delegate.getValue();
        Object subjectsValue = AppUtils.getApplication(viewModel).getSubjects().getValue();
        // The subject list must already hold a value; null throws NullPointerException instead of
        // showing an empty picker.
        Intrinsics.checkNotNull(subjectsValue);
        List subjects = (List) subjectsValue;
        SubjectListAdapter adapter = new SubjectListAdapter();
        adapter.subjects = subjects;
        adapter.canAdd = true;

        Bundle bundle = this.getArguments();
        // Overrides the true set above. A missing key reads as false through Bundle.getBoolean,
        // and absent arguments pass null to AppUtils.orFalse.
        adapter.canAdd = AppUtils.orFalse(bundle != null ? Boolean.valueOf(bundle.getBoolean("__arg_can_add")) : null);

        adapter.notifyDataSetChanged();

        Bundle selectionArgs = getArguments();
        if (selectionArgs != null) {
            selectionArgs.getString("__arg_selected_subject_id");
        }

        adapter.notifyDataSetChanged();
        // Holders bound after this point receive this listener, which dismisses this fragment once
        // a subject is viewed.
        adapter.subjectListener = new SubjectDialogListener(this);
        adapter.notifyDataSetChanged();

        FragmentActivity activity = this.requireActivity();
        o7.b_2 builder = new o7.b_2((Context) activity);

        String title = this.getString(R.string.action_selectSubject);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

        CharSequence plainTitle = zf.p_2.t0(title, "…", "");
        builder.v(plainTitle);
        builder.p(R.string.action_cancel, (DialogInterface.OnClickListener) null);
        builder.l((ListAdapter) adapter, (DialogInterface.OnClickListener) null);
        LiveData subjectsLive = AppUtils.getApplication(viewModel).getSubjects();
        ObserverLambda updater = new ObserverLambda(adapter, 16);
        // The fragment is the lifecycle owner, so the subscription ends when the fragment is
        // destroyed.
        subjectsLive.observe(this, new FunctionObserver(7, updater));
        return (Dialog) builder.d();
    }
}
