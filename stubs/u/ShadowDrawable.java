// Stand-in for the minified library type u.ShadowDrawable: a card's rounded background with a
// shadow, whose size and insets app.core.SharedUtils.setMaxElevation sets. It fills its bounds,
// less the shadow padding, with a rounded rectangle of its color.
package u;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShadowDrawable extends Drawable {
    public float padding;
    public float radius;
    public boolean insetForPadding;
    public boolean insetForRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cardBounds = new RectF();

    /** Recomputes the card's area inside the shadow from bounds, or from the current ones. */
    public void updateBounds(Rect bounds) {
        Rect source = bounds != null ? bounds : getBounds();
        float horizontal = insetForPadding ? ShadowPadding.calculateHorizontalPadding(padding, radius, insetForRadius) : 0f;
        float vertical = insetForPadding ? ShadowPadding.calculateVerticalPadding(padding, radius, insetForRadius) : 0f;
        cardBounds.set(source.left + horizontal, source.top + vertical, source.right - horizontal, source.bottom - vertical);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(cardBounds, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
