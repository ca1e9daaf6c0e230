/*
 * A TextView with a checked state that comes from its own flag or, when duplicateParentState is
 * enabled, from a Checkable parent. It can also show separate text for the checked and unchecked
 * states. The two texts are read from XML attributes in the constructors. getText picks one of
 * them from isChecked, and onCreateDrawableState writes that choice back with setText each time
 * the drawable state is rebuilt, so a state change in the parent also swaps the text. Clicks
 * toggle the flag only after setClickable(true).
 */
package com.dralanor.coffeeshop.view.checkable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import app.resources.StyleableAttrs;

public class CheckableTextView extends TextView implements Checkable {

    public interface OnCheckedChangeListener {
    }
    private CharSequence textChecked;
    private CharSequence textUnchecked;
    private boolean checked;
    private boolean notifying = false;

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CheckableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // An attribute that is absent yields null for that text. The TypedArray is recycled right
        // after reading, as the platform requires.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CheckableTextView);
        textChecked = a.getText(StyleableAttrs.CheckableTextView_textChecked);
        textUnchecked = a.getText(StyleableAttrs.CheckableTextView_textUnchecked);
        a.recycle();
        // The unchecked text is shown first because the own flag starts false.
        if (textUnchecked != null) {
            setText(textUnchecked);
        }
    }

    private boolean isParentChecked() {
        // Returns false when the view has no parent or the parent is not Checkable.
        if (getParent() != null && getParent() instanceof Checkable) {
            return ((Checkable) getParent()).isChecked();
        } else {
            return false;
        }
    }

    public void setCheckedState(boolean checked, boolean resetNotification) {
        this.checked = checked;
        refreshDrawableState();
        if (notifying) {
            return;
        }
        if (resetNotification) {
            return;
        }
        notifying = false;
    }

    @Override
    public CharSequence getText() {
        // Both texts must be set for switching. With only textChecked set, for example, the
        // ordinary TextView text is returned.
        if (textChecked == null || textUnchecked == null) {
            return super.getText();
        }

        return isChecked() ? textChecked : textUnchecked;
    }

    public CharSequence getTextChecked() {
        return textChecked;
    }

    public CharSequence getTextUnchecked() {
        return textUnchecked;
    }

    @Override
    public boolean isChecked() {
        // Example: own flag false, duplicateParentState enabled, parent checked gives true, so the
        // drawable and text follow the parent. With duplicateParentState off, the parent is
        // ignored.
        return checked || (isDuplicateParentStateEnabled() && isParentChecked());
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, new int[]{android.R.attr.state_checked});
        }
        // Keeps the displayed text in step with isChecked whenever the drawable state is rebuilt,
        // including rebuilds driven by the parent.
        setText(getText());
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Passes false for resetNotification.
        setCheckedState(checked, false);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (clickable) {
            // A new toggling listener is set on each setClickable(true). Passing false leaves any
            // earlier listener in place.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle();
                }
            });
        }
    }

    public void setOnCheckedChangeListener(CheckableTextView.OnCheckedChangeListener onCheckedChangeListener) {
    }

    /**
     * The new text is not shown until the next drawable-state rebuild, such as the next
     * setChecked.
     */
    public void setTextChecked(CharSequence textChecked) {
        this.textChecked = textChecked;
    }

    public void setTextUnchecked(CharSequence textUnchecked) {
        this.textUnchecked = textUnchecked;
    }

    @Override
    public void toggle() {
        // Flips the own flag, not isChecked(). With a checked parent and an own flag of false,
        // this sets the flag to true.
        setChecked(!checked);
    }
}
