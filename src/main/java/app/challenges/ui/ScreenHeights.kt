package app.challenges.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the daily-quiz screen that depend on the screen height. */
object ScreenHeights {
    /** How long the congratulations animation waits after the quiz is completed, in ms. */
    const val congratulationsDelay = 500L

    /** Screens shorter than 680dp use the compact layout. */
    fun isShort(screenHeightDp: Int): Boolean = screenHeightDp < 680

    fun headerHeight(screenHeightDp: Int): Dp = if (isShort(screenHeightDp)) 64.dp else 96.dp
}
