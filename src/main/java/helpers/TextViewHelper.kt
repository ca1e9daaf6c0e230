package helpers

import android.widget.TextView

object TextViewHelper {
    /** Adds paint flags (such as Paint.UNDERLINE_TEXT_FLAG, 8) to the text view's paint. */
    @JvmStatic
    fun applyFlags(textView: TextView, flags: Int) {
        textView.paintFlags = textView.paintFlags or flags
    }
}
