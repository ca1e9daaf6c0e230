/*
 * Image view that fades while pressed; its alpha values are read from layout attributes into an
 * AutoAlphaDelegate, which becomes its touch listener when the view is attached.
 */
package com.dralanor.coffeeshop.view.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AutoAlphaImageView extends ImageView {

    private AutoAlphaDelegate delegate;

    public AutoAlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    public AutoAlphaImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDelegate(attrs);
    }

    private void initDelegate(AttributeSet attrs) {
        delegate = new AutoAlphaDelegate(getContext(), attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any touch listener set earlier is replaced here on each attach.
        setOnTouchListener(delegate);
    }
}
