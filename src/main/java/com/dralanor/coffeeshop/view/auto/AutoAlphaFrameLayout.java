/*
 * Frame layout that fades while pressed, through an AutoAlphaDelegate that is built from its
 * layout attributes and installed as its touch listener when the view attaches to a window.
 */
package com.dralanor.coffeeshop.view.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoAlphaFrameLayout extends FrameLayout {

    private AutoAlphaDelegate delegate;

    public AutoAlphaFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    public AutoAlphaFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDelegate(attrs);
    }

    private void initDelegate(AttributeSet attrs) {
        delegate = new AutoAlphaDelegate(getContext(), attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so this replaces any touch listener set before attaching.
        setOnTouchListener(delegate);
    }

    public void setAutoAlphaEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }
}
