/*
 * Collects the views of a CoordinatorLayout scaffold: a nested ActionButtonsBinding, a bottom app
 * bar with two image buttons, a navigation rail, two frame layouts, dividers and a spacer, and a
 * logo, letter icon, avatar and badge image. Only references are kept; the constructor performs no
 * lookups.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigationrail.NavigationRailView;

import layouts.ActionButtonsBinding;

public final class MainScaffoldBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final ActionButtonsBinding includedBinding;

  @NonNull public final BottomAppBar bottomBar;

  @NonNull public final ImageButton primaryButton;

  @NonNull public final ImageButton secondaryButton;

  /**
   * frame and container are both FrameLayout, and dividerTop, dividerBottom and spacer are plain
   * Views, so only argument position tells these apart.
   */
  @NonNull public final FrameLayout frame;

  @NonNull public final View dividerTop;

  @NonNull public final View dividerBottom;

  /**
   * A second CoordinatorLayout separate from rootView; the two parameters share a type, so passing
   * them in the wrong order would compile.
   */
  @NonNull public final CoordinatorLayout content;

  @NonNull public final View spacer;

  @NonNull public final FrameLayout container;

  @NonNull public final ImageView logoImage;

  /**
   * A MaterialLetterIcon kept alongside avatarImage as a separate view; this class holds both
   * whichever one is shown.
   */
  @NonNull public final MaterialLetterIcon initialsIcon;

  @NonNull public final ImageView avatarImage;

  @NonNull public final ImageView badgeImage;

  @NonNull public final NavigationRailView navigationRail;

  public MainScaffoldBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ActionButtonsBinding includedBinding,
      @NonNull BottomAppBar bottomBar,
      @NonNull ImageButton primaryButton,
      @NonNull ImageButton secondaryButton,
      @NonNull FrameLayout frame,
      @NonNull View dividerTop,
      @NonNull View dividerBottom,
      @NonNull CoordinatorLayout content,
      @NonNull View spacer,
      @NonNull FrameLayout container,
      @NonNull ImageView logoImage,
      @NonNull MaterialLetterIcon initialsIcon,
      @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage,
      @NonNull NavigationRailView navigationRail) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.bottomBar = bottomBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.frame = frame;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.content = content;
    this.spacer = spacer;
    this.container = container;
    this.logoImage = logoImage;
    this.initialsIcon = initialsIcon;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.navigationRail = navigationRail;
  }
}
