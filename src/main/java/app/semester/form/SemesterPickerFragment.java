/*
 * Shows a dialog listing the app's semesters so the user can pick one. onCreateDialog builds a
 * SemesterAdapter from the app-wide semesters LiveData and ties three streams to the fragment's
 * lifecycle. The semester list is passed to the adapter, the view model's loading flag locks the
 * dialog, and the selected semester is delivered to the caller before the dialog closes. Row
 * clicks go through SemesterActionListener, which sets loading and starts a fetch.
 */
package app.semester.form;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.valmevel.torlatix.R;

import java.util.List;

import o7.AlertDialogBuilder;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.lambdas.ObserverLambda;
import lazyinit.Lazies;
import app.sync.SemestersLiveData;
import ui.semesters.FunctionObserver;
import text.StringUtils;
import app.ui.CreationExtrasProvider;
import app.ui.DefaultFactoryProvider;
import app.ui.ViewModelStoreProvider;
import util.AppUtils;
import viewmodels.ViewModelLazies;

public final class SemesterPickerFragment extends DialogFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * Created on its first getValue call, which here happens in onCreateDialog.
     */
    public final ViewModelLazy viewModel;

    public SemesterPickerFragment() {
        // LazyThreadSafetyMode.NONE does no synchronisation, so this delegate should be read from
        // one thread only.
        Lazy viewModel$delegate = Lazies.lazy(new t1_2(this, 17), 17, LazyThreadSafetyMode.NONE);
        this.viewModel = ViewModelLazies.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SemesterPickerViewModel.class),
                new ViewModelStoreProvider(viewModel$delegate, 16),
                new CreationExtrasProvider(viewModel$delegate, 16),
                new DefaultFactoryProvider(this, viewModel$delegate, 16)
        );
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Object semesters = ((SemestersLiveData) AppUtils.getApp((SemesterPickerViewModel) this.viewModel.getValue())
                .reportState.getValue()).getValue();
        // The semester list must already hold a value; if it is null, checkNotNull throws before
        // any dialog is built.
        Intrinsics.checkNotNull(semesters);
        SemesterAdapter adapter = new SemesterAdapter();
        adapter.items = (List) semesters;
        adapter.showAddItem = true;

        Bundle args = getArguments();
        // The add row and the more buttons depend on the "__arg_can_add" argument; with no
        // arguments bundle, null is passed to AppUtils.orFalse.
        adapter.showAddItem = AppUtils.orFalse(
                args != null ? Boolean.valueOf(args.getBoolean("__arg_can_add")) : null
        );
        adapter.notifyDataSetChanged();
        adapter.listener = new SemesterActionListener(this);
        adapter.notifyDataSetChanged();

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(
                requireActivity()
        );
        // The title string has its ellipsis character removed.
        dialogBuilder.setTitle(StringUtils.replace(
                getString(R.string.action_selectSemester), "\u2026", ""
        ));
        dialogBuilder.setNegativeButton(R.string.action_cancel, null);
        // No click listener is given, so tapping a row neither dismisses the dialog nor reports a
        // choice here; each row's own ItemClickListener handles the tap.
        dialogBuilder.setAdapter(adapter, null);

        LiveData semestersData = (SemestersLiveData) AppUtils.getApp((SemesterPickerViewModel) this.viewModel.getValue())
                .reportState.getValue();
        // The fragment is the lifecycle owner, so these observers stop when it is destroyed; the
        // two DialogStateCallback instances receive the current values on start, loading false and
        // selection null.
        semestersData.observe(this, new FunctionObserver(3, new ObserverLambda(adapter, 15)));
        ((SemesterPickerViewModel) this.viewModel.getValue())
                .loading.observe(this, new FunctionObserver(3, new DialogStateCallback(this, 0)));
        ((SemesterPickerViewModel) this.viewModel.getValue())
                .selectedSemester.observe(this, new FunctionObserver(3, new DialogStateCallback(this, 1)));

        return dialogBuilder.create();
    }
}
