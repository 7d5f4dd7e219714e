/*
 * Holds a welcome step's root and four views looked up by id. inflate and bind both end in the
 * private constructor, so a freshly inflated view and an existing one are wired the same way.
 */
package com.valmevel.torlatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

/**
 * Binding for R.layout.fragment_welcome_step: the step's title and text, its action button and
 * the skip button.
 */
public final class FragmentWelcomeStepBinding {
  @NonNull public final View rootView;
  @NonNull public final MaterialTextView txtTitle;
  @NonNull public final MaterialTextView txtText;
  @NonNull public final MaterialButton btnAction;
  @NonNull public final MaterialButton btnSkip;

  private FragmentWelcomeStepBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.txtTitle = BindingViews.require(rootView, R.id.txtTitle);
    this.txtText = BindingViews.require(rootView, R.id.txtText);
    this.btnAction = BindingViews.require(rootView, R.id.btnAction);
    this.btnSkip = BindingViews.require(rootView, R.id.btnSkip);
  }

  @NonNull
  public static FragmentWelcomeStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent only supplies layout parameters; with attachToRoot false, the caller must add the
    // returned root itself.
    return bind(inflater.inflate(R.layout.fragment_welcome_step, parent, false));
  }

  /**
   * Gives a new binding on each call, so a view bound twice yields two objects over the same
   * children.
   */
  @NonNull
  public static FragmentWelcomeStepBinding bind(@NonNull View rootView) {
    return new FragmentWelcomeStepBinding(rootView);
  }
}
