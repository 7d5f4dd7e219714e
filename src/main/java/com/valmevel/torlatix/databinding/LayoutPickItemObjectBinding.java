package com.valmevel.torlatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

/**
 * Binding for R.layout.layout_pick_item_object, the row of the pick lists (smart date picker,
 * element picker, attachment source): an icon, a title and a subtitle at the end. The adapters
 * name the icon and the title both by their ids (imgIcon, txtTitle) and as icon and title.
 */
public final class LayoutPickItemObjectBinding {
  @NonNull public final View root;
  @NonNull public final ImageView imgIcon;
  @NonNull public final MaterialTextView txtTitle;
  @NonNull public final MaterialTextView txtSubtitle;
  @NonNull public final ImageView icon;
  @NonNull public final MaterialTextView title;

  private LayoutPickItemObjectBinding(@NonNull View root) {
    this.root = root;
    this.imgIcon = BindingViews.require(root, R.id.imgIcon);
    this.txtTitle = BindingViews.require(root, R.id.txtTitle);
    this.txtSubtitle = BindingViews.require(root, R.id.txtSubtitle);
    this.icon = imgIcon;
    this.title = txtTitle;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPickItemObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pick_item_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LayoutPickItemObjectBinding(root);
  }
}
