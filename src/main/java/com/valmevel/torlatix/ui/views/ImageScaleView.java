/*
 * Image view that positions its drawable with its own matrix: it scales the image up just enough
 * to cover the view, never below 1, centres it horizontally and pins it to the top or bottom edge.
 * The alignment comes from the XML attribute in the constructor and is applied each time setFrame
 * assigns new bounds.
 */
package com.valmevel.torlatix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.widget.StyleableAttrs;

import util.ScaleAlignment;

public class ImageScaleView extends AppCompatImageView
{
    /**
     * Holds an element of ScaleAlignment.alignmentValues, not the attribute number; setFrame
     * converts it with alignmentValue. 1 is also the fallback when no element matches the
     * attribute.
     */
    public int alignment = 1;

    public ImageScaleView(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);

        if(attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.IMAGE_SCALE_VIEW, 0, 0);

            try
            {
                int alignmentValue = typedArray.getInteger(0, 0);
                int[] values = ScaleAlignment.alignmentValues(2);
                int _size =  values.length;
                int _ix = 0;
                int selected = 1;

                // Pick the alignment whose ordinal matches the attribute value
                while(_ix < _size)
                {
                    int element = values[_ix++];

                    if(ScaleAlignment.alignmentValue(element) == alignmentValue)
                    {
                        selected = element;
                        break;
                    }
                }

                this.alignment = selected;
            }
            finally
            {
                typedArray.recycle();
            }
        }
    }

    @Override
    public final boolean setFrame(int frameLeft, int frameTop, int frameRight, int frameBottom)
    {
        if(getDrawable() != null)
        {
            float frameWidth = (frameRight - frameLeft);
            float frameHeight = (frameBottom - frameTop);
            float drawableWidth = getDrawable().getIntrinsicWidth();
            float drawableHeight = getDrawable().getIntrinsicHeight();
            float scaleX = 1.0f;

            // Scale stays 1 unless the frame exceeds the drawable in some direction; then the
            // larger ratio makes both sides cover. Example: frame 200x100 and drawable 100x100
            // give max(2, 1) = 2, a 200x200 image.
            if(frameWidth > drawableWidth || frameHeight > drawableHeight)
                scaleX = Math.max(frameWidth/drawableWidth, frameHeight/drawableHeight);

            float scaledWidth = drawableWidth * scaleX;
            float scaledHeight = drawableHeight * scaleX;
            Matrix imgMatrix = getImageMatrix();
            imgMatrix.setScale(scaleX, scaleX, 0f, 0f);

            // Center horizontally, then align to the top (0) or bottom (1)
            switch(ScaleAlignment.alignmentValue(alignment))
            {
                case 0:
                    imgMatrix.postTranslate((frameWidth - scaledWidth)/2f, 0);
                    break;
                case 1:
                    // In that example bottom alignment translates by (0, 100 - 200) = -100,
                    // showing the lower half; top alignment leaves the overflow hanging below the
                    // frame.
                    imgMatrix.postTranslate((frameWidth - scaledWidth)/2f, (frameHeight - scaledHeight));
                    break;
            }

            setImageMatrix(imgMatrix);
        }

        return super.setFrame(frameLeft, frameTop, frameRight, frameBottom);
    }
}
