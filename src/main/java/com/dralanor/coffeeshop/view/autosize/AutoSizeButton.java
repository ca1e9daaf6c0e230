package com.dralanor.coffeeshop.view.autosize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Implementation of the classic Button that automatically resizes its text.
 * <p>
 * The button will resize the text when the text doesn't fit the button's width;
 * it takes at most the configured number of lines.
 */
public class AutoSizeButton extends Button {

    private final AutoSizeHelper helper;

    /**
     * Public constructor for the AutoSizeButton
     *
     * @param context of the view
     * @param attrs   of the view
     */
    public AutoSizeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new AutoSizeHelper(this, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first because the helper reads the height that super just measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width is taken from the spec size, and the first measure may shrink the text.
        AutoSizeHelper.MeasuredSize measuredSize = helper.measure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(measuredSize.getWidth(), measuredSize.getHeight());
    }

    /**
     * helper is still null while Button's constructor runs, and size or text callbacks can arrive
     * then.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (helper != null) {
            helper.onSizeChanged(w, h, oldw, oldh);
        }
    }

    /**
     * Any text change makes the helper fit the new text again.
     */
    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        if (helper != null) {
            helper.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }
}
