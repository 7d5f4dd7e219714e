/*
 * Holds the drawer header's views: the profile card, the avatar and initials images, and the name,
 * e-mail and sign-in texts. The constructor only stores its arguments. Because the include's root
 * is passed twice, rootView and container refer to the same ConstraintLayout. A change made
 * through one of them therefore shows through the other.
 */
package items;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.layout_drawer_user, the signed-in user header at the top of the drawer.
 * DrawerBinding looks the views up and passes the include's root twice: as rootView and as
 * container.
 */
public final class AssignmentItemBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialCardView containerProfile;

  @NonNull public final ImageView imgAvatar;

  @NonNull public final ImageView imgDisclose;

  /**
   * A letter-icon view from the material-letter-icon library, not a plain ImageView.
   */
  @NonNull public final MaterialLetterIcon imgInitials;

  @NonNull public final ImageView imgNoAvatar;

  @NonNull public final LinearLayout infoContainer;

  /**
   * The same object as rootView when DrawerBinding builds the binding, as described above.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final MaterialTextView txtEmail;

  @NonNull public final MaterialTextView txtLoginToSync;

  @NonNull public final MaterialTextView txtName;

  /**
   * Nothing is checked or looked up here. rootView and container share a type, as do the three
   * MaterialTextView parameters and three of the ImageView ones, so a misordered call still
   * compiles.
   */
  public AssignmentItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView containerProfile,
      @NonNull ImageView imgAvatar,
      @NonNull ImageView imgDisclose,
      @NonNull MaterialLetterIcon imgInitials,
      @NonNull ImageView imgNoAvatar,
      @NonNull LinearLayout infoContainer,
      @NonNull ConstraintLayout container,
      @NonNull MaterialTextView txtEmail,
      @NonNull MaterialTextView txtLoginToSync,
      @NonNull MaterialTextView txtName) {
    this.rootView = rootView;
    this.containerProfile = containerProfile;
    this.imgAvatar = imgAvatar;
    this.imgDisclose = imgDisclose;
    this.imgInitials = imgInitials;
    this.imgNoAvatar = imgNoAvatar;
    this.infoContainer = infoContainer;
    this.container = container;
    this.txtEmail = txtEmail;
    this.txtLoginToSync = txtLoginToSync;
    this.txtName = txtName;
  }
}
