/*
 * Inflates the pick-item layout and gathers typed references to its ConstraintLayout root and its
 * icon, subtitle and title children. inflate passes each child id to b2.e_2.h in turn. The first
 * null result ends the lookups with a NullPointerException naming that id; otherwise all three
 * children go to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

public final class PickItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  public PickItemBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView icon,
      @NonNull final MaterialTextView subtitle, @NonNull final MaterialTextView title) {
    this.root = root;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static PickItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    // With attachToRoot false the inflated view is not added to parent. A non-null parent only
    // supplies layout parameters, so the caller must attach the root itself.
    final View rootView = inflater.inflate(R.layout.layout_pick_item_object, parent, false);
    // The id of the last looked-up child names the missing view.
    int id;
    // A break jumps past the return to the error path, with id still naming the child that failed.
    missingId: {
      id = R.id.imgIcon;
      final ImageView icon = (ImageView) b2.e_2.h(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      final MaterialTextView subtitle = (MaterialTextView) b2.e_2.h(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      final MaterialTextView title = (MaterialTextView) b2.e_2.h(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PickItemBinding((ConstraintLayout) rootView, icon, subtitle, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
