/*
 * Adds a fixed gap beside RecyclerView items. With orientation 0, the gap goes only below items
 * that are LastItemView. With any other orientation, it goes on the trailing horizontal side of
 * every item, which is the left side in right-to-left layouts.
 */
package app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.SharedUtils;
import app.view.LastItemView;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 0 selects the vertical rule that pads below. Any other value selects the horizontal rule.
     */
    public final int orientation;
    public final int spacing;

    public SpacingItemDecoration(int spacing, int orientation){
        super();
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Context context;
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        switch(this.orientation) {
            case 0: {
                // Other items get no offset in this mode, so the gap appears only under
                // LastItemView rows.
                if(view instanceof LastItemView) {
                    outRect.bottom = this.spacing;
                }
                break;
            }
            default: {
                context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // In a right-to-left layout the trailing side is the left, so the gap moves there
                // instead of the right.
                if(SharedUtils.getResourceHelper(context).isRtl()) {
                    outRect.left = this.spacing;
                }
                else {
                    outRect.right = this.spacing;
                }
            }
        }
    }
}
