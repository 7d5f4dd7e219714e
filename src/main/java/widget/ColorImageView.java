package widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon of a calendar day cell (bookmark, exam star, event dot); the cell tints it with the
 * color of what it marks.
 */
public class ColorImageView extends AppCompatImageView {
    public ColorImageView(Context context) {
        super(context);
    }
}
