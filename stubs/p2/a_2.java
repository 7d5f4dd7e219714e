// Stand-in for the minified name p2.a_2: androidx.viewpager.widget.PagerAdapter over a fixed list
// of page views (getPages()), as the app's calendar pager uses it: b() is notifyDataSetChanged and
// a(container, page) is destroyItem.
package p2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class a_2 extends PagerAdapter {

    /** The page views, one per position. */
    public abstract List getPages();

    /** destroyItem: takes the page out of the container. */
    public abstract void a(ViewGroup container, GridLayout page);

    /** notifyDataSetChanged. */
    public void b() {
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        b();
    }

    @Override
    public int getCount() {
        return getPages().size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = (View) getPages().get(position);
        // The pager rotates its page list, so a page asked for may already be in the container.
        if (page.getParent() != container) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        a(container, (GridLayout) object);
    }

    /** The page's index in the rotated list, so that the pager follows a rotation. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = getPages().indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
