// Stand-in for the minified name p2.g_2: androidx.viewpager.widget.ViewPager, with the minified
// names that the app's pager calls handed on to ViewPager's own methods.
package p2;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class g_2 extends ViewPager {

    public g_2(Context context) {
        super(context);
    }

    /** addOnPageChangeListener. */
    public final void b(ViewPager.OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    /** setCurrentItem(item, smoothScroll). */
    public final void v(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }
}
