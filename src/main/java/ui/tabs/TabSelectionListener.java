/*
 * Drives each tab's PageAnimator from ViewPager scroll events and tracks the selected position.
 * While scrolling, the tab at position gets progress equal to the offset and the next tab gets one
 * minus the offset. When the selected position changes while no drag is in progress, every other
 * tab is set to progress 1. Tabs without an animator are skipped.
 */
package ui.tabs;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener extends ViewPager.SimpleOnPageChangeListener {
    private final List tabs;
    private Integer selectedPosition;
    private boolean isScrolling;

    public TabSelectionListener(List tabList) {
        super();
        Intrinsics.checkNotNullParameter(tabList, "tabList");
        this.tabs = tabList;
        // SimpleOnPageChangeListener.onPageSelected does nothing, so selectedPosition stays null
        // until the first onPageScrolled call sets it.
        onPageSelected(0);
    }

    private final void dimOthers(int selectedTab) {
        int index = 0;
        for (Object item : tabs) {
            int nextIndex = index + 1;
            // Throws if the counter wraps past Integer.MAX_VALUE into negatives.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TabItem tab = (TabItem) item;
            if (index != selectedTab) {
                PageAnimator animator = tab.getPageAnimator();
                if (animator != null) {
                    animator.setProgress(1.0F);
                }
            }
            index = nextIndex;
        }
    }

    private final void updateSelection(int position) {
        Integer selection = selectedPosition;
        // The first onPageScrolled has already stored position, so that first call ends here with
        // no change. Later, a move from 0 to 1 while settling calls dimOthers(1).
        if (selection == null || selection.intValue() != position) {
            Number number = selectedPosition;
            if (number != null) {
                number.intValue();
                // During a drag the animators are left as scrolling set them, but the new position
                // is still recorded.
                if (!isScrolling) {
                    dimOthers(position);
                }
            }
            selectedPosition = position;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // ViewPager states: 0 is idle and clears the flag, 1 is dragging and sets it, and 2
        // (settling) leaves it as it is.
        if (state != 0) {
            if (state == 1) {
                isScrolling = true;
            }
        } else {
            isScrolling = false;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (selectedPosition == null) {
            selectedPosition = position;
        }
        List list = tabs;
        // position must be a valid tab index, or list.get throws.
        PageAnimator currentAnimator = ((TabItem) list.get(position)).getPageAnimator();
        if (currentAnimator != null) {
            currentAnimator.setProgress(positionOffset);
        }
        int index = position + 1;
        // The last tab has no right neighbour, so only its own animator is updated. For example,
        // position 2 with offset 0.25 sets tab 2 to 0.25 and tab 3 to 0.75.
        if (index < list.size()) {
            PageAnimator animator = ((TabItem) list.get(index)).getPageAnimator();
            if (animator != null) {
                animator.setProgress(1 - positionOffset);
            }
        }
        updateSelection(position);
    }
}
