package app.theme

import androidx.compose.ui.graphics.Color

/** The theme colours of AppColorsKt as Compose colours (Color.primaryColor, ...). */
val Color.Companion.primaryColor: Color get() = Color(AppColorsKt.getPrimaryColor(this).toULong())

val Color.Companion.secondaryColor: Color get() = Color(AppColorsKt.getSecondaryColor(this).toULong())

val Color.Companion.accentColor: Color get() = Color(AppColorsKt.getAccentColor(this).toULong())

val Color.Companion.surfaceColor: Color get() = Color(AppColorsKt.getSurfaceColor(this).toULong())

@JvmName("secondaryColorOf")
fun Color.Companion.getSecondaryColor(): Color = secondaryColor

/** The background of the full-screen Compose screens (white text reads on it). */
val Color.Companion.ScreenBackground: Color get() = primaryColor
