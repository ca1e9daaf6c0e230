/*
 * Holds one process-wide, mutable color theme that starts as the built-in light and dark palettes.
 */
package com.dranotix.authenticationsdk.internal.ui.theme

import com.dranotix.authenticationsdk.TMAuthentication

internal object AuthenticationTheme {
    var customColors: TMAuthentication.ColorTheme =
        TMAuthentication.ColorTheme(lightColorPalette, darkColorPalette)
}
