/*
 * Holds a CircularProgressIndicator, a LinearLayout container, five floating action buttons and
 * four text labels from a CoordinatorLayout-rooted layout, and the constructor only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class FabMenuBinding {
  public View rootView;

  @NonNull public final CircularProgressIndicator progress;

  @NonNull public final LinearLayout container;

  @NonNull public final FloatingActionButton fab1;

  @NonNull public final FloatingActionButton fab2;

  @NonNull public final FloatingActionButton fab3;

  @NonNull public final FloatingActionButton fab4;

  @NonNull public final FloatingActionButton fab5;

  /**
   * There are five buttons but four labels, and nothing here pairs a label with a button; any
   * pairing comes from whoever calls the constructor.
   */
  @NonNull public final MaterialTextView label1;

  @NonNull public final MaterialTextView label2;

  @NonNull public final MaterialTextView label3;

  @NonNull public final MaterialTextView label4;

  public FabMenuBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressIndicator progress,
      @NonNull LinearLayout container,
      @NonNull FloatingActionButton fab1,
      @NonNull FloatingActionButton fab2,
      @NonNull FloatingActionButton fab3,
      @NonNull FloatingActionButton fab4,
      @NonNull FloatingActionButton fab5,
      @NonNull MaterialTextView label1,
      @NonNull MaterialTextView label2,
      @NonNull MaterialTextView label3,
      @NonNull MaterialTextView label4) {
    this.rootView = rootView;
    this.progress = progress;
    this.container = container;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fab4 = fab4;
    this.fab5 = fab5;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
  }
}
