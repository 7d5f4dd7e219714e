/*
 * Holds the name, e-mail, avatar, loading, message and status values in a view model and mirrors
 * them onto the views through observers. Edits, avatar picks and the random choice write back into
 * that view model. Save trims the name and hands the view model a ProfileCallback, while deletion
 * runs through DeleteAccountDialog. A non-null status, for either outcome, shows a toast and
 * closes the screen. A back callback registered on the dispatcher consults isDirty, and the Up
 * button is routed through the same dispatcher.
 */
package com.valmevel.torlatix.ui.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.databinding.ActivityProfileBinding;

import account.DeleteAccountDialog;
import account.DeleteAccountListener;
import account.ProfileViewModel;
import app.assignments.DialogClickHandler;
import app.calendar.DispatchRunnable;
import picker.AvatarPickerFactory;
import app.dialogs.AvatarSelectionListener;
import app.dialogs.ConfirmDialogListener;
import app.listeners.ClickDispatcher;
import app.tasks.ProfileCallback;
import app.torlatix.models.Avatar;
import app.ui.BaseActivity;

/**
 * The signed-in account: its avatar and display name can be changed and saved, and the account
 * can be deleted after the password is confirmed. Leaving with unsaved changes asks first.
 */
public final class ProfileActivity extends BaseActivity implements DeleteAccountListener, AvatarSelectionListener, ConfirmDialogListener {
    public static final int INITIAL_VALUE = 0;

    public ActivityProfileBinding binding;
    private ProfileViewModel viewModel;

    @Override
    public String getScreenName() {
        return "Profile";
    }

    /**
     * Lazily fetched from the activity's ViewModelProvider, so the same instance survives a
     * configuration change.
     */
    public final ProfileViewModel getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        }
        return this.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityProfileBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.rootView);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close);
        }

        ProfileViewModel vm = getViewModel();
        // Filled before the watcher is attached, so the initial text is not written back into
        // displayName.
        binding.editName.setText(vm.displayName.getValue());
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                vm.displayName.setValue(s.toString());
                binding.inputName.setError(null);
            }
        });
        vm.email.observe(this, email -> binding.txtEmail.setText(email));
        vm.avatar.observe(this, this::showAvatar);
        // While loading, the save, delete and avatar buttons are all disabled so no second request
        // can start; null counts as not loading.
        vm.loading.observe(this, loading -> {
            boolean isLoading = Boolean.TRUE.equals(loading);
            binding.progressIndicator.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
            binding.btnSave.setEnabled(!isLoading);
            binding.btnDeleteAccount.setEnabled(!isLoading);
            binding.btnAvatar.setEnabled(!isLoading);
        });
        vm.message.observe(this, message -> {
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                // Reset to null so the toast is not repeated when LiveData redelivers the last
                // value to a new observer.
                vm.message.setValue(null);
            }
        });
        // A finished change is reported once and closes the screen.
        vm.status.observe(this, status -> {
            if (status == null) {
                return;
            }
            // Cleared before finishing so a redelivered status cannot show the toast twice.
            vm.status.setValue(null);
            // Any status other than ACCOUNT_DELETED is reported as a saved profile.
            Toast.makeText(this, status == ProfileCallback.ACCOUNT_DELETED ? R.string.toast_accountDeleted : R.string.toast_profileSaved,
                    Toast.LENGTH_SHORT).show();
            finish();
        });

        binding.btnAvatar.setOnClickListener(this::onAvatarClicked);
        binding.btnSave.setOnClickListener(view -> onSaveClicked());
        binding.btnDeleteAccount.setOnClickListener(view -> {
            // The tag lookup keeps a double tap, or a dialog restored after recreation, from
            // adding a second copy.
            if (getSupportFragmentManager().findFragmentByTag("DeleteAccountDialog") == null) {
                new DeleteAccountDialog().show(getSupportFragmentManager(), "DeleteAccountDialog");
            }
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getViewModel().isDirty()) {
                    // Kind 20 leaves the screen without saving.
                    new MaterialAlertDialogBuilder(ProfileActivity.this)
                            .setTitle(R.string.title_discardChanges)
                            .setMessage(R.string.text_discardChanges)
                            .setPositiveButton(R.string.action_discardChanges, new DialogClickHandler(20, ProfileActivity.this, this))
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                } else {
                    // Disabling this callback first lets the re-dispatched back press reach the
                    // default handling and close the screen, instead of coming back here.
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });

        // Kind 8 narrows the form to 480dp on wide screens once it has been measured.
        binding.container.post(new DispatchRunnable(this, 8));
    }

    private void showAvatar(Avatar avatar) {
        if (avatar != null) {
            // Each avatar carries its own drawable resource; with no avatar the empty placeholder
            // is shown.
            binding.btnAvatar.setImageResource(avatar.image);
        } else {
            binding.btnAvatar.setImageResource(R.drawable.ic_profile_avatar_empty);
        }
    }

    /**
     * Without an avatar the picker opens straight away; with one, a menu offers to change or
     * remove it.
     */
    private void onAvatarClicked(View anchor) {
        Avatar avatar = getViewModel().avatar.getValue();
        // A null avatar opens the picker with nothing preselected.
        if (avatar == null) {
            showAvatarPicker(null);
            return;
        }
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.getMenuInflater().inflate(R.menu.menu_avatar, popup.getMenu());
        // Kind 24 opens the picker for action_edit and removes the avatar for action_delete.
        ClickDispatcher menuListener = new ClickDispatcher(this, 24);
        popup.setOnMenuItemClickListener(menuListener::onMenuItemClick);
        popup.show();
    }

    private void showAvatarPicker(Avatar selected) {
        AvatarPickerFactory.create(selected).show(getSupportFragmentManager(), "AvatarPickerDialog");
    }

    private void onSaveClicked() {
        String name = getViewModel().displayName.getValue();
        // Blank or whitespace-only names stop here, with an error on the field.
        if (name == null || name.trim().isEmpty()) {
            binding.inputName.setError(getString(R.string.error_emptyField));
            return;
        }
        // The trimmed name is stored before saving, e.g. "  Ann " becomes "Ann", so the saved
        // value has no outer spaces.
        getViewModel().displayName.setValue(name.trim());
        getViewModel().save(new ProfileCallback(this, ProfileCallback.PROFILE_SAVED));
    }

    @Override
    public void onAvatarSelected(Avatar avatar) {
        // Setting the value redraws the button through the avatar observer.
        getViewModel().avatar.setValue(avatar);
    }

    @Override
    public void onClear() {
        // A null avatar makes showAvatar fall back to the empty placeholder.
        getViewModel().avatar.setValue(null);
    }

    /** The picker's random button: any avatar but the current one, and the picker closes. */
    @Override
    public void onConfirmed() {
        Avatar current = getViewModel().avatar.getValue();
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and remove
        // would throw on it.
        List<Avatar> choices = new ArrayList<>(Arrays.asList(Avatar.values()));
        // With no avatar set, remove(null) finds nothing and every avatar stays a choice; with,
        // say, five avatars and one current, the pick is among the other four.
        choices.remove(current);
        // The guard covers the case where only the current avatar existed, where nextInt(0) would
        // throw.
        if (!choices.isEmpty()) {
            getViewModel().avatar.setValue(choices.get(new Random().nextInt(choices.size())));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through the dispatcher, so the unsaved-changes check applies to it too.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
