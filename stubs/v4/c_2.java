package v4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replacement for the bottom drawer library's handle view (com.github.heyalex.bottomdrawer is not
 * served here), under the minified name the app's code uses: a rounded bar of thickness {@code e}
 * painted with {@code d}; {@code b} holds the view's bounds and {@code c} the bar.
 */
public class c_2 extends View {
    public RectF b;
    public RectF c;
    public Paint d;
    public float e;

    public c_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b == null || c == null || d == null) {
            return;
        }
        b.set(0f, 0f, getWidth(), getHeight());
        float top = b.centerY() - e / 2f;
        c.set(b.left, top, b.right, top + e);
        canvas.drawRoundRect(c, e / 2f, e / 2f, d);
    }
}
