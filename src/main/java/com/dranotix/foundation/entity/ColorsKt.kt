/*
 * Flattens a Compose Material Colors palette into TMAuthenticationColors by packing each Color
 * into an ARGB Int, a form that can be written to a Parcel; toColors performs the reverse mapping.
 */
package com.dranotix.foundation.entity

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.toArgb

/**
 * toArgb converts each color to sRGB before packing it.
 */
fun Colors.toTMAuthenticationColors(): TMAuthenticationColors =
    TMAuthenticationColors(
        primary = primary.toArgb(),
        primaryVariant = primaryVariant.toArgb(),
        secondary = secondary.toArgb(),
        secondaryVariant = secondaryVariant.toArgb(),
        background = background.toArgb(),
        surface = surface.toArgb(),
        error = error.toArgb(),
        onPrimary = onPrimary.toArgb(),
        onSecondary = onSecondary.toArgb(),
        onBackground = onBackground.toArgb(),
        onSurface = onSurface.toArgb(),
        onError = onError.toArgb(),
        isLight = this.isLight
    )
