package layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valmevel.torlatix.R;

/**
 * Binding for R.layout.layout_action_buttons, the app bar that the add and edit screens include:
 * a toolbar with the primary (save or edit) button at its end. appBar is the include's root.
 */
public final class ActionButtonsBinding {
  @NonNull public final AppBarLayout rootView;

  @NonNull public final AppBarLayout appBar;

  @NonNull public final MaterialToolbar toolbar;

  @NonNull public final MaterialButton btnPrimary;

  public ActionButtonsBinding(
      @NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton btnPrimary) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.btnPrimary = btnPrimary;
  }

  /**
   * Binds the included app bar, whose root is the AppBarLayout itself. The first view that is
   * not found is named in the exception.
   */
  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      id = R.id.btnPrimary;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary != null) {
        AppBarLayout appBar = (AppBarLayout) rootView;
        return new ActionButtonsBinding(appBar, appBar, toolbar, btnPrimary);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
