/*
 * Keeps the two password fields in a view model that outlives recreation. bindField fills each
 * field from its LiveData and writes every edit back, while observers on loading and message drive
 * the progress indicator, the button and one-shot toasts. A click on the button checks both values
 * locally and marks each failing field. Only when both values pass does it ask the view model to
 * change the password, with a callback that shows a toast and finishes the screen.
 */
package com.valmevel.torlatix.ui.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.databinding.ActivityChangePasswordBinding;

import account.ChangePasswordViewModel;
import app.calendar.DispatchRunnable;
import app.ui.BaseActivity;
import kotlin.Unit;

/**
 * Changes the password of the signed-in e-mail account: the current password confirms the
 * change, the new one needs at least six characters. A changed password closes the screen.
 */
public final class ChangePasswordActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    public ActivityChangePasswordBinding binding;
    private ChangePasswordViewModel viewModel;

    @Override
    public String getScreenName() {
        return "Change Password";
    }

    /**
     * Created on first use and cached; the provider hands back the same view model after a
     * configuration change, so typed values survive.
     */
    public final ChangePasswordViewModel getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(this).get(ChangePasswordViewModel.class);
        }
        return this.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityChangePasswordBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.rootView);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close);
        }

        ChangePasswordViewModel vm = getViewModel();
        bindField(binding.editCurrentPassword, binding.inputCurrentPassword, vm.currentPassword);
        bindField(binding.editNewPassword, binding.inputNewPassword, vm.newPassword);
        vm.loading.observe(this, loading -> {
            // A null value counts as not loading.
            boolean isLoading = Boolean.TRUE.equals(loading);
            binding.progressIndicator.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
            binding.btnChangePassword.setEnabled(!isLoading);
        });
        vm.message.observe(this, message -> {
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                // Clearing the value after the toast stops it from showing again when an observer
                // reattaches, since LiveData redelivers its last value.
                vm.message.setValue(null);
            }
        });
        binding.btnChangePassword.setOnClickListener(view -> onChangeClicked());
        // Kind 7 narrows the form to 480dp on wide screens once it has been measured.
        binding.container.post(new DispatchRunnable(this, 7));
    }

    /** Fills the field from the view model and writes each edit back, clearing its error. */
    private static void bindField(EditText editText, TextInputLayout inputLayout, MutableLiveData<String> value) {
        // The text is set before the watcher is added, so filling the field neither writes the
        // value back nor clears an error.
        editText.setText(value.getValue());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                value.setValue(s.toString());
                inputLayout.setError(null);
            }
        });
    }

    private void onChangeClicked() {
        String current = getViewModel().currentPassword.getValue();
        String updated = getViewModel().newPassword.getValue();
        // Both checks run before returning, so both fields can show an error at once.
        boolean valid = true;
        if (current == null || current.isEmpty()) {
            binding.inputCurrentPassword.setError(getString(R.string.error_emptyField));
            valid = false;
        }
        // Six characters is the minimum: "abc12" (5) fails and "abc123" passes; a null value fails
        // too.
        if (updated == null || updated.length() < 6) {
            binding.inputNewPassword.setError(getString(R.string.error_passwordTooShort));
            valid = false;
        }
        if (!valid) {
            return;
        }
        // The callback returns Kotlin's Unit, as the Kotlin function type it is passed as expects.
        getViewModel().changePassword(() -> {
            Toast.makeText(this, R.string.toast_passwordChanged, Toast.LENGTH_SHORT).show();
            finish();
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through the back dispatcher, so it takes the same path as a system back
            // press.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
