/*
 * An ImageButton that keeps its own checked flag and shows it through the drawable state, so a
 * state-list image or background can switch on checked. toggle and setChecked store the flag and
 * call refreshDrawableState. The platform then calls onCreateDrawableState, which adds
 * state_checked while the flag is set. Once inflation finishes, clicks toggle the flag unless
 * setTouchLock(true) was called.
 */
package com.dralanor.coffeeshop.view.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton implements Checkable {

    public interface OnCheckedChangeListener {
    }

    private boolean checked;
    private boolean touchLocked;
    private boolean notifying = false;

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slot gives mergeDrawableStates room to add state_checked after the states the
        // parent class fills in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, new int[]{android.R.attr.state_checked});
        }
        return drawableState;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set only after XML inflation. A view built in code gets no toggling listener, and a
        // later setOnClickListener replaces this one.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!touchLocked) {
                    toggle();
                }
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Causes onCreateDrawableState to run again, so the drawn state matches the flag that was
        // just stored.
        refreshDrawableState();
        if (notifying) {
            return;
        }
        notifying = false;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
    }

    public void setTouchLock(boolean touchLocked) {
        this.touchLocked = touchLocked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
