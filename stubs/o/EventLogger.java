// Stand-in for the minified library type o.EventLogger: the card view delegate that
// app.core.SharedUtils.setMaxElevation works on: the card (a u.CardFrame), its background (a
// u.ShadowDrawable) and the padding the shadow takes.
package o;

import u.CardFrame;

public class EventLogger {
    public Object background;
    public Object cardView;

    public boolean getPreventCornerOverlap() {
        return ((CardFrame) cardView).preventCornerOverlap;
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        ((CardFrame) cardView).shadowPadding.set(left, top, right, bottom);
    }
}
