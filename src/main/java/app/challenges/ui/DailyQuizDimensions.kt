package app.challenges.ui

/**
 * Size choices of the daily quiz result screens: tall screens get the roomier layout.
 */
object DailyQuizDimensions {

    fun is_smart_device(screenHeightDp: Int): Boolean = !ScreenHeights.isShort(screenHeightDp)

    /**
     * The wrong-answer alert plays after the same pause as the congratulations animation.
     */
    fun alertAnimationDelay(): Long = ScreenHeights.congratulationsDelay
}
