/*
 * Parses HTML into spans, replaces every URL link with a click span that passes the link's url to
 * the callback, then makes the text view deliver taps to those spans.
 */
package ui

import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows HTML in a text view; a tapped link goes to [onLinkClicked] instead of a browser. */
object HtmlTextHelper {
    @JvmStatic
    fun setHtmlText(textView: TextView, html: Any?, onLinkClicked: (String) -> Unit) {
        // Null html becomes empty text. Copying into a builder gives mutable text, so the spans
        // can be swapped.
        val text = SpannableStringBuilder(HtmlCompat.fromHtml(html?.toString().orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            // The click span covers the same start and end as the removed link, so the tappable
            // text does not move.
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClicked(span.url)
            }, start, end, 0)
        }
        textView.text = text
        // Without LinkMovementMethod, taps on the click spans are not delivered.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
