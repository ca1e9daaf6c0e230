/*
 * Linear layout that fades while pressed; its AutoAlphaDelegate, configured from layout
 * attributes, is set as the touch listener on attach and can be switched off through
 * setAutoAlphaEnabled.
 */
package com.dralanor.coffeeshop.view.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoAlphaLinearLayout extends LinearLayout {

    private AutoAlphaDelegate delegate;

    public AutoAlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    private void initDelegate(AttributeSet attrs) {
        delegate = new AutoAlphaDelegate(getContext(), attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setOnTouchListener(delegate);
    }

    /**
     * While disabled, touches leave the alpha unchanged.
     */
    public void setAutoAlphaEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }
}
