/*
 * Preference row whose layout holds a MaterialButton. The button label is read once from a
 * styleable attribute during construction. Each bind copies that label and the row's enabled state
 * onto the button and forwards taps on the button to buttonListener.
 */
package com.valmevel.torlatix.ui.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.google.android.material.button.MaterialButton;
import com.valmevel.torlatix.R;

import app.widget.StyleableAttrs;

public final class ButtonPreference extends Preference {

    /**
     * Assigned by the owning screen; it may stay null, and then taps on the button do nothing.
     */
    public Preference.OnPreferenceClickListener buttonListener;
    public CharSequence buttonText;

    public ButtonPreference(Context context) {
        this(context, (AttributeSet) null);
    }

    public ButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs, 0, 0);
    }

    public ButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ButtonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.init(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setLayoutResource(R.layout.preference_button);
        // Index 0 is the first attribute of StyleableAttrs.buttonPreference, and the finally block
        // recycles the array even if reading it throws.
        TypedArray arrTypedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.buttonPreference, defStyleAttr, defStyleRes);
        try {
            this.buttonText = arrTypedArray.getString(0);
            notifyChanged();
        }finally {
            arrTypedArray.recycle();
        }

    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View itemView = holder.itemView;
        // The row itself is made unclickable so only the button reacts to taps.
        itemView.setClickable(false);
        View view = holder.findViewById(R.id.button);
        MaterialButton securedBtn = (view instanceof MaterialButton) ? (MaterialButton) view : null;
        // If the layout has no MaterialButton under R.id.button, the row keeps only the base
        // binding.
        if (securedBtn == null) {
            return;
        }
        securedBtn.setText(this.buttonText);
        securedBtn.setEnabled(isEnabled());
        securedBtn.setOnClickListener(clicked -> {
            if (buttonListener != null) {
                buttonListener.onPreferenceClick(this);
            }
        });
    }
}
