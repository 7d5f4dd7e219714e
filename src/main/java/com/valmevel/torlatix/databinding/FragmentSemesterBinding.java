/*
 * Inflates the delete-account password dialog with no parent and keeps its root and two child
 * views. Each view is looked up once in the private constructor, and inflate is the only way to
 * get an instance.
 */
package com.valmevel.torlatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valmevel.torlatix.R;

/**
 * Binding for R.layout.dialog_password, the content of the delete-account dialog: a note
 * (txtDescription) and the password field (txtText).
 */
public final class FragmentSemesterBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final TextView txtDescription;
  @NonNull public final EditText txtText;

  private FragmentSemesterBinding(@NonNull View root) {
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    this.root = (LinearLayout) root;
    this.txtDescription = BindingViews.require(root, R.id.txtDescription);
    this.txtText = BindingViews.require(root, R.id.txtText);
  }

  @NonNull
  public static FragmentSemesterBinding inflate(@NonNull LayoutInflater inflater) {
    return new FragmentSemesterBinding(inflater.inflate(R.layout.dialog_password, null, false));
  }
}
