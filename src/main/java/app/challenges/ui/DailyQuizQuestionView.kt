/*
 * Renders a daily quiz question screen from an observed view model state, fading a looping loading
 * animation, the question content and an error panel in and out as each nullable part of that
 * state appears or disappears. The question content is a scrolling column with subtitle, title,
 * optional remote image and a list of choices, overlaid at the bottom by a confirm button. The
 * container width measured at the top is passed down to every choice, which starts that far to the
 * right and springs into place after a delay that grows with its index. The button fades in after
 * 1200 ms and the hint callback runs once that fade has had its 300 ms, so the choice slide-ins
 * and the hint follow one fixed timeline from first composition.
 */
package app.challenges.ui

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.R
import app.modifiers.clickableIfNotNull
import app.scrollbar.verticalScrollbar
import app.compose.ButtonText
import app.compose.ImagePainter
import app.compose.LoadingButtonText
import app.compose.appTextStyle
import app.theme.ThemeDimensions
import androidx.compose.runtime.currentComposer
import app.theme.bodyFontFamily
import app.theme.displayFontFamily
import app.theme.headlineFontFamily
import app.theme.labelFontFamily
import app.theme.primaryColor
import app.theme.secondaryColor
import animation.AnimatedVisibilityWithNullableFade
import animation.AutoSizeText
import animation.FontSizeRange
import animation.spacerVertical
import coil.compose.AsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import dailyquiz.DailyQuizQuestionChoiceContent
import dailyquiz.DailyQuizQuestionContent
import dailyquiz.DailyQuizViewModel
import state.ErrorStateValue
import vmd.components.RemoteImage
import vmd.components.VMDLazyColumnIndexed
import app.compose.ComposeStateHelper
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun DailyQuizQuestionView(viewModel: DailyQuizViewModel) {
    // BoxWithConstraints is used so its maxWidth can serve as the distance each choice slides in
    // from.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val viewModelState by ComposeStateHelper.observe(viewModel)

        // Each overlay is driven by its own nullable field and shows its content only while that
        // field is non-null, fading on changes.
        AnimatedVisibilityWithNullableFade(Modifier.align(Alignment.Center), viewModelState.loading) {
            Loading()
        }

        AnimatedVisibilityWithNullableFade(
            Modifier.align(Alignment.TopCenter).fillMaxHeight(),
            viewModelState.data,
        ) {
            // Passing maxWidth places every choice exactly one container width to the right before
            // it animates in.
            Choices(it, maxWidth)
        }

        AnimatedVisibilityWithNullableFade(
            Modifier.align(Alignment.Center).fillMaxHeight(),
            viewModelState.error,
        ) {
            Error(it)
        }
    }
}

@Composable
private fun Choices(viewModel: DailyQuizQuestionContent, screenWidth: Dp) {
    Box(modifier = Modifier.fillMaxSize()) {
        ScrollableContent(viewModel = viewModel, screenWidth)
        // The button is drawn over the scrolling content rather than below it, which is why
        // ScrollableContent reserves bottom space for it.
        StickyButton(viewModel, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
private fun Error(content: ErrorStateValue) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon and message are grouped so SpaceEvenly spreads only two blocks: this group and the
        // action button.
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = ImagePainter.load(content.icon),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                colorFilter = ColorFilter.tint(Color.secondaryColor),
            )
            Text(
                text = content.message,
                color = Color.secondaryColor,
                textAlign = TextAlign.Center,
                style = appTextStyle(fontSize = 13.sp, fontFamily = bodyFontFamily, lineHeight = 17.sp),
            )
        }
        ButtonText(content.action)
    }
}

@Composable
private fun Loading() {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))
    // IterateForever keeps the animation looping for as long as Loading stays in composition.
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.width(126.dp),
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
private fun ScrollableContent(
    viewModel: DailyQuizQuestionContent,
    screenWidth: Dp,
) {
    // A screen height of exactly 760 dp gets the 12 dp padding here, and also counts as not small
    // in Choice because that test is a strict less-than.
    val topPadding = if (LocalConfiguration.current.screenHeightDp > 760) 24.dp else 12.dp
    // Shared by the bottom padding and the final spacer so the content keeps clear of the sticky
    // button.
    val buttonHeight = 48.dp
    val scrollState = rememberScrollState()
    // Padding is applied before verticalScroll, so the bottom strip of buttonHeight plus 10 dp
    // lies outside the scrolling area and scrolled content never draws under the button.
    Column(
        modifier = Modifier
            .widthIn(max = ThemeDimensions.INSTANCE.getDimensions(currentComposer, 0).maxWidth)
            .padding(
                start = 24.dp,
                top = topPadding,
                end = 24.dp,
                bottom = buttonHeight + 10.dp,
            )
            .verticalScroll(scrollState)
            .verticalScrollbar(scrollState),
    ) {
        Text(
            text = viewModel.subtitle,
            color = Color.White,
            style = appTextStyle(fontSize = 12.sp, fontFamily = labelFontFamily),
        )
        spacerVertical(10.dp)
        Text(
            text = viewModel.title,
            color = Color.White,
            style = appTextStyle(fontSize = 28.sp, fontFamily = headlineFontFamily),
        )
        val image = viewModel.image
        if (image != null) {
            spacerVertical(16.dp)
            RemoteImage(
                image,
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(5.dp)),
                onState = {
                    if (it is AsyncImagePainter.State.Success) {
                        viewModel.onNext.invoke()
                    } else if (it is AsyncImagePainter.State.Error) {
                        viewModel.onSubmit.invoke()
                    }
                },
            )
        }
        // An image takes vertical room, so its presence tightens the gaps and forces the compact
        // choice height.
        val hasImage = viewModel.image != null
        spacerVertical(if (hasImage) 8.dp else 16.dp)
        // The max height bounds the lazy column, since a lazy list nested inside a vertical scroll
        // cannot be measured with unbounded height.
        VMDLazyColumnIndexed(
            Modifier.fillMaxWidth().heightIn(max = ThemeDimensions.INSTANCE.getDimensions(currentComposer, 0).maxHeight),
            viewModel.style,
            verticalArrangement = Arrangement.spacedBy(if (hasImage) 4.dp else 8.dp),
        ) { index, choice: DailyQuizQuestionChoiceContent ->
            Choice(
                choice,
                index,
                smallVersion = hasImage || LocalConfiguration.current.screenHeightDp < 760,
                screenWidth,
            )
        }
        // With no image this adds 32 + 48 = 80 dp, with one 8 + 48 = 56 dp, so the last choice can
        // scroll above the button area.
        spacerVertical((if (hasImage) 8.dp else 32.dp) + buttonHeight)
    }
}

@Composable
private fun Choice(content: DailyQuizQuestionChoiceContent, index: Int, smallVersion: Boolean, screenWidth: Dp) {
    val noDelayOnInitialComposition = LocalInspectionMode.current
    // In preview the card starts visible and so sits in place; at runtime it starts false and sits
    // at screenWidth, off to the right.
    var visible by remember { mutableStateOf(noDelayOnInitialComposition) }
    val shape = remember { RoundedCornerShape(10.dp) }
    // The offset springs from screenWidth down to 0 once visible becomes true.
    val offsetX by
    animateDpAsState(
        targetValue = if (visible) 0.dp else screenWidth,
        animationSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = Dp.VisibilityThreshold),
        label = "offsetX",
    )
    // Offset comes first so the whole card, border included, slides; clip precedes background so
    // the fill follows the rounded corners; padding comes last so the click area covers the whole
    // card while only the text is inset.
    Box(
        modifier = Modifier
            .offset(x = offsetX)
            .fillMaxWidth()
            .height(if (smallVersion) 56.dp else 88.dp)
            .clip(shape)
            .background(if (content.isSelected) Color.White else Color.Transparent)
            .border(1.dp, if (content.isSelected) Color.White else Color(0xFF6788B3), shape)
            .clickableIfNotNull(content.action as (() -> Unit)?)
            .padding(horizontal = if (smallVersion) 16.dp else 24.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The text shrinks between 50 and 18 sp to fit two lines, and switches to the primary
        // color on the white selected background.
        AutoSizeText(
            content.title,
            FontSizeRange(min = 18.sp, max = 50.sp),
            color = if (content.isSelected) Color.primaryColor else Color.White,
            maxLines = 2,
            textStyle = appTextStyle(fontFamily = displayFontFamily, includeFontPadding = false),
        )
    }
    // Keyed on content, so a changed choice restarts the wait, but visible is never reset, so a
    // card already shown stays in place.
    LaunchedEffect(content) {
        // Choices slide in one after another, each one waiting a little longer than the previous
        delay(250.milliseconds * (index + 1) + (if (index > 0) (index - 1) * 50 else 0).milliseconds)
        visible = true
    }
}

@Composable
private fun StickyButton(viewModel: DailyQuizQuestionContent, modifier: Modifier) {
    val noDelayOnInitialComposition = LocalInspectionMode.current
    val confirmButtonAnimationDurationMillis = 300
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
    ) {
        // Kept as remembered state so the alpha survives recomposition; in preview it starts at 1
        // and the fade is skipped.
        var confirmButtonVisible by remember { mutableStateOf(noDelayOnInitialComposition) }
        val confirmButtonAlpha by animateFloatAsState(
            targetValue = if (confirmButtonVisible) 1f else 0f,
            animationSpec = tween(durationMillis = confirmButtonAnimationDurationMillis),
            label = "confirmButtonAlpha",
        )
        LoadingButtonText(viewModel.answerState, Modifier.alpha(confirmButtonAlpha).fillMaxWidth())
        // Keyed on viewModel, so a new content object reruns the sequence and onHint is invoked
        // again about 1500 ms later; in preview the delays still run even though the button is
        // already visible.
        LaunchedEffect(viewModel) {
            delay(1200.milliseconds)
            confirmButtonVisible = true
            // Waiting the tween duration lets the fade-in finish before the hint is requested.
            delay(confirmButtonAnimationDurationMillis.milliseconds)
            viewModel.onHint.invoke()
        }
    }
}
