package extensions

import android.content.Context
import android.content.res.Resources
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.Spanned
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat

/** Makes links in the text tappable. */
fun TextView.applyDefaults() {
    val current = text
    if (current is Spanned && current.getSpans(0, current.length, URLSpan::class.java).isNotEmpty()) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}

/** Applies a text appearance style resource. */
fun TextView.applyStyle(styleId: Int) {
    TextViewCompat.setTextAppearance(this, styleId)
}

fun TextView.applyTextColor(color: Int) {
    setTextColor(color)
}

/** Shows HTML text; null shows nothing. */
fun TextView.setHtml(html: String?) {
    text = if (html == null) null else HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/** The colour of a theme attribute, or of a colour resource when the id is not an attribute. */
fun Context.resolveColor(id: Int): Int {
    val value = TypedValue()
    if (theme.resolveAttribute(id, value, true)) {
        return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
    }
    return ContextCompat.getColor(this, id)
}

/** dp to pixels with the display density. */
fun Int.toPx(): Int = Math.round(this * Resources.getSystem().displayMetrics.density)
