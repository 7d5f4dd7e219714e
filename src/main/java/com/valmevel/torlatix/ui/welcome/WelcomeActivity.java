package com.valmevel.torlatix.ui.welcome;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcherKt;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.auth.LoginActivity;
import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity;

import app.data.CacheStoreKt;
import app.lambdas.ObserverLambda;
import app.ui.BaseActivity;
import app.welcome.ResultFragment;
import app.welcome.ResultHost;
import kotlin.jvm.functions.Function1;

/**
 * Shown on the first runs: a greeting, then the first semester, then signing in to keep the data
 * on every device. Each step is a ResultFragment; back goes one step back. Once the last step is
 * done or skipped the screen does not open again.
 */
public final class WelcomeActivity extends BaseActivity implements ResultHost {
    public static final int INITIAL_VALUE = 0;
    private static final String ARG_STEP = "__arg_step";
    private static final int STEP_COUNT = 3;

    private int step;

    @Override
    public String getScreenName() {
        return "Welcome";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Kind 17 sends the back press to handleBackPressed.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, (Function1) new ObserverLambda(this, 17));
        if (savedInstanceState == null) {
            showStep(0);
        } else {
            this.step = savedInstanceState.getInt(ARG_STEP);
            showProgress();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(ARG_STEP, this.step);
        super.onSaveInstanceState(outState);
    }

    private ResultFragment createStep(int index) {
        switch (index) {
            case 0:
                return ResultFragment.newInstance(R.string.title_welcome, R.string.text_welcome, R.string.action_getStarted, null, false);
            case 1:
                return ResultFragment.newInstance(R.string.title_welcomeSemester, R.string.text_welcomeSemester, R.string.action_addFirstSemester,
                        AddSemesterActivity.class, true);
            default:
                return ResultFragment.newInstance(R.string.title_welcomeAccount, R.string.text_welcomeAccount, R.string.action_login,
                        LoginActivity.class, true);
        }
    }

    private void showStep(int index) {
        this.step = index;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.welcomeContent, createStep(index))
                .commit();
        showProgress();
    }

    private void showProgress() {
        LinearProgressIndicator indicator = findViewById(R.id.stepIndicator);
        indicator.setMax(STEP_COUNT);
        indicator.setProgressCompat(this.step + 1, true);
    }

    /** The current step is done: the next one is shown, or the screen closes after the last. */
    public final void onStepResultOk() {
        if (this.step + 1 < STEP_COUNT) {
            showStep(this.step + 1);
        } else {
            finishWelcome();
        }
    }

    /** Skipping moves on just like a finished step. */
    public final void skipStep() {
        onStepResultOk();
    }

    /** Back returns to the previous step; on the first step it leaves the welcome screen. */
    public final void handleBackPressed() {
        if (this.step > 0) {
            showStep(this.step - 1);
        } else {
            finish();
        }
    }

    private void finishWelcome() {
        CacheStoreKt.getCorePreferences(this).edit().putBoolean("__needs_welcome", false).apply();
        finish();
    }
}
