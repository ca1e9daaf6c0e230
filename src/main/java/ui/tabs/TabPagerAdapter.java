/*
 * Adapts a list of TabItem to a ViewPager. The object returned for each page is the view that
 * TabItem.createView makes, so the pager adds and removes that view directly and matches pages
 * with an equality test.
 */
package ui.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends PagerAdapter {
    /**
     * Held by reference, so getCount follows later changes to the caller's list.
     */
    private List tabs;

    public TabPagerAdapter(List tabList) {
        super();
        Intrinsics.checkNotNullParameter(tabList, "tabList");
        this.tabs = tabList;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public String getPageTitle(int position) {
        return ((TabItem) tabs.get(position)).getTitle2();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public View instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // createView runs on every instantiation, so a page that is destroyed and brought back
        // gets a new view.
        View view = ((TabItem) tabs.get(position)).createView();
        container.addView(view);
        return view;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object any) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(any, "any");
        // any is the view that instantiateItem returned for this position.
        container.removeView((View) any);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return tabs.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object objectToTest) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(objectToTest, "objectToTest");
        // areEqual is a null-safe equals, which here matches a page view to its own key.
        return Intrinsics.areEqual(view, objectToTest);
    }
}
