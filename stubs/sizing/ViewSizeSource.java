// Stand-in for coil's ViewSizeResolver (coil.size): the view whose laid-out size an image request
// waits for.
package sizing;

import android.view.View;

public final class ViewSizeSource {
    public final View view;

    public ViewSizeSource(View view) {
        this.view = view;
    }
}
