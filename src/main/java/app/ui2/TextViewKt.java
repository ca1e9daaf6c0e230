/*
 * ORs extra flags into a TextView's paint flags and keeps those already set; adding
 * Paint.UNDERLINE_TEXT_FLAG, for example, underlines the text.
 */
package app.ui2;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextViewKt {
    public static final void addPaintFlags(TextView textView, int flags) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setPaintFlags(textView.getPaintFlags() | flags);
    }
}
