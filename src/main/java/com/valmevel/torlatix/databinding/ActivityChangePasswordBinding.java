/*
 * Gives typed access to the change-password screen's views. inflate builds the layout and passes
 * its root to bind, which only calls the private constructor. The constructor casts the root and
 * fills each field through BindingViews.require, so the first view missing from the layout aborts
 * construction with a NullPointerException naming it.
 */
package com.valmevel.torlatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valmevel.torlatix.R;

/**
 * Binding for R.layout.activity_change_password: the toolbar with its progress bar, and in container the current and new password fields and the change button.
 */
public final class ActivityChangePasswordBinding {
  @NonNull public final CoordinatorLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final LinearProgressIndicator progressIndicator;
  @NonNull public final LinearLayout container;
  @NonNull public final TextInputLayout inputCurrentPassword;
  @NonNull public final TextInputEditText editCurrentPassword;
  @NonNull public final TextInputLayout inputNewPassword;
  @NonNull public final TextInputEditText editNewPassword;
  @NonNull public final MaterialButton btnChangePassword;

  /**
   * The root cast runs before any lookup, so a wrong root type fails with ClassCastException
   * before missing views are checked. A view found under an ID but of another type than its field
   * also throws ClassCastException at the assignment, because require's result type comes from the
   * field.
   */
  private ActivityChangePasswordBinding(@NonNull View rootView) {
    this.rootView = (CoordinatorLayout) rootView;
    this.toolbar = BindingViews.require(rootView, R.id.toolbar);
    this.progressIndicator = BindingViews.require(rootView, R.id.progressIndicator);
    this.container = BindingViews.require(rootView, R.id.container);
    this.inputCurrentPassword = BindingViews.require(rootView, R.id.inputCurrentPassword);
    this.editCurrentPassword = BindingViews.require(rootView, R.id.editCurrentPassword);
    this.inputNewPassword = BindingViews.require(rootView, R.id.inputNewPassword);
    this.editNewPassword = BindingViews.require(rootView, R.id.editNewPassword);
    this.btnChangePassword = BindingViews.require(rootView, R.id.btnChangePassword);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false: parent only supplies layout parameters and the caller attaches the
    // root.
    return bind(inflater.inflate(R.layout.activity_change_password, parent, false));
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    return new ActivityChangePasswordBinding(rootView);
  }
}
