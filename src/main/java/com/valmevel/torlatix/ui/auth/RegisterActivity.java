/*
 * Mirrors the sign-in screen for account creation: name, e-mail and password live in a
 * PurchaseViewModel, and text watchers write each field into its value. The view model's frame and
 * main_panel LiveData drive the progress bar, the register button and one-shot toasts. register is
 * called only once all three fields pass the checks here.
 */
package com.valmevel.torlatix.ui.auth;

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
import com.valmevel.torlatix.databinding.ActivityRegisterBinding;

import app.auth.PurchaseViewModel;
import app.lambdas.DispatchTask;
import app.tasks.RunnableDispatcher;
import app.ui.BaseActivity;

/**
 * Creates an e-mail account from the current anonymous one, so that its data and purchases stay
 * with it. A created account closes the screen with RESULT_OK.
 */
public final class RegisterActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    public ActivityRegisterBinding binding;
    /**
     * Created on first use by getViewModel and kept by ViewModelProvider across configuration
     * changes, so the typed values survive rotation.
     */
    private PurchaseViewModel viewModel;

    @Override
    public String getScreenName() {
        return "Register";
    }

    public final PurchaseViewModel getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(this).get(PurchaseViewModel.class);
        }
        return this.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityRegisterBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.rootView);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close);
        }

        PurchaseViewModel vm = getViewModel();
        // The name goes to resetRunnable, the e-mail to b_VALUE_SET_ID_STATEValue and the password
        // to background_colorValue; onRegisterClicked reads the same three.
        bindField(binding.editName, binding.inputName, vm.resetRunnable);
        bindField(binding.editEmail, binding.inputEmail, vm.b_VALUE_SET_ID_STATEValue);
        bindField(binding.editPassword, binding.inputPassword, vm.background_colorValue);

        vm.frame.observe(this, loading -> {
            boolean isLoading = Boolean.TRUE.equals(loading);
            // INVISIBLE keeps the indicator's space so the form does not move; the register button
            // is the only button to disable here.
            binding.progressIndicator.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
            binding.btnRegister.setEnabled(!isLoading);
        });
        vm.main_panel.observe(this, message -> {
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                // Reset to null so a recreated screen does not repeat the toast; the null call
                // that follows is skipped by the check above.
                vm.main_panel.setValue(null);
            }
        });

        // Taps while loading are blocked only by the disabled button; onRegisterClicked does not
        // check the loading state.
        binding.btnRegister.setOnClickListener(view -> onRegisterClicked());
        // Any kind without its own branch narrows this form to 480dp on wide screens.
        binding.registerContainer.post(new RunnableDispatcher(this, 3));
    }

    /** Fills the field from the view model and writes each edit back, clearing its error. */
    private static void bindField(EditText editText, TextInputLayout inputLayout, MutableLiveData<String> value) {
        // Set before the watcher is added, so the initial text neither writes back nor clears an
        // error.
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
                // Every keystroke stores the full text and drops the field's error, so an error
                // disappears as soon as the user edits that field.
                value.setValue(s.toString());
                inputLayout.setError(null);
            }
        });
    }

    /** Name, e-mail and a password of at least six characters are required. */
    private void onRegisterClicked() {
        PurchaseViewModel vm = getViewModel();
        String name = vm.resetRunnable.getValue();
        String email = vm.b_VALUE_SET_ID_STATEValue.getValue();
        String password = vm.background_colorValue.getValue();
        boolean valid = true;
        if (name == null || name.trim().isEmpty()) {
            binding.inputName.setError(getString(R.string.error_emptyField));
            valid = false;
        }
        if (email == null || email.trim().isEmpty()) {
            binding.inputEmail.setError(getString(R.string.error_emptyField));
            valid = false;
        }
        // Length is counted untrimmed: "12345" fails with the too-short error, while six spaces
        // pass.
        if (password == null || password.length() < 6) {
            binding.inputPassword.setError(getString(R.string.error_passwordTooShort));
            valid = false;
        }
        // Every check runs first, so all failing fields are marked in one tap.
        if (!valid) {
            return;
        }
        // Name and e-mail are stored trimmed while the fields on screen keep their spaces; the
        // password is stored exactly as typed.
        vm.resetRunnable.setValue(name.trim());
        vm.b_VALUE_SET_ID_STATEValue.setValue(email.trim());
        // Task 5 reports the sign-in and closes with RESULT_OK.
        vm.register(new DispatchTask(this, 5));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close icon and a back press share one path.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
