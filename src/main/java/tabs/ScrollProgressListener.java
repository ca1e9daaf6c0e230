package tabs;

/**
 * A tab's header that follows the pager while the user swipes: the progress is the share of the
 * swipe away from the tab's page, 0 while the page is shown.
 */
public interface ScrollProgressListener {
    void setScrollProgress(float progress);
}
