/*
 * Gives typed access to the account-creation screen's views. inflate inflates the layout without
 * attaching it and passes the root to bind, which just calls the private constructor. There the
 * root is cast to CoordinatorLayout and each field is resolved by ID through BindingViews.require,
 * so construction stops at the first view the layout lacks.
 */
package com.valmevel.torlatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valmevel.torlatix.R;

/**
 * Binding for R.layout.activity_register: the toolbar with its progress bar, and the name,
 * e-mail and password fields with the create-account button in registerContainer.
 */
public final class ActivityRegisterBinding {
  @NonNull public final CoordinatorLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final LinearProgressIndicator progressIndicator;
  @NonNull public final LinearLayout registerContainer;
  @NonNull public final TextInputLayout inputName;
  @NonNull public final TextInputEditText editName;
  @NonNull public final TextInputLayout inputEmail;
  @NonNull public final TextInputEditText editEmail;
  @NonNull public final TextInputLayout inputPassword;
  @NonNull public final TextInputEditText editPassword;
  @NonNull public final MaterialButton btnRegister;

  /**
   * Lookups run in field order and stop at the first missing ID, so the exception names only that
   * one. Example: if inputEmail and btnRegister are both gone, the message names inputEmail. A
   * view under one of these IDs whose type differs from its field fails with ClassCastException at
   * its assignment instead.
   */
  private ActivityRegisterBinding(@NonNull View rootView) {
    this.rootView = (CoordinatorLayout) rootView;
    this.toolbar = BindingViews.require(rootView, R.id.toolbar);
    this.progressIndicator = BindingViews.require(rootView, R.id.progressIndicator);
    this.registerContainer = BindingViews.require(rootView, R.id.registerContainer);
    this.inputName = BindingViews.require(rootView, R.id.inputName);
    this.editName = BindingViews.require(rootView, R.id.editName);
    this.inputEmail = BindingViews.require(rootView, R.id.inputEmail);
    this.editEmail = BindingViews.require(rootView, R.id.editEmail);
    this.inputPassword = BindingViews.require(rootView, R.id.inputPassword);
    this.editPassword = BindingViews.require(rootView, R.id.editPassword);
    this.btnRegister = BindingViews.require(rootView, R.id.btnRegister);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Because attachToRoot is false, parent only shapes layout parameters; the caller still has to
    // place the returned root.
    return bind(inflater.inflate(R.layout.activity_register, parent, false));
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    return new ActivityRegisterBinding(rootView);
  }
}
