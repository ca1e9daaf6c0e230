package graphics

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import app.richtext.FontStyle2
import app.richtext.RichText
import color.Color2

/** A gradient from the colour to transparent (the caller sets type and radius). */
fun createGradientDrawable(color: Color2): GradientDrawable =
    GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color.intValue, Color.TRANSPARENT))

/** The text with a style span per rich-text span (bold, italic, underline). */
fun createSpannable(richText: RichText, context: Context): CharSequence {
    val text = richText.text ?: return ""
    val spannable = SpannableString(text)
    richText.spans?.forEach { span ->
        val start = span.start.coerceIn(0, text.length)
        val end = span.end.coerceIn(start, text.length)
        val what: Any? = when (span.style?.fontStyle) {
            FontStyle2.BOLD -> StyleSpan(Typeface.BOLD)
            FontStyle2.ITALIC -> StyleSpan(Typeface.ITALIC)
            FontStyle2.BOLD_ITALIC -> StyleSpan(Typeface.BOLD_ITALIC)
            FontStyle2.UNDERLINE -> UnderlineSpan()
            else -> null
        }
        if (what != null) spannable.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
