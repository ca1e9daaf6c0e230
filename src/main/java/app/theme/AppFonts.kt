/*
 * Wraps font resources into Compose FontFamily values, each built from a single Font. The vals are
 * created once, when the object is first used. displayFont, headlineFont, bodyFont and labelFont
 * build a new FontFamily on every call, and so do Full and the top-level properties, whose getters
 * call those functions each time. subtitleFont, Bold and HelveticaBold return the shared BOLD
 * instance, and defaultFamily returns LIGHT.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.resources.AppResources
import app.resources.ResourceIdGroupFour

/** The app's font families, from the fonts in res/font, under the names the Compose screens use. */
object AppFonts {
    private fun family(fontResId: Int) = FontFamily(Font(fontResId))

    val BOLD: FontFamily = family(AppResources.ResourceIdGroupFour.boldFont)
    val LIGHT: FontFamily = family(AppResources.ResourceIdGroupFour.regularFont)
    /**
     * ROBOTO, labelBodyFont and unavailableFont use the same body font resource but are three
     * separate FontFamily objects.
     */
    val ROBOTO: FontFamily = family(ResourceIdGroupFour.bodyFont)
    val labelHeaderFont: FontFamily = family(ResourceIdGroupFour.titleFont)
    val labelBodyFont: FontFamily = family(ResourceIdGroupFour.bodyFont)
    val categoryFont: FontFamily = family(AppResources.ResourceIdGroupFour.displayFont)
    val unavailableFont: FontFamily = family(ResourceIdGroupFour.bodyFont)

    fun displayFont(): FontFamily = family(AppResources.ResourceIdGroupFour.displayFont)
    fun headlineFont(): FontFamily = family(ResourceIdGroupFour.titleFont)
    fun bodyFont(): FontFamily = family(ResourceIdGroupFour.bodyFont)
    fun subtitleFont(): FontFamily = BOLD
    fun labelFont(): FontFamily = family(ResourceIdGroupFour.tabTitleFont)
    fun defaultFamily(): FontFamily = LIGHT
    fun Full(): FontFamily = displayFont()
    fun HelveticaBold(): FontFamily = BOLD
    fun Bold(): FontFamily = BOLD
}

val bodyFontFamily: FontFamily get() = AppFonts.bodyFont()
val displayFontFamily: FontFamily get() = AppFonts.displayFont()
val labelFontFamily: FontFamily get() = AppFonts.labelFont()
val headlineFontFamily: FontFamily get() = AppFonts.headlineFont()
