/*
 * Renders the daily quiz wrong-answer screen from an observed WrongAnswerContent. A title block
 * with a delayed failure animation sits above an optional reward block, an optional call-to-action
 * message and the action buttons. One screen-height check, DailyQuizDimensions.is_smart_device,
 * picks every spacer height and the alert box size. The alert animation waits on a remembered
 * flag. A LaunchedEffect sets that flag after DailyQuizDimensions.alertAnimationDelay(), while
 * inspection mode starts it as true.
 */
package app.challenges.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.AppColors
import app.compose.ButtonText
import app.compose.LoadingButtonText
import app.compose.ComposeStateHelper
import app.compose.HtmlText
import app.compose.appTextStyle
import app.modifiers.preview
import app.resources.R
import app.theme.AppFonts
import text.HtmlTextProvider
import animation.AutoSizeText
import animation.FontSizeRange
import animation.spacerVertical
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import dailyquiz.WrongAnswerContent
import kotlinx.coroutines.delay

@Composable
fun DailyQuizWrongAnswerView(viewModel: WrongAnswerContent) {
    // Delegated with by, so every field below is read from viewModelState rather than from the
    // viewModel parameter itself.
    val viewModelState: WrongAnswerContent by ComposeStateHelper.observe(viewModel)

    // Only the screen height in dp feeds this flag. When true, the layout uses the larger sizes,
    // for example 32.dp instead of 8.dp under the subtitle and a 140.dp alert box instead of
    // 120.dp.
    val is_smart_device: Boolean =
        DailyQuizDimensions.is_smart_device(LocalConfiguration.current.screenHeightDp)

    // The outer column scrolls vertically, so the buttons at the bottom stay reachable when the
    // stacked content is taller than the screen.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val title_text_style: TextStyle = appTextStyle(
                fontFamily = app.theme.AppFonts.BOLD,
                includeFontPadding = false,
            )
            // The title gets a 50 to 82 sp size range and a single line inside 24.dp of horizontal
            // padding.
            AutoSizeText(
                viewModelState.title,
                FontSizeRange(50.sp, 82.sp),
                Modifier.padding(horizontal = 24.dp),
                Color.White,
                maxLines = 1,
                textStyle = title_text_style,
            )
            if (is_smart_device) {
                spacerVertical(8.dp)
            }
            Text(
                viewModelState.subtitle,
                color = Color.White,
                style = appTextStyle(
                    fontSize = 28.sp,
                    fontFamily = app.theme.AppFonts.LIGHT,
                    includeFontPadding = false,
                )
            )
            spacerVertical(if (is_smart_device) 32.dp else 8.dp)
            // alert_size sets both the box height and, in the preview block, the animation width,
            // so the two stay equal.
            val alert_size: Dp = if (is_smart_device) 140.dp else 120.dp
            Box(
                modifier = Modifier.height(alert_size),
                contentAlignment = Alignment.TopStart,
            ) {
                val isInspectionMode: Boolean = LocalInspectionMode.current
                // Previews show the alert animation at once, otherwise it appears after a delay
                var alertAnimationVisible: Boolean by remember { mutableStateOf(isInspectionMode) }
                // The composition is remembered only inside this branch, so the close_failed raw
                // resource is not loaded until the flag turns true.
                if (alertAnimationVisible) {
                    val alertAnimation by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.close_failed)
                    )
                    // No iteration count is passed, so the progress uses the library default and
                    // plays through once.
                    val alertProgress: Float by animateLottieCompositionAsState(alertAnimation)
                    LottieAnimation(
                        composition = alertAnimation,
                        progress = { alertProgress },
                        modifier = Modifier.fillMaxHeight()
                            .preview {
                                width(alert_size).background(Color.Magenta)
                            },
                        contentScale = ContentScale.FillHeight
                    )
                }

                // The effect is keyed on viewModelState, so new content restarts the delay. It
                // only ever sets the flag to true, so an animation that is already visible stays
                // visible.
                LaunchedEffect(viewModelState) {
                    delay(DailyQuizDimensions.alertAnimationDelay())
                    alertAnimationVisible = true
                }
            }
        }
        if (is_smart_device) {
            spacerVertical(8.dp)
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The reward block is drawn only when replayTitle is non-null. Inside the Box, the
            // image's 48.dp bottom padding makes the box taller than the image, and the text
            // aligned to BottomCenter falls into that lower area.
            val reward_progress_item: HtmlTextProvider? = viewModelState.replayTitle
            if (null != reward_progress_item) {
                Box {
                    HtmlText(
                        reward_progress_item,
                        Modifier.align(Alignment.BottomCenter),
                        Color.White,
                        appTextStyle(
                            fontSize = 50.sp,
                            fontFamily = app.theme.AppFonts.BOLD,
                        )
                    )
                    // A null content description is passed for this image.
                    Image(
                        painterResource(R.drawable.daily_quiz_reward),
                        null,
                        Modifier
                            .align(Alignment.TopCenter)
                            .padding(bottom = 48.dp)
                    )
                }
            }
            // A null cta drops both the message and the spacer after it, so the action button then
            // follows the reward block or title block directly.
            val message: String? = viewModelState.cta
            if (null != message) {
                Text(
                    message,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = appTextStyle(
                        fontSize = 14.sp,
                        fontFamily = app.theme.AppFonts.ROBOTO,
                        lineHeight = 17.sp
                    )
                )
                spacerVertical(if (is_smart_device) 32.dp else 8.dp)
            }
            // The action button is always shown with a fixed 48.dp height.
            LoadingButtonText(viewModelState.actionButton, Modifier.height(48.dp))
            // The close button is optional. Its leading spacer sits inside the same block, so no
            // gap is left when closeButton is null.
            viewModelState.closeButton?.also { reviewItemViewModel ->
                spacerVertical(if (is_smart_device) 16.dp else 8.dp)
                ButtonText(reviewItemViewModel, Modifier.height(48.dp), AppColors.TEXT)
            }
        }
    }
}
