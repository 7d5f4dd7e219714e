/*
 * Groups an action item's button, icon and label views as final fields; the constructor only
 * stores the three references it receives and looks nothing up.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

public final class ItemActionBinding {
  @NonNull
  public final ImageButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView label;

  public ItemActionBinding(@NonNull final ImageButton button, @NonNull final ImageView icon,
      @NonNull final MaterialTextView label) {
    this.button = button;
    this.icon = icon;
    this.label = label;
  }
}
