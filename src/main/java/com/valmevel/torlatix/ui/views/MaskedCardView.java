/*
 * Material card whose own drawing is clipped to the outline of its shape appearance. onSizeChanged
 * rebuilds the clip path for the new size, and onDraw applies that path before the card draws
 * itself.
 */
package com.valmevel.torlatix.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.ShapeAppearancePathProvider;

public class MaskedCardView extends MaterialCardView
{
    public final ShapeAppearancePathProvider maskBuilder = new ShapeAppearancePathProvider();
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF(0, 0, 0, 0);

    public MaskedCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH)
    {
        bounds.right = w;
        bounds.bottom = h;
        // Interpolation 1 uses the full shape; bounds stays anchored at the origin, so only its
        // right and bottom edges change.
        maskBuilder.calculatePath(getShapeAppearanceModel(), 1F, bounds, null, clipPath);

        super.onSizeChanged(w, h, oldW, oldH);
    }
}
