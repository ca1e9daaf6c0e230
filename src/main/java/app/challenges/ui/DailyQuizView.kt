/*
 * Builds the daily quiz screen in Compose from one observed state that holds an optional header, a
 * content page and an optional footer. DailyQuizView stacks a background behind a column of
 * header, sliding content and footer, and draws a congratulations animation over everything. The
 * header holds a close button, a title or countdown in the centre and a points badge, and the
 * footer holds a button, a subtitle and a monthly progress ring. The state objects are watched
 * through ComposeStateHelper.observe, so changes in them recompose only the parts that read them.
 */
package app.challenges.ui

import android.os.Build
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import dailyquiz.ContentState
import dailyquiz.DailyQuizContent
import dailyquiz.DailyQuizMonthlyCorrectAnswersContent
import dailyquiz.DailyQuizProgressContent
import dailyquiz.DailyQuizViewModel2
import dailyquiz.QuizContent
import animation.AnimatedVisibilityWithNullableFade as AnimatedNullable
import app.ui.button.ActionButton
import app.compose.ComposeStateHelper
import androidx.compose.animation.ExperimentalAnimationApi
import app.theme.ScreenBackground
import app.theme.bodyFontFamily
import app.theme.displayFontFamily
import app.ui.title.TitleView
import app.compose.appTextStyle
import app.ui.viewmodel.ViewModelHost
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay

@Composable
private fun DailyQuizBackground() {
    // The composition loads asynchronously, so it is null at first and nothing is drawn until the
    // raw resource is parsed.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.daily_quiz_background))
    // IterateForever keeps progress looping from 0 to 1 for as long as this composable stays in
    // the tree.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    // The 26dp blur needs Android 12 or later to render, which is why DailyQuizView only uses this
    // version on API S and up.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .fillMaxSize()
            .blur(radius = 26.dp),
        contentScale = ContentScale.Crop
    )
}

/**
 * Used below API S in place of the blurred Lottie background, with the same crop scaling to fill
 * the screen.
 */
@Composable
private fun DailyQuizBackgroundLegacy() {
    Image(
        painter = painterResource(R.drawable.daily_quiz_background),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun DailyQuizCongratulations(viewModel: DailyQuizViewModel2) {
    // This is remembered local state, and nothing shown resets it, so once the animation appears
    // it stays for the life of this composable.
    var congratulationsAnimationVisible by remember { mutableStateOf(false) }

    if (congratulationsAnimationVisible) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.congratulations))
        // With no iterations given, the animation plays once and then holds its last frame.
        val progress by animateLottieCompositionAsState(composition)
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }

    // Keyed on isCompleted, so the effect restarts when the flag changes, and a change back before
    // the delay ends cancels the pending reveal.
    LaunchedEffect(viewModel.isCompleted) {
        if (viewModel.isCompleted) {
            delay(ScreenHeights.congratulationsDelay)
            congratulationsAnimationVisible = true
        }
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun DailyQuizContentSwitch(viewModel: ContentState) {
    // The spec is remembered so recompositions reuse one tween and do not rebuild it.
    val animationSpec = remember { tween<IntOffset>(durationMillis = 400) }

    // A transition runs only when the new ContentState differs from the previous one; the outgoing
    // and incoming pages are composed together while both slide.
    AnimatedContent(
        targetState = viewModel,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = {
            slideInHorizontally(animationSpec) { it } with slideOutHorizontally(animationSpec) { -it }
        },
        label = "Content"
    ) { targetState ->
        DailyQuizContentView(targetState)
    }
}

@Composable
private fun DailyQuizCountdown(viewModel: DailyQuizProgressContent) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Reading countdownState here recomposes this column each time the countdown publishes a
        // new time or progress.
        val countdownState by ComposeStateHelper.observe(viewModel)
        val text = countdownState.time

        Text(
            text = text,
            color = Color.White,
            style = appTextStyle(
                fontSize = 42.sp, fontFamily = displayFontFamily,
            )
        )

        // This is a 52dp by 2dp track. CenterEnd anchors the fill to the right, so it shrinks
        // toward the right edge as progress falls.
        Box(
            modifier = Modifier
                .width(52.dp)
                .height(2.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFA0B4CF), shape = RoundedCornerShape(1.dp))
            )
            // Linear easing over one second gives a steady slide from the old fraction to the new
            // one rather than a jump.
            val animatedProgress by animateFloatAsState(
                targetValue = countdownState.progress,
                animationSpec = tween(durationMillis = 1000, easing = LinearEasing),
                label = "Progress"
            )
            // The fill width is a fraction of the track; for example, progress 0.5 gives 26dp
            // filled on the right half, and 0 leaves only the grey track.
            Box(
                modifier = Modifier
                    .fillMaxWidth(animatedProgress)
                    .fillMaxHeight()
                    .background(Color(0xFFED111A), shape = RoundedCornerShape(1.dp))
            )
        }
    }
}

@Composable
fun DailyQuizView(viewModel: DailyQuizViewModel2) {
    ViewModelHost(viewModel) {
        // The layout below is driven by this single state, so swapping header, content or footer
        // objects in the view model updates the screen.
        val contentState by ComposeStateHelper.observe(viewModel)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.ScreenBackground)
        ) {
            // Build.VERSION_CODES.S is API 31. Older devices get the static image because the blur
            // modifier has no effect there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                DailyQuizBackground()
            }
            else {
                DailyQuizBackgroundLegacy()
            }
            // systemBarsPadding keeps the header and footer clear of the status and navigation
            // bars. SpaceBetween pushes the header to the top and the footer to the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                if (contentState.header != null) {
                    // This reserves the same height that DailyQuizHeader gives itself, so the
                    // content area does not jump while the header fades in or out.
                    Box(
                        modifier = Modifier.height(
                            ScreenHeights.headerHeight(
                                LocalConfiguration.current.screenHeightDp
                            )
                        )
                    ) {
                        AnimatedNullable(Modifier.fillMaxWidth(), contentState.header) { header ->
                            DailyQuizHeader(header)
                        }
                    }
                }

                // weight(1f) gives the content all the height that is left between the header and
                // the footer.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    DailyQuizContentSwitch(contentState.content)
                }

                AnimatedNullable(Modifier.fillMaxWidth(), contentState.footer) { footer ->
                    DailyQuizFooter(footer)
                }
            }

            // It is drawn last inside the Box, so the congratulations animation covers the
            // background, header, content and footer.
            DailyQuizCongratulations(contentState)
        }
    }
}

@Composable
private fun DailyQuizFooter(viewModel: QuizContent) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The action comes from closeButton, but the button shows the info icon.
        ActionButton(action = viewModel.closeButton) {
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null
            )
        }

        // Title
        val title = viewModel.subtitle
        // weight(1f) lets the subtitle take the width between the button and the optional ring,
        // and the text is centred in that space.
        Text(
            text = title,
            color = Color.White.copy(alpha = 0.7f),
            textAlign = TextAlign.Center,
            style = appTextStyle(
                fontSize = 12.sp, fontFamily = bodyFontFamily, lineHeight = 13.sp
            ),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        )

        // The progress ring is shown only when body is non-null. Otherwise the subtitle stretches
        // to the end of the row.
        viewModel.body?.let { monthlyCorrectAnswers ->
            DailyQuizMonthlyCorrectAnswers(content = monthlyCorrectAnswers)
        }
    }
}

@Composable
private fun DailyQuizHeader(viewModel: DailyQuizContent) {
    val state by ComposeStateHelper.observe(viewModel)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                ScreenHeights.headerHeight(
                    LocalConfiguration.current.screenHeightDp
                )
            )
            .padding(horizontal = 20.dp)
    ) {
        // The close-icon button sits at the start and takes its action from state.content.
        ActionButton(Modifier.align(Alignment.CenterStart), state.content) {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null
            )
        }
        // The title and the countdown share the centre slot. If both were non-null they would
        // overlap, so their nullability decides which one is shown.
        AnimatedNullable(Modifier.align(Alignment.Center), state.icon) { title ->
            TitleView(title)
        }
        AnimatedNullable(Modifier.align(Alignment.Center), state.progressContent) { countdown ->
            DailyQuizCountdown(countdown)
        }
        // The badge is always composed at the end. The content it receives decides what it draws.
        DailyQuizPointsBadgeView(state.pointsBadgeContent, Modifier.align(Alignment.CenterEnd))
    }
}

@Composable
private fun DailyQuizMonthlyCorrectAnswers(content: DailyQuizMonthlyCorrectAnswersContent) {
    Box(
        modifier = Modifier.size(32.dp),
        contentAlignment = Alignment.Center
    ) {
        // Progress changes animate over one second with the default easing, so the ring sweeps
        // instead of jumping.
        val animatedProgress by animateFloatAsState(
            targetValue = content.progress,
            animationSpec = tween(durationMillis = 1000),
            label = "animatedProgress"
        )

        // CircularProgressIndicator expects a fraction from 0 to 1; for example, 0.25 fills a
        // quarter of the ring, drawn over a 30% white track.
        CircularProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier.fillMaxSize(),
            color = Color(0xFF48A5FF),
            strokeWidth = 2.dp,
            backgroundColor = Color.White.copy(alpha = 0.3f),
            strokeCap = StrokeCap.Square
        )
        // With includeFontPadding turned off, the text keeps no extra top and bottom padding, so
        // it sits centred inside the 32dp ring.
        Text(
            text = content.progressText,
            color = Color.White,
            style = appTextStyle(
                fontSize = 17.sp,
                fontFamily = displayFontFamily,
                letterSpacing = 0.68.sp,
                includeFontPadding = false
            )
        )
    }
}
