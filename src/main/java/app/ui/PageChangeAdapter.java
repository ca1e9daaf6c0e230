/*
 * Gives ViewPager listeners an empty onPageScrolled, so subclasses implement only the other
 * callbacks.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public abstract class PageChangeAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

}
