/*
 * Tracks, for one container, whether the soft keyboard is taken to be shown. A measure pass whose
 * height spec is smaller than the container's current height sets the flag, and a Back key event
 * clears it. The host layouts call handleMeasure before their own measuring and handleKeyEvent
 * from pre-IME dispatch.
 */
package com.dralanor.coffeeshop.view.keyboardaware;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import keyboard.KeyboardStateListener;

public class KeyboardAwareHelper {
    private final ViewGroup container;
    private boolean keyboardShown;

    public KeyboardAwareHelper(ViewGroup container) {
        this.container = container;
    }

    public void handleKeyEvent(KeyEvent event) {
        // Any Back event clears the flag, whether it is a key down or a key up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (keyboardShown) {
                keyboardShown = false;
            }
        }
    }

    protected void handleMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measured height below the current height is taken as the keyboard showing
        final int oldHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // Example: container 1920 px tall, spec size 1100 sets the flag. A spec of 1920 leaves it
        // unchanged.
        if (container.getHeight() > oldHeight && !keyboardShown) {
            keyboardShown = true;
        }
    }

    public void setStateListener(KeyboardStateListener listener) {
    }
}
