/*
 * A LinearLayout that acts as a Checkable row. It holds a checked flag and exposes it as
 * state_checked, so backgrounds and children that duplicate the parent state can react to it.
 * setChecked and toggle store the flag and refresh the drawable state. After inflation, a click
 * toggles the flag unless touch is locked.
 */
package com.dralanor.coffeeshop.view.checkable;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {
    private boolean checked;
    private boolean touchLocked;
    private boolean notifying = false;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The annotation tells lint that this constructor needs Honeycomb, the API level at which
     * LinearLayout gained its three-argument constructor.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CheckableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One slot is reserved for state_checked so the merge below fits in the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, new int[]{android.R.attr.state_checked});
        }
        return drawableState;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Installed only after XML inflation. setTouchLock(true) turns clicks into no-ops, and a
        // later setOnClickListener replaces this toggle.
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
        // Rebuilds the drawable state. Children with duplicateParentState pick up the change
        // through the same refresh.
        refreshDrawableState();
    }

    public void setTouchLock(boolean touchLocked) {
        this.touchLocked = touchLocked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
