/*
 * Rebuilds a Compose Material Colors palette from the packed ARGB ints in TMAuthenticationColors,
 * as the inverse of toTMAuthenticationColors. Each Int is read as an sRGB ARGB value, so sRGB
 * colors survive the round trip unchanged.
 */
package com.dranotix.foundation.entity

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

fun TMAuthenticationColors.toColors(): Colors =
    Colors(
        primary = Color(primary),
        primaryVariant = Color(primaryVariant),
        secondary = Color(secondary),
        secondaryVariant = Color(secondaryVariant),
        background = Color(background),
        surface = Color(surface),
        error = Color(error),
        onPrimary = Color(onPrimary),
        onSecondary = Color(onSecondary),
        onBackground = Color(onBackground),
        onSurface = Color(onSurface),
        onError = Color(onError),
        isLight = isLight
    )
