/*
 * Defines an opaque blue color constant for the SDK's Compose theme.
 */
package com.dranotix.authenticationsdk.internal.ui.theme

import androidx.compose.ui.graphics.Color

internal val Blue700 = Color(0xFF026CDF)
