package u4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Replacement for the bottom drawer library's dialog (com.github.heyalex.bottomdrawer is not
 * served here), under the minified name the app's code uses, built on Material's
 * BottomSheetDialog: the content slides up from the bottom with the handle view {@code f.g}, when
 * one is set, drawn above it. {@code p} is the class's stability marker, which the app's code only
 * reads.
 */
public class a_2 extends BottomSheetDialog {
    public static final int p = 0;

    public final Parts f = new Parts();

    /** The drawer's parts that the app sets before the dialog shows. */
    public static final class Parts {
        public View g;
    }

    public a_2(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(withHandle(view));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(withHandle(view), params);
    }

    /** The content below the handle, which keeps its own layout params and top margin. */
    private View withHandle(View content) {
        View handle = f.g;
        if (handle == null || content == null) {
            return content;
        }
        FrameLayout frame = new FrameLayout(getContext());
        ViewGroup.LayoutParams handleParams = handle.getLayoutParams();
        int handleSpace = 0;
        if (handleParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) handleParams;
            handleSpace = lp.height + 2 * lp.topMargin;
        }
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = handleSpace;
        frame.addView(content, contentParams);
        if (handleParams != null) {
            frame.addView(handle, handleParams);
        } else {
            frame.addView(handle);
        }
        return frame;
    }
}
