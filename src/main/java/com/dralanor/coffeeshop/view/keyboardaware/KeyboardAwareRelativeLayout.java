/*
 * A RelativeLayout that gives a KeyboardAwareHelper its pre-IME key events and measure passes so
 * it can track whether the soft keyboard is shown. Both constructors call init, so the helper
 * exists before any event or measure. setKeyboardStateListener passes the listener through to the
 * helper.
 */
package com.dralanor.coffeeshop.view.keyboardaware;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import keyboard.KeyboardStateListener;

public class KeyboardAwareRelativeLayout extends RelativeLayout {
    private KeyboardAwareHelper keyboardHelper;

    public KeyboardAwareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyboardAwareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        keyboardHelper = new KeyboardAwareHelper(this);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Seeing Back before the input method does lets the helper clear its keyboard flag. Normal
        // dispatch then continues.
        keyboardHelper.handleKeyEvent(event);
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Placed before super.onMeasure, so the helper compares the new height spec with the
        // height from the previous layout.
        keyboardHelper.handleMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setKeyboardStateListener(KeyboardStateListener listener) {
        keyboardHelper.setStateListener(listener);
    }
}
