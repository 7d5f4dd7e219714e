/*
 * Gives typed access to the profile screen's views. inflate creates the layout unattached and
 * hands the root to bind, which delegates to the private constructor. That constructor casts the
 * root to CoordinatorLayout and then fetches each view by ID through BindingViews.require, which
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.valmevel.torlatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valmevel.torlatix.R;

/**
 * Binding for R.layout.activity_profile: the toolbar with its progress bar, and in container the avatar button, the e-mail, the name field and the save and delete-account buttons.
 */
public final class ActivityProfileBinding {
  @NonNull public final CoordinatorLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final LinearProgressIndicator progressIndicator;
  @NonNull public final LinearLayout container;
  @NonNull public final ImageButton btnAvatar;
  @NonNull public final MaterialTextView txtEmail;
  @NonNull public final TextInputLayout inputName;
  @NonNull public final TextInputEditText editName;
  @NonNull public final MaterialButton btnSave;
  @NonNull public final MaterialButton btnDeleteAccount;

  /**
   * The cast precedes the lookups, so a root that is not a CoordinatorLayout throws
   * ClassCastException before any view is checked. btnAvatar is an ImageButton and txtEmail a
   * MaterialTextView; a layout view of another type under those IDs fails with ClassCastException
   * rather than the missing-view message.
   */
  private ActivityProfileBinding(@NonNull View rootView) {
    this.rootView = (CoordinatorLayout) rootView;
    this.toolbar = BindingViews.require(rootView, R.id.toolbar);
    this.progressIndicator = BindingViews.require(rootView, R.id.progressIndicator);
    this.container = BindingViews.require(rootView, R.id.container);
    this.btnAvatar = BindingViews.require(rootView, R.id.btnAvatar);
    this.txtEmail = BindingViews.require(rootView, R.id.txtEmail);
    this.inputName = BindingViews.require(rootView, R.id.inputName);
    this.editName = BindingViews.require(rootView, R.id.editName);
    this.btnSave = BindingViews.require(rootView, R.id.btnSave);
    this.btnDeleteAccount = BindingViews.require(rootView, R.id.btnDeleteAccount);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Inflated with attachToRoot false; parent only gives layout parameters and the caller must
    // attach the root.
    return bind(inflater.inflate(R.layout.activity_profile, parent, false));
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    return new ActivityProfileBinding(rootView);
  }
}
