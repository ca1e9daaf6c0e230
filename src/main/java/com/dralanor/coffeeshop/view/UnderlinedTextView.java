/*
 * Text view that underlines its text by adding the underline paint flag in both constructors.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class UnderlinedTextView extends AppCompatTextView {
    public UnderlinedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        underline();
    }

    public UnderlinedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        underline();
    }

    private void underline() {
        // The OR keeps any paint flags already set and adds only the underline.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
