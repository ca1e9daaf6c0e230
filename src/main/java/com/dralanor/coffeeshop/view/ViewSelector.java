package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

import app.resources.StyleableAttrs;

/**
 * ViewAnimator that picks a child by predicate or id. It can show a configured initial child when
 * attached.
 */
public class ViewSelector extends ViewAnimator {

    private Integer initialViewId;
    private Integer displayedIndex;

    public ViewSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ViewSelector, 0, 0);
        // -1 means no initial view was configured.
        initialViewId = a.getResourceId(StyleableAttrs.ViewSelector_initialView, -1);
        // -1 means no child has been chosen since the last detach.
        displayedIndex = -1;
        a.recycle();
    }

    public static abstract class ViewMatcher {
        /**
         * Returns whether the specified view matches or not. This method is invoked to check the view at every position
         * in the collection.
         *
         * @param view the view at current position
         * @return true if the view matches, false otherwise
         */
        public abstract boolean matches(View view);

        /**
         * Returns an error message describing what the matcher is looking for in case it doesn't.
         *
         * @return the description of this matcher
         */
        public abstract String describe();
    }

    /**
     * Iterates over the children until the first view matching the predicate is found and shows it.
     *
     * @param matcher the condition to match
     */
    public void showMatchingChild(final ViewMatcher matcher) {
        // The first match wins. With no children, or no match, it throws with the matcher's
        // description.
        for (int index = 0; index < getChildCount(); ++index) {
            final View view = getChildAt(index);
            if (matcher.matches(view)) {
                setDisplayedChild(index);
                displayedIndex = index;
                return;
            }
        }

        throw new IllegalArgumentException(matcher.describe());
    }

    public void showViewWithId(final int id) {
        showMatchingChild(new ViewMatcher() {
            @Override
            public boolean matches(View currentView) {
                return currentView.getId() == id;
            }

            @Override
            public String describe() {
                return "No view found with id=" + id;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A choice made before attaching is applied now; otherwise the initial view is shown.
        if (displayedIndex != -1) {
            setDisplayedChild(displayedIndex);
        } else if (initialViewId != -1) {
            // Throws IllegalArgumentException if no child has that id at attach time.
            showViewWithId(initialViewId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // After a detach, the next attach shows the initial view again rather than the last
        // choice.
        displayedIndex = -1;
    }
}
