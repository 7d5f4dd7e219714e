/*
 * Keeps the typed e-mail and password in the activity's SemesterViewModel, which the fields write
 * into through text watchers and which outlives recreation. The view model's loading and message
 * LiveData drive the progress bar, the button states and one-shot toasts, and sign-in runs through
 * the view model. The register launcher is a field initializer, so it is registered while the
 * activity is constructed and before it starts, as registerForActivityResult requires.
 */
package com.valmevel.torlatix.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.databinding.ActivityLoginBinding;

import app.assignments.DialogClickHandler;
import app.auth.SemesterViewModel;
import app.lambdas.DispatchTask;
import app.tasks.RunnableDispatcher;
import app.ui.BaseActivity;

/**
 * Sign-in with e-mail and password, opened from the profile entry while signed out or anonymous.
 * It also sends password-reset mails and leads to account creation. A successful sign-in claims
 * the purchase made while anonymous and closes the screen with RESULT_OK.
 */
public final class LoginActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public static final int INIT_MARKER = 0;

    public ActivityLoginBinding binding;
    private SemesterViewModel viewModel;
    // A created account counts as a sign-in, so this screen closes with the same result.
    private final ActivityResultLauncher<Intent> registerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Any other result, such as a cancelled registration, leaves this screen open.
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            });

    @Override
    public String getScreenName() {
        return "Login";
    }

    public final SemesterViewModel getViewModel() {
        // Created on first use; ViewModelProvider scoped to this activity returns the same
        // instance after a configuration change, so typed values survive rotation.
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(this).get(SemesterViewModel.class);
        }
        return this.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityLoginBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.rootView);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The close icon stands in for the up arrow; pressing it goes through
            // onOptionsItemSelected like a back press.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close);
        }

        SemesterViewModel vm = getViewModel();
        // The fields are filled from the view model, so after recreation they show what was typed
        // before.
        bindField(binding.editEmail, binding.inputEmail, vm.frame_option_stringsValue);
        bindField(binding.editPassword, binding.inputPassword, vm.frame_pixel_valuesValue);

        vm.love_sports_girl.observe(this, loading -> {
            boolean isLoading = Boolean.TRUE.equals(loading);
            // INVISIBLE rather than GONE keeps the indicator's space, so the form does not shift
            // when loading starts or ends.
            binding.progressIndicator.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
            // All three buttons are disabled while a request runs, so a second tap cannot start
            // another.
            binding.btnLogin.setEnabled(!isLoading);
            binding.btnForgotPassword.setEnabled(!isLoading);
            binding.btnRegister.setEnabled(!isLoading);
        });
        vm.message.observe(this, message -> {
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                // Clearing the value stops a recreated screen from showing the same toast again;
                // the observer is then called with null and skips it.
                vm.message.setValue(null);
            }
        });

        binding.btnLogin.setOnClickListener(view -> onLoginClicked());
        binding.btnForgotPassword.setOnClickListener(view -> showResetPasswordDialog());
        binding.btnRegister.setOnClickListener(view -> registerLauncher.launch(new Intent(this, RegisterActivity.class)));

        // Kind 28 narrows the form to 480dp on wide screens once it has been measured.
        binding.loginContainer.post(new RunnableDispatcher(this, 28));
    }

    /** Fills the field from the view model and writes each edit back, clearing its error. */
    private static void bindField(EditText editText, TextInputLayout inputLayout, MutableLiveData<String> value) {
        // The text is set before the watcher is added, so filling the field neither writes back to
        // the value nor clears an error.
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

    /** Both fields are required; empty ones are marked and nothing is sent. */
    private void onLoginClicked() {
        SemesterViewModel vm = getViewModel();
        String email = vm.frame_option_stringsValue.getValue();
        String password = vm.frame_pixel_valuesValue.getValue();
        boolean valid = true;
        // The e-mail is trimmed for the check, so "  " counts as empty; the password is not
        // trimmed, so "  " passes as a password.
        if (email == null || email.trim().isEmpty()) {
            binding.inputEmail.setError(getString(R.string.error_emptyField));
            valid = false;
        }
        if (password == null || password.isEmpty()) {
            binding.inputPassword.setError(getString(R.string.error_emptyField));
            valid = false;
        }
        // Both checks run before returning, so both fields can show an error at once.
        if (!valid) {
            return;
        }
        // Only the stored value is trimmed; the field on screen keeps any spaces, because nothing
        // copies the value back into it.
        vm.frame_option_stringsValue.setValue(email.trim());
        // Task 4 claims the anonymous purchase, reports the sign-in and closes with RESULT_OK.
        vm.login(new DispatchTask(this, 4));
    }

    /** Asks for the address to send the reset mail to, starting from the one typed above. */
    private void showResetPasswordDialog() {
        View content = getLayoutInflater().inflate(R.layout.dialog_text_input, null, false);
        EditText editText = content.findViewById(R.id.editText);
        TextInputLayout inputLayout = content.findViewById(R.id.inputLayout);
        inputLayout.setHint(getString(R.string.hint_emailAddress));
        editText.setText(getViewModel().frame_option_stringsValue.getValue());
        // The positive handler gets the field itself rather than its text at this point; the
        // cancel button has no listener and only closes the dialog.
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.action_resetPassword)
                .setMessage(R.string.text_resetPasswordDescription)
                .setView(content)
                .setPositiveButton(R.string.action_sendResetMail, new DialogClickHandler(6, editText, this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treated like a system back press, so both take the same path.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
