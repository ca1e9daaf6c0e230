package com.dranotix.presencesdk.login

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

private const val BACKEND_TYPE = "BACKEND_TYPE"

// Replaces every URLSpan in the text with a clickable span that reports the URL to the callback.
internal fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    // Links are rebuilt on a spannable copy of the text and set back at the end, so the view shows
    // the replaced spans.
    val spannable: Spannable = SpannableStringBuilder.valueOf(text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
        spannable.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                // A null callback leaves the link clickable but doing nothing.
                onClicked?.invoke(urlSpan.url)
            }
        }, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The URLSpan is dropped so its own default handling does not also run on the same click.
        spannable.removeSpan(urlSpan)
    }
    text = spannable
    // Clickable spans get no taps without LinkMovementMethod.
    movementMethod = LinkMovementMethod.getInstance()
}
