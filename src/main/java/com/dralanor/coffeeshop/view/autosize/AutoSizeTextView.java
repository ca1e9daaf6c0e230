package com.dralanor.coffeeshop.view.autosize;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import ui.text.TextSizeTarget;

/**
 * Implementation of the classic TextView that automatically resizes its text
 * to fit its width.
 * <p>
 * The text size is increased stepping by 1 from a minimum size; when the text
 * doesn't fit even at the minimum size, the text is cut off.
 */
public class AutoSizeTextView extends TextView implements TextSizeTarget {

    private final AutoSizeHelper helper;
    private float defaultTextSize;
    /**
     * True only while the helper applies a size, so those sizes do not overwrite defaultTextSize.
     */
    private boolean resizing = false;

    /**
     * Public constructor for the AutoSizeTextView
     *
     * @param context of the view
     * @param attrs   of the view
     */
    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        helper = new AutoSizeHelper(this, attrs);

        saveDefaultTextSize();
    }

    /**
     * A size set by callers becomes the new default, but only when the helper is not resizing.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);

        saveDefaultTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);

        saveDefaultTextSize();
    }

    @TargetApi(11)
    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        helper = new AutoSizeHelper(this, attrs);

        saveDefaultTextSize();
    }

    /**
     * Skipped during helper resizes, so defaultTextSize keeps the caller's size and not the fitted
     * one. The helper starts its fits from it.
     */
    private void saveDefaultTextSize() {
        if (!resizing) {
            defaultTextSize = getTextSize();
            helper.setOriginalTextSize(defaultTextSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super must run first, because the helper takes its height from getMeasuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        AutoSizeHelper.MeasuredSize measuredSize = helper.measure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(measuredSize.getWidth(), measuredSize.getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // helper is null while TextView's constructor runs, and TextView can call back into this
        // view before then.
        if (helper != null) {
            helper.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text,
            final int start,
            final int before,
            final int after) {
        if (helper != null) {
            helper.onTextChanged(text, start, before, after);
        }
    }

    /**
     * Called by AutoSizeHelper with pixels. The flag stops this size from being saved as the
     * default.
     */
    @Override
    public void setTextSizeInternal(float pixels) {
        resizing = true;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
        resizing = false;
    }
}
