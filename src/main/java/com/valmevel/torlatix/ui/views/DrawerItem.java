/*
 * Builds a clickable navigation-drawer row in code: a leading icon, a vertical column holding a
 * title and an optional hint, and a trailing spinner, then fills them from XML attributes. The
 * constructor creates and lays out every child before reading attributes, so the setters it calls
 * can act on the public child fields, and callers use the same setters later. Selection recolours
 * the icon and title from theme attributes, an absent hint collapses its view, and the loading
 * flag shows or hides the spinner.
 */
package com.valmevel.torlatix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.SharedUtils;
import app.data.ResourceHelper;
import app.widget.StyleableAttrs;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

public final class DrawerItem extends LinearLayout
{
    public final MaterialTextView titleView;
    public final MaterialTextView hintView;
    public final AppCompatImageView icon;
    public final ProgressBar progressIndicator;
    public final LinearLayout container;

    public DrawerItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        final ResourceHelper helper = SharedUtils.getResourceHelper(context);

        // Setup child of this drawer item
        // Child 1: icon
        this.icon = new AppCompatImageView(context);
        this.icon.setId(R.id.imgDrawable);
        // -2 is LayoutParams.WRAP_CONTENT; the end margin separates the icon from the text column.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -2);
        iconParams.setMarginEnd(helper.dpToPixels(24));

        // Child 2: title
        this.titleView = new MaterialTextView(context, null);
        this.titleView.setId(R.id.txtText);
        this.titleView.setAlpha(0.95f);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);

        // Child 3: hint/description
        this.hintView = new MaterialTextView(context, null);
        this.hintView.setId(R.id.txtHint);
        this.hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        this.hintView.setTextColor(helper.getThemeColor(R.color.colorSubtitle));
        this.hintView.setAlpha(0.95f);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(-2, -2);
        hintParams.topMargin = helper.dpToPixels(4);

        // Child 4: loading
        this.progressIndicator = new ProgressBar(context, null, android.R.attr.progressBarStyle);
        this.progressIndicator.setId(R.id.progressBar);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(helper.dpToPixels(22), helper.dpToPixels(22));
        progressParams.setMarginStart(helper.dpToPixels(4));
        // The negative end margin pulls the spinner 4dp into the row's end padding, and
        // setClipToPadding(false) below keeps that overhang from being clipped.
        progressParams.setMarginEnd(-helper.dpToPixels(4));

        // Container layout for text
        this.container = new LinearLayout(context);
        this.container.setId(R.id.container);
        this.container.setOrientation(LinearLayout.VERTICAL);

        this.container.addView(this.titleView, textParams);
        this.container.addView(this.hintView, hintParams);

        // Zero width with weight 1 makes the text column take all width left after the icon and
        // spinner, which keeps the spinner at the end edge.
        LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(0, -2, 1f);

        int padding = helper.dpToPixels(10);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.sl_drawer_item);
        addView(this.icon, iconParams);
        addView(this.container, layParams);
        addView(this.progressIndicator, progressParams);
        setClipToPadding(false);
        setClickable(true);

        // Attributes are applied only after every child exists, because each setter writes to a
        // child field.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.DRAWER_ITEM, 0, 0);

        try
        {
            // Indexes into StyleableAttrs.DRAWER_ITEM as used here: 2 icon resource, 0 title, 1
            // hint, 6 selected, 5 loading; a missing icon yields 0, which setDrawable replaces
            // with the blank drawable.
            int d = ta.getResourceId(2, 0);
            setDrawable(d);
            setText(ta.getString(0));
            setHint(ta.getString(1));
            setSelected(ta.getBoolean(6, false));
            setLoading(ta.getBoolean(5, false));
        }
        finally
        {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            ta.recycle();
        }
    }

    public final void setText(CharSequence text)
    {
        TextView.BufferType bufferType = TextView.BufferType.NORMAL;
        MaterialTextView titleView = this.titleView;

        titleView.setText(text, bufferType);
    }

    public final void setDrawable(int resId)
    {
        AppCompatImageView icon = this.icon;

        // A resource id of 0 means no icon, so R.drawable.ic_blank is shown in its place.
        icon.setImageResource(resId == 0 ? R.drawable.ic_blank : resId);
    }

    public final void setText(int text)
    {
        MaterialTextView titleView = this.titleView;

        titleView.setText(text);
    }

    public final void setDrawable(Drawable drawable)
    {
        if(drawable == null) {
            AppCompatImageView icon = this.icon;

            icon.setImageResource(R.drawable.ic_blank);
        }
        else {
            AppCompatImageView icon = this.icon;

            icon.setImageDrawable(drawable);
        }
    }

    public final void setHint(CharSequence text)
    {
        TextView.BufferType bufferType = TextView.BufferType.NORMAL;
        TextView hintView = this.hintView;

        hintView.setText(text, bufferType);
        // The text is read back instead of testing the argument, so the stored value decides: a
        // null or empty hint sets GONE, which removes it from layout and leaves only the title in
        // the column.
        CharSequence hintText = hintView.getText();
        hintView.setVisibility(!(hintText == null || hintText.length() == 0) ? VISIBLE : GONE);
    }

    public final void setHint(int text)
    {
        MaterialTextView hintView = this.hintView;

        hintView.setText(text);
        CharSequence hintText = hintView.getText();
        hintView.setVisibility(!(hintText == null || hintText.length() == 0) ? VISIBLE : GONE);
    }

    @Override
    public void setSelected(boolean selected)
    {
        // Selected rows tint both icon and title with colorPrimary; unselected rows drop the icon
        // filter and set the title to colorOnSurface, so toggling back undoes the tint.
        super.setSelected(selected);

        if(selected) {
            final int color = SharedUtils.getResourceHelper(getContext()).getThemeColor(R.attr.colorPrimary);

            ImageView icon = this.icon;
            icon.setColorFilter(color);

            TextView titleView = this.titleView;
            titleView.setTextColor(color);
        }
        else {
            final int color = SharedUtils.getResourceHelper(getContext()).getThemeColor(R.attr.colorOnSurface);

            ImageView icon = this.icon;
            icon.clearColorFilter();

            TextView titleView = this.titleView;

            titleView.setTextColor(color);
        }
    }

    public final void setLoading(boolean loading)
    {
        View progressBar = this.progressIndicator;

        // GONE rather than INVISIBLE, so a hidden spinner gives its width back to the text column.
        progressBar.setVisibility(loading ? VISIBLE : GONE);
    }
}
