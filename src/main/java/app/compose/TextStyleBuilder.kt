/*
 * Offers two entry points to one text-style builder: invoke lets TextStyleBuilder(...) be called
 * like a constructor, and it forwards to build. Build in turn passes all eight values, in order,
 * to textStyle in TextStyles.kt.
 */
package app.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** Builds text styles, as TextStyleBuilder(...) or TextStyleBuilder.build(...). */
object TextStyleBuilder {
    /**
     * Arguments go on by position, so their order must match textStyle's. Swapping lineHeight and
     * letterSpacing, both TextUnit, would still compile but mix up the two.
     */
    fun build(
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        includeFontPadding: Boolean = true,
    ): TextStyle = textStyle(color, fontSize, fontWeight, fontFamily, textAlign, lineHeight, letterSpacing, includeFontPadding)

    /**
     * Passes every argument explicitly, so only these defaults count for TextStyleBuilder(...)
     * calls. A changed default has to be changed here, in build and in textStyle.
     */
    operator fun invoke(
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        includeFontPadding: Boolean = true,
    ): TextStyle = build(color, fontSize, fontWeight, fontFamily, textAlign, lineHeight, letterSpacing, includeFontPadding)
}
