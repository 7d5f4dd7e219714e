// Stand-in for the pre-draw listener of coil's ViewSizeResolver.size(): once the source's view has
// been laid out with a width and a height, it stops listening and hands the size on, once.
package sizing;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function2;

public final class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
    private final ViewSizeSource source;
    private final Function2<Integer, Integer, ?> onSize;
    private boolean delivered;

    public PreDrawSizeListener(ViewSizeSource source, Function2<Integer, Integer, ?> onSize) {
        this.source = source;
        this.onSize = onSize;
    }

    @Override
    public boolean onPreDraw() {
        View view = source.view;
        int width = view.getWidth();
        int height = view.getHeight();
        if (width > 0 && height > 0) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            }
            if (!delivered) {
                delivered = true;
                onSize.invoke(width, height);
            }
        }
        return true;
    }
}
