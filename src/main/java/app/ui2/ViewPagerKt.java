/*
 * Connects a tab layout to its pager: the pager gets an adapter built from the tab list, the tabs
 * follow the pager, and a TabSelectionListener built from the same list receives page changes.
 */
package app.ui2;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.databinding.TabPagerBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.tabs.TabPagerAdapter;
import ui.tabs.TabSelectionListener;

public abstract class ViewPagerKt {
    public static final void setupTabsWithPager(TabPagerBinding binding, List tabList) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(tabList, "tabList");
        ViewPager viewPager = binding.viewPager;
        viewPager.setAdapter(new TabPagerAdapter(tabList));
        binding.tabs.setupWithViewPager(viewPager);
        PagerAdapter it = viewPager.getAdapter();
        if (it != null) {
            // Setting the offscreen limit to the page count keeps every page alive once created;
            // values below 1 fall back to ViewPager's default of 1.
            viewPager.setOffscreenPageLimit(it.getCount());
        }
        viewPager.addOnPageChangeListener(new TabSelectionListener(tabList));
    }
}
