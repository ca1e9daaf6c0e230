/*
 * A RelativeLayout that toggles its checked flag on every click unless touch is locked, then
 * passes the click on to a listener set by outside code. The toggling listener is installed in the
 * constructor through super.setOnClickListener. The overridden setOnClickListener only stores the
 * outside listener, so the toggle always runs before it. The checked flag is shown as
 * state_checked through onCreateDrawableState.
 */
package com.dralanor.coffeeshop.view.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import util.BindingUtil;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class CheckableRelativeLayout extends RelativeLayout implements Checkable {
    private boolean checked;
    private boolean touchLocked;
    private OnClickListener clickListener;
    /**
     * Package-visible. LinkedHashSet keeps insertion order and holds each object once.
     */
    Set<Object> listeners = new LinkedHashSet<>();
    private boolean notifying = false;

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        // Passes defStyle 0, so XML inflation also goes through the constructor that installs the
        // click handler.
        this(context, attrs, 0);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls super directly, because this class's own setOnClickListener only stores a listener
        // and never installs it.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!touchLocked) {
                    toggle();
                }
                // The outside listener runs after the toggle, so inside it isChecked() already
                // returns the new value.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, new int[]{android.R.attr.state_checked});
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
        // A nested setChecked call made while notifying still stores the flag and redraws, but
        // does not start another round of notifications.
        if (notifying) {
            return;
        }
        notifying = true;
        Iterator<Object> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            BindingUtil.notifyListener(iterator.next());
            throw null;
        }
        notifying = false;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Keeps the internal toggling handler in place. Passing null only stops forwarding.
        this.clickListener = l;
    }

    public void setTouchLock(boolean touchLocked) {
        this.touchLocked = touchLocked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
