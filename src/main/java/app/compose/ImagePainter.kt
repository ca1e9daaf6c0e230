/*
 * Maps icon models to drawable resource ids and turns those ids into Compose painters. drawableOf
 * holds the table of DailyQuizAsset values, and load wraps a found id with Compose's
 * painterResource. Null or unmapped icons get a transparent ColorPainter, so callers get a Painter
 * whether or not an icon has art.
 */
package app.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.R
import app.quiz.asset.DailyQuizAsset
import icon.IconModel

/**
 * The drawable of an app icon (IconModel); an icon without art paints nothing.
 */
object ImagePainter {

    /**
     * The annotation lets lint check the returned Int as a drawable id. The when compares with
     * equals, and null or any IconModel not listed falls to else and yields null.
     */
    @DrawableRes
    fun drawableOf(icon: IconModel?): Int? = when (icon) {
        DailyQuizAsset.DAILY_QUIZ_TRIVIA -> R.drawable.icn_daily_quiz_trivia
        DailyQuizAsset.DAILY_QUIZ_ODD -> R.drawable.icn_daily_quiz_odd
        DailyQuizAsset.DAILY_QUIZ_PHOTO -> R.drawable.icn_daily_quiz_photo
        DailyQuizAsset.DAILY_QUIZ_LINEUP -> R.drawable.icn_daily_quiz_lineup
        DailyQuizAsset.QUIZ_CLOSE -> R.drawable.ic_close
        DailyQuizAsset.QUIZ_INFORMATION -> R.drawable.ic_info
        DailyQuizAsset.DAILY_QUIZ_LOGO_EN -> R.drawable.challenges_daily_quiz_title_image_default_en
        DailyQuizAsset.DAILY_QUIZ_LOGO_FR -> R.drawable.challenges_daily_quiz_title_image_default_fr
        DailyQuizAsset.PLACEHOLDER -> R.drawable.daily_quiz_placeholder
        DailyQuizAsset.ERROR -> R.drawable.daily_quiz_error
        DailyQuizAsset.DAILY_QUIZ_POINTS_ACCENT_WHITE -> R.drawable.daily_quiz_points_accent_white
        DailyQuizAsset.DAILY_QUIZ_POINTS_ACCENT_RED_BLUE -> R.drawable.daily_quiz_points_accent_red_blue
        DailyQuizAsset.DAILY_QUIZ_POOL_DIALOG_ICON -> R.drawable.daily_quiz_reward
        else -> null
    }

    /**
     * Inside load, it is an Int, so the call resolves to Compose's painterResource and not to this
     * object's member of the same name, which takes an IconModel.
     */
    @Composable
    fun load(icon: IconModel?): Painter =
        drawableOf(icon)?.let { painterResource(it) } ?: ColorPainter(Color.Transparent)

    /**
     * Same result as load; a call with an IconModel argument lands here rather than on Compose's
     * Int overload.
     */
    @Composable
    fun painterResource(icon: IconModel?): Painter = load(icon)
}
