/*
 * Defines the default light and dark Material palettes and a composable that wraps content in a
 * MaterialTheme using one palette from the given theme.
 */
package com.dranotix.authenticationsdk.internal.ui.theme

import android.annotation.SuppressLint
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dranotix.authenticationsdk.TMAuthentication

@SuppressLint("ConflictingOnColor")
internal val darkColorPalette: Colors = darkColors(
    primary = Color.White,
    primaryVariant = Blue700,
    secondary = Blue700,
    onPrimary = Color.White
)

@SuppressLint("ConflictingOnColor")
internal val lightColorPalette: Colors = lightColors(
    primary = Blue700,
    primaryVariant = Blue700,
    secondary = Blue700,
    onPrimary = Color.White
)

/**
 * The default theme is read from AuthenticationTheme.customColors on each call, so changes to it
 * apply at the next composition. The default for darkTheme follows the system setting.
 */
@Composable
internal fun AuthenticationTheme(
    theme: TMAuthentication.ColorTheme = AuthenticationTheme.customColors,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // For example, with the system in dark mode and no arguments, the custom theme's darkColors
    // are used.
    val colors = if (darkTheme) {
        theme.darkColors
    } else {
        theme.lightColors
    }

    MaterialTheme(
        colors = colors,
        shapes = shapes,
        content = content,
    )
}
