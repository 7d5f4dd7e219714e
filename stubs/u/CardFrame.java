// Stand-in for the minified library type u.CardFrame: the card view whose shadow the merged class
// app.core.SharedUtils.setMaxElevation updates (its compat-padding flag and content padding).
package u;

import android.graphics.Rect;

public class CardFrame {
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    public final Rect shadowPadding = new Rect();

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }
}
