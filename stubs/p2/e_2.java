// Stand-in for the minified name p2.e_2: androidx.viewpager.widget.ViewPager.OnPageChangeListener,
// whose methods the app implements as a(state), b() and c(offset, position, pixels).
package p2;

import androidx.viewpager.widget.ViewPager;

public interface e_2 extends ViewPager.OnPageChangeListener {

    /** onPageScrollStateChanged. */
    void a(int state);

    /** onPageSelected (the app does not read the position). */
    void b();

    /** onPageScrolled. */
    void c(float positionOffset, int position, int positionOffsetPixels);

    @Override
    default void onPageScrollStateChanged(int state) {
        a(state);
    }

    @Override
    default void onPageSelected(int position) {
        b();
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        c(positionOffset, position, positionOffsetPixels);
    }
}
