/*
 * Shows the grading systems in a ChoiceAdapter seeded with the view model's stored system, and
 * keeps the checked row in step by observing that LiveData for as long as the screen lives. Rows
 * report clicks back here through GradingListener. A click on the stored system is dropped; any
 * other click opens a confirmation dialog whose positive button passes the pick to
 * DialogClickHandler kind 16, while cancel leaves everything as it was.
 */
package com.valmevel.torlatix.ui.gradingSystems;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valmevel.torlatix.R;

import app.assignments.DialogClickHandler;
import app.dialogs.ChoiceAdapter;
import app.grading.GradingListener;
import app.lambdas.ObserverLambda;
import app.torlatix.models.GradingSystem;
import app.ui.BaseActivity;
import kotlin.jvm.internal.Reflection;

/**
 * Lists the grading systems with the account's current one checked. Picking another one asks
 * for confirmation and then stores it for the account.
 */
public final class GradingSystemsActivity extends BaseActivity implements GradingListener {
    public static final int INITIAL_VALUE = 0;

    public ChoiceAdapter adapter;
    /**
     * Resolved on the first getValue from this activity's ViewModelStore, so the same view model
     * outlives a rotation.
     */
    public final ViewModelLazy viewModel;

    public GradingSystemsActivity() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GradingSystemsViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras);
    }

    @Override
    public String getScreenName() {
        return "Grading Systems";
    }

    public final GradingSystemsViewModel getViewModel() {
        return (GradingSystemsViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grading_systems);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The LiveData may not hold a value yet on first creation, which is why the next line
        // falls back to GradingSystem.DEFAULT.
        GradingSystem current = (GradingSystem) getViewModel().gradingSystem.getValue();
        this.adapter = new ChoiceAdapter(current != null ? current : GradingSystem.DEFAULT);
        // The grading list has no callback of its own; its rows report to this screen.
        this.adapter.callback = this;
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(this.adapter);

        // Kind 10 checks the stored grading system in the list whenever it changes.
        ObserverLambda selectionUpdater = new ObserverLambda(this, 10);
        // Bound to this activity's lifecycle: updates arrive only while it is started, and the
        // observer is removed on destroy.
        getViewModel().gradingSystem.observe(this, selectionUpdater::invoke);
    }

    /** Another system replaces the current one only once confirmed (DialogClickHandler kind 16). */
    @Override
    public void onGradingSystemClicked(GradingSystem gradingSystem) {
        // Compared by identity, so clicking the stored system itself opens no dialog.
        if (gradingSystem == getViewModel().gradingSystem.getValue()) {
            return;
        }
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.title_changeGradingSystem)
                .setMessage(R.string.text_changeGradingSystem)
                .setPositiveButton(R.string.action_change, new DialogClickHandler(16, this, gradingSystem))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through the back dispatcher, so it acts like a system back press and any
            // registered back callback applies.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
