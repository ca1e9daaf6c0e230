/*
 * Shrinks a TextView's text so it fits its width in at most maxLines lines, and truncates it with
 * an ellipsis when even the minimum size is too wide. The owning view forwards measure, size and
 * text changes here. Each fit starts from the original size, steps a copied Paint up from the
 * minimum in 1 px increments and stops at the first size that needs too many lines. The resized
 * flag blocks repeat fits until onTextChanged clears it.
 */
package com.dralanor.coffeeshop.view.autosize;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import app.resources.StyleableAttrs;
import ui.text.TextSizeTarget;

public class AutoSizeHelper {

    private final Context context;
    private final TextView textView;
    private int maxLines;
    private float originalTextSize;
    private float minTextSize;
    private Paint paint;
    private boolean resized = false;

    public AutoSizeHelper(TextView textView, AttributeSet attrs) {

        this.textView = textView;
        this.context = textView.getContext();

        initMetrics();

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.autoSize, 0, 0);

            try {
                maxLines = a.getInteger(StyleableAttrs.autoSizeMaxLines, 1);
            } catch (NullPointerException e) {
                maxLines = 1;
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Greedy word wrap at the current trial paint size: tokens join the current line while it
     * stays narrower than availWidth. For example, "aa bb cc" where only "aa bb" fits gives ["aa
     * bb", "cc"]; a first token that is wider than the line stores an empty line before it.
     */
    private List splitLines(String text, int availWidth) {

        StringTokenizer st = new StringTokenizer(text, " ");
        List list = new ArrayList();
        String line = "";
        boolean first = true;

        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            String space = first ? "" : " ";

            if (paint.measureText(line + space + token) < availWidth) {
                line += space + token;
            } else {
                list.add(line);
                line = token;
            }

            first = false;
        }

        // The pending line is added unless it is empty and a line was already stored.
        if (list.size() == 0 || line.length() > 0) {
            list.add(line);
        }

        return list;
    }

    /**
     * Sums the lengths of the first maxLines lines, stopping at the end of the list; separating
     * spaces are not counted. With lines ["aa bb", "cc"] and maxLines 1 the result is 5.
     */
    private int countCharsInLines(List list) {
        int count = 0;
        try {
            for (int i = 0; i < maxLines; i++) {
                count += ((String) list.get(i)).length();
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            // No more lines, don't have to log it.
        }
        return count;
    }

    private void initMetrics() {

        Resources r = context.getResources();
        // 10 dp in pixels, rounded down, e.g. 26 px at density 2.625.
        minTextSize = (float) Math.floor(10 * r.getDisplayMetrics().density);

        paint = new Paint();
        // A copy, so trial sizes never change the view's own paint.
        paint.set(textView.getPaint());
        // Captured here, and replaced by setOriginalTextSize when a caller sets a size. Every fit
        // starts from this size, not from the current one.
        originalTextSize = textView.getTextSize();
    }

    public void setOriginalTextSize(float originalTextSize) {
        this.originalTextSize = originalTextSize;
    }

    /**
     * If the text fits on one line at the original size, that size is kept. Otherwise sizes rise
     * from the minimum until a split needs more than maxLines lines, and the last size that fitted
     * is applied. Example: minimum 26, current 40, first overflow at 33, so 32 is set.
     */
    private void fitText(final String text, final int viewWidth) {

        if (resized || textView.getWidth() <= 0 || "".equals(text)) {
            // Nothing to do once resized, before layout or for empty text.
            return;
        }

        int availableWidth = viewWidth - textView.getPaddingLeft() - textView.getPaddingRight();

        paint.setTextSize(originalTextSize);
        if (paint.measureText(text) <= availableWidth) {
            setTextSizeSafe(originalTextSize);
            resized = true;
            return;
        } else if (textView.getTextSize() <= minTextSize) {
            resized = true;
            return;
        }

        float size = 0;
        // If every size up to the current one fits, the loop ends without setting a size and
        // resized stays false.
        while (minTextSize + size <= textView.getTextSize()) {
            paint.setTextSize(minTextSize);
            // Compares the single-line width at the minimum size with maxLines times the line
            // width; when it is wider, the text is cut instead.
            if (paint.measureText(text) < maxLines * availableWidth) {

                paint.setTextSize(minTextSize + size);
                List lines = splitLines(text, availableWidth);
                if (lines.size() > maxLines) {
                    if (size == 0) {
                        setTextSizeSafe(minTextSize);
                        // Overflow already at the minimum: keeps the kept lines' character count
                        // minus 3, then adds "..."; Math.max guards counts below 3.
                        textView.setText(text.substring(0, Math.max(0, countCharsInLines(lines) - 3)) + "...");
                    } else {
                        setTextSizeSafe(minTextSize + size - 1);
                    }

                    resized = true;
                    textView.invalidate();
                    return;
                }

                size++;
            } else {

                List lines = splitLines(text, availableWidth);
                setTextSizeSafe(minTextSize);

                // Because spaces are not counted, the cut lands before the end of the last kept
                // line.
                String cutOff = text.substring(0, countCharsInLines(lines)) + "...";
                textView.setText(cutOff);
                textView.setLines(maxLines);

                resized = true;
                textView.invalidate();
                return;
            }
        }
    }

    /**
     * TextSizeTarget views take the size through setTextSizeInternal, which AutoSizeTextView uses
     * so the size is not recorded as the caller's size; other views get it in pixels.
     */
    private void setTextSizeSafe(float sizePx) {
        if (textView instanceof TextSizeTarget) {
            ((TextSizeTarget) textView).setTextSizeInternal(sizePx);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        }
    }

    /**
     * Width comes from the spec and height from the view's current measured height, so the caller
     * must run super.onMeasure first.
     */
    public MeasuredSize measure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = textView.getMeasuredHeight();

        if (!resized) {
            fitText(textView.getText().toString(), width);
        }

        return new MeasuredSize(width, height);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            fitText(textView.getText().toString(), w);
        }
    }

    /**
     * Clearing the flag lets new text refit; before layout the width is 0, so fitText waits for
     * measure.
     */
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        resized = false;
        fitText(text.toString(), textView.getWidth());
    }

    public static class MeasuredSize {

        private final int width;
        private final int height;

        public MeasuredSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }
}
