/*
 * onPageSelected records the position and sets a pending flag. onPageScrollStateChanged reports
 * that position on the next idle state and clears the flag.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

// Reports the selected page only once the pager has come to rest.
public abstract class OnPageSettledListener extends PageChangeAdapter {

    private boolean hasPendingSettle;
    private int selectedPosition;

    public abstract void onPageSettled(int position);

    @Override
    public void onPageScrollStateChanged(int state) {
        // Example: selecting page 2 during a swipe sets the flag, so the idle that follows calls
        // onPageSettled(2) once. Later idles report nothing until another page is selected.
        if (state == ViewPager.SCROLL_STATE_IDLE && hasPendingSettle) {
            hasPendingSettle = false;
            onPageSettled(selectedPosition);
        }
    }

    @Override
    public void onPageSelected(int position) {
        hasPendingSettle = true;
        selectedPosition = position;
    }

}
