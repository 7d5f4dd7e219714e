package pager;

/**
 * A view that holds calendar pagers and follows their paging: each pager hands its scroll state,
 * page selections and scroll offsets on to the containers attached to it.
 */
public interface CalendarContainer {
    /** The pager's scroll state changed (0 idle, 1 dragging, 2 settling). */
    void onScrollStateChanged(int state);

    /** The pager selected a page. */
    void onPageReset();

    /**
     * The pager scrolled: positionOffset is the fraction from page position towards the next
     * page, offsetPixels the same in pixels.
     */
    void onPageScrolled(float positionOffset, int position, int offsetPixels);
}
