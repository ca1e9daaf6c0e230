package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the app's Compose theme, provided through DimensionsLocal. */
class Dimensions {
    /** The tallest a bounded list (e.g. the daily-quiz categories) grows. */
    val maxHeight: Dp = 400.dp

    /** The widest a dialog or card grows on large screens. */
    val maxWidth: Dp = 600.dp
}
