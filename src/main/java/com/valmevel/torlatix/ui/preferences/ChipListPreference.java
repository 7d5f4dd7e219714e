/*
 * Preference row that shows a ChipGroup with one Chip per label. The labels default to an empty
 * array and are replaced by the text array of the first styleable attribute when it is set. Each
 * bind clears the group and rebuilds the chips, giving each one a ClickHandler built with this
 * preference and the chip's zero-based position.
 */
package com.valmevel.torlatix.ui.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.f_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valmevel.torlatix.R;

import app.preferences.support.ClickHandler;

import app.widget.StyleableAttrs;

public final class ChipListPreference extends Preference {

    public f_2 chipListener;
    public CharSequence[] chipLabels;

    public ChipListPreference(Context context) {
        this(context, (AttributeSet) null);
    }
    
    public ChipListPreference(Context context,AttributeSet attributeSet){
        super(context,attributeSet);
        // Starting with an empty array lets binding work when the attribute is absent.
        chipLabels = new CharSequence[0];

        this.init(context, attributeSet);
    }
    
    public final void init(Context context, AttributeSet attrs) {

        setLayoutResource(R.layout.preference_chip_list);
        TypedArray attrArray = context.obtainStyledAttributes(attrs, StyleableAttrs.chipListPreference, 0 , 0);

        try {

            // The default is overwritten only when the attribute has a value; otherwise the empty
            // array stays.
            if(attrArray.hasValue(0)){
                CharSequence[] textArray = attrArray.getTextArray(0);
                chipLabels = textArray;
                notifyChanged();

            }

        }finally {
            attrArray.recycle();
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View itemView = holder.itemView;
        // The row is unclickable so taps reach only the chips.
        itemView.setClickable(false);

        View view = holder.findViewById(R.id.chipGroup);
        ChipGroup chipGroup = view instanceof ChipGroup ? (ChipGroup)view : null;


        if(chipGroup == null)
            return;


        // Bound views can be reused, so the old chips are removed first; without this each rebind
        // would append another full set.
        chipGroup.removeAllViews();
        int labelIndex = 0;
        CharSequence[] charSequenceArr=chipLabels;
        
        for(CharSequence label : charSequenceArr){
            Chip chip = new Chip(chipGroup.getContext(),null);
            chip.setText(label);
            // labelIndex counts from 0 in array order, so each chip's position equals its index in
            // chipLabels.
            chip.setOnClickListener(new ClickHandler(this,labelIndex,0));
            chipGroup.addView((View)chip);
            labelIndex++;
        }
    }

    /** Public, so that the fragment building the rows can redraw one after setting its fields. */
    @Override
    public void notifyChanged() {
        super.notifyChanged();
    }
}
