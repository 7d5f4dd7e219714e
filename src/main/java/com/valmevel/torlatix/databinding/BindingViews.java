package com.valmevel.torlatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * Lookup shared by the bindings of the sign-in, profile, grading-system and welcome screens: a
 * view that is missing from the layout names itself in the exception.
 */
final class BindingViews {
  private BindingViews() {
  }

  @NonNull
  static <T extends View> T require(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
