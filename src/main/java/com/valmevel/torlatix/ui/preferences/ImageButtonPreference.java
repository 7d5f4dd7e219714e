/*
 * A preference row whose layout holds a single icon button, with icon, content description,
 * enabled state, visibility and tint read from XML attributes and applied to the button each time
 * the row is bound. Its public fields can be changed in code, after which notifyChanged makes the
 * list rebind the row. Clicks on the button go to clickListener when one is set.
 */
package com.valmevel.torlatix.ui.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.Preference.OnPreferenceClickListener;

import com.valmevel.torlatix.R;

import util.AppUtils;

import views.IconButton;

import app.widget.StyleableAttrs;

public final class ImageButtonPreference extends Preference {
   public Drawable icon;
   public CharSequence contentDescription;
   public boolean enabled = true;
   public boolean visible = true;
   /**
    * Null means the button is drawn without a color filter.
    */
   public Integer tintColor;
   /**
    * When null, the button is made neither clickable nor focusable on bind.
    */
   public OnPreferenceClickListener clickListener;

   /**
    * Every constructor routes to readAttributes, passing 0 for the style arguments it does not
    * receive.
    */
   public ImageButtonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.readAttributes(context, attrs, defStyleAttr, defStyleRes);
   }

   public ImageButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr, 0);
      this.readAttributes(context, attrs, defStyleAttr, 0);
   }

   public ImageButtonPreference(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.readAttributes(context, attrs, 0, 0);
   }

   public ImageButtonPreference(Context context) {
      super(context, null);
      this.readAttributes(context, null, 0, 0);
   }

   public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      // The layout must contain a view with id button for onBindViewHolder to apply anything.
      setLayoutResource(R.layout.preference_image_button);
      TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.imageButtonPreference, defStyleAttr, defStyleRes);

      try {
         // Attributes are read by index within StyleableAttrs.imageButtonPreference: 1 icon, 0
         // description, 3 enabled, 4 visible and 2 tint color, with enabled and visible defaulting
         // to true.
         this.setIcon(array.getDrawable(1));
         this.setContentDescription(array.getString(0));
         this.enabled = array.getBoolean(3, true);
         this.notifyChanged();
         this.visible = array.getBoolean(4, true);
         this.notifyChanged();
         int color = array.getColor(2, 0);
         Integer tint;
         // A color of 0 stands for no tint, and a row declared disabled also gets no tint; e.g.
         // enabled false with a set color leaves tintColor null even if enabled is later set back
         // to true.
         if (color != 0 && this.enabled) {
            tint = color;
         } else {
            tint = null;
         }

         this.tintColor = tint;
         this.notifyChanged();
      } finally {
         // The finally block recycles the TypedArray even when a read throws.
         array.recycle();
      }
   }

   public final void setContentDescription(String description) {
      this.contentDescription = description;
      this.notifyChanged();
   }

   public final void setIcon(Drawable drawable) {
      this.icon = drawable;
      this.notifyChanged();
   }

   @Override
   public final void onBindViewHolder(PreferenceViewHolder holder) {
      super.onBindViewHolder(holder);
      View view = holder.findViewById(R.id.button);
      IconButton button = null;
      if (view instanceof IconButton) {
         button = (IconButton) view;
      }

      if (button != null) {
         button.setImageDrawable(this.icon);
         button.setContentDescription(this.contentDescription);
         boolean buttonEnabled = true;
         // The button is enabled only if both this row's own enabled field and the Preference
         // enabled state are true.
         if (!this.enabled || !this.isEnabled()) {
            buttonEnabled = false;
         }

         button.setEnabled(buttonEnabled);
         int visibility;
         if (this.visible) {
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button takes no space in the
            // row.
            visibility = 0;
         } else {
            visibility = 8;
         }

         button.setVisibility(visibility);
         Number tint = this.tintColor;
         // A disabled button drops its tint and has any earlier color filter cleared, since bound
         // views can be reused.
         if (!this.enabled || !this.isEnabled()) {
            tint = null;
         }

         if (tint != null) {
            button.setColorFilter(tint.intValue());
            tint.intValue();
         } else {
            button.clearColorFilter();
         }

         // The tooltip repeats the content description set just above.
         AppUtils.setTooltipTextCompat(button, button.getContentDescription());
         if (this.clickListener == null) {
            button.setOnClickListener(null);
            button.setClickable(false);
            button.setFocusable(false);
         } else {
            // The lambda reads clickListener at click time and passes this preference as the
            // clicked one.
            button.setOnClickListener(clicked -> this.clickListener.onPreferenceClick(this));
            button.setClickable(true);
            button.setFocusable(true);
         }

      }
   }

   /** Public, so that the notification fragments can redraw the row after setting its fields. */
   @Override
   public void notifyChanged() {
      super.notifyChanged();
   }
}
