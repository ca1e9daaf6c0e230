// Stand-in for the bottom-navigation library (com.aurelhubert:ahbottomnavigation), which no registry
// here serves: a row of tab labels (icon above title); a click selects the tab and tells the
// listener. Only the members the app calls.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {

    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private static final int ACTIVE_COLOR = Color.rgb(0xAF, 0x1E, 0x2D);
    private static final int INACTIVE_COLOR = Color.rgb(0x75, 0x75, 0x75);

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<TextView> itemViews = new ArrayList<>();
    private OnTabSelectedListener listener;
    private Typeface titleTypeface;
    private float activeTextSize;
    private float inactiveTextSize;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private int currentItem = 0;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // The app's subclass waits for onDraw; a layout draws only when this is off.
        setWillNotDraw(false);
    }

    public void addItem(AHBottomNavigationItem item) {
        final int position = items.size();
        items.add(item);
        TextView view = new TextView(getContext());
        view.setText(item.getTitle());
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(null, item.getDrawable(), null, null);
        view.setOnClickListener(v -> select(position, true));
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        itemViews.add(view);
        refresh();
    }

    public int getItemsCount() {
        return items.size();
    }

    public AHBottomNavigationItem getItem(int position) {
        return items.get(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects the tab without telling the listener (callers switch the content themselves). */
    public void setCurrentItem(int position) {
        select(position, false);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTitleTypeface(Typeface typeface) {
        titleTypeface = typeface;
        refresh();
    }

    /** Sizes in pixels of the selected and the other titles. */
    public void setTitleTextSize(float activeSize, float inactiveSize) {
        activeTextSize = activeSize;
        inactiveTextSize = inactiveSize;
        refresh();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        refresh();
    }

    /** Hiding the bar on scroll is not offered by this stand-in; the bar always shows. */
    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    private void select(int position, boolean fromUser) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        boolean wasSelected = position == currentItem;
        if (fromUser && listener != null && !listener.onTabSelected(position, wasSelected)) {
            return;
        }
        currentItem = position;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < itemViews.size(); i++) {
            TextView view = itemViews.get(i);
            boolean selected = i == currentItem;
            view.setSelected(selected);
            view.setTextColor(selected ? ACTIVE_COLOR : INACTIVE_COLOR);
            if (titleTypeface != null) {
                view.setTypeface(titleTypeface);
            }
            float size = selected ? activeTextSize : inactiveTextSize;
            if (size > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW
                    || (titleState == TitleState.SHOW_WHEN_ACTIVE && selected);
            view.setText(showTitle ? items.get(i).getTitle() : "");
        }
    }
}
