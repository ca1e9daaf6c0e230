/*
 * Renders HTML from an HtmlTextProvider in a platform TextView hosted through AndroidView. The
 * Compose text style's font is resolved into a Typeface and its size copied onto the view.
 */
package app.compose

import android.graphics.Typeface
import android.widget.TextView
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import text.HtmlTextProvider

@Composable
fun HtmlText(
    text: HtmlTextProvider,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    style: TextStyle = LocalTextStyle.current,
) {
    val resolver = LocalFontFamilyResolver.current
    // Resolve the style's font into a platform Typeface for the TextView
    val typeface = remember(resolver, style) {
        // Missing weight, style or synthesis in the TextStyle fall back to Normal, Normal and All.
        // The resolved value is cast to Typeface because TextView needs a platform font.
        resolver.resolve(
            fontFamily = style.fontFamily,
            fontWeight = style.fontWeight ?: FontWeight.Normal,
            fontStyle = style.fontStyle ?: FontStyle.Normal,
            fontSynthesis = style.fontSynthesis ?: FontSynthesis.All,
        )
    }.value as Typeface
    // The factory builds and styles the TextView; update re-parses the HTML in compact mode, where
    // block elements are separated by single newlines.
    AndroidView(modifier = modifier, factory = {
        TextView(it).apply {
            setTextColor(color.toArgb())
            setTypeface(typeface)
            // The TextView setter reads the number as sp, so a 14.sp style yields 14sp text.
            textSize = style.fontSize.value
        }
    }, update = {
        it.text = HtmlCompat.fromHtml(text.html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    })
}
