/*
 * Renders the daily quiz pool dialog as a rounded card whose texts and actions all come from an
 * observed PoolDialogState. The public composable measures the height it is given and turns it
 * into one small-screen flag. It passes that flag, with the current state, to the private Header,
 * Content and Footer sections, which each choose smaller fonts and gaps when it is set. A winner
 * section is inserted between the body text and the footer only when the state carries a winner.
 */
package app.challenges.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.spacerVertical
import app.compose.AppColors
import app.compose.ComposeStateHelper
import app.compose.ImagePainter
import app.compose.TextStyleBuilder
import app.compose.ButtonText
import app.quiz.pooldialog.PoolDialogState
import app.resources.AppResources
import app.theme.primaryColor
import app.theme.surfaceColor

@Composable
fun DailyQuizPoolDialogContentView(viewModel: PoolDialogState) {
    // Reading the state through the delegate makes this composable recompose when the observed
    // value changes, and each section receives that current value rather than the original
    // viewModel argument.
    val viewModelState by ComposeStateHelper.observe(viewModel)

    Card(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = RoundedCornerShape(10.dp)
    ) {
        BoxWithConstraints {
            // maxHeight is the height constraint that the card's content receives, not necessarily
            // the device height. For example, 640dp gives the compact layout, while exactly 680dp
            // does not, because the comparison is strict.
            val screenHeight = maxHeight
            // Screens shorter than 680dp get the compact layout
            val hasSmallScreen = screenHeight < 680.dp

            // SpaceEvenly shares any leftover height equally around the children, on top of the
            // fixed spacers below.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 32.dp,
                        vertical = if (hasSmallScreen) 24.dp else 32.dp
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Header(viewModelState, hasSmallScreen)
                spacerVertical(8.dp)
                Content(viewModelState, hasSmallScreen)
                // The winner view is composed only for a non-null winner; when it is absent, the
                // spacer below still follows Content directly.
                viewModelState.winner?.let {
                    DailyQuizPoolDialogWinnerView(it, hasSmallScreen)
                }
                // This is the largest fixed gap in the column, separating the text from the
                // actions: 40dp normally, 24dp in the compact layout.
                spacerVertical(if (hasSmallScreen) 24.dp else 40.dp)
                Footer(viewModelState, hasSmallScreen)
            }
        }
    }
}

@Composable
private fun Header(viewModel: PoolDialogState, hasSmallScreen: Boolean) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is hidden on small screens to save vertical space
        if (!hasSmallScreen) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = ImagePainter.load(viewModel.icon),
                contentDescription = null
            )
            spacerVertical(18.dp)
        }

        // The title uses the largest text in the dialog, 78sp or 72sp, drawn in the display font.
        Text(
            text = viewModel.title,
            style = TextStyleBuilder.build(
                color = Color.primaryColor,
                fontSize = if (hasSmallScreen) 72.sp else 78.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily(Font(AppResources.ResourceIdGroupFour.displayFont)),
                textAlign = TextAlign.Center
            )
        )

        spacerVertical(if (hasSmallScreen) 18.dp else 24.dp)

        Text(
            text = viewModel.subtitle,
            style = TextStyleBuilder.build(
                color = Color.primaryColor,
                fontSize = if (hasSmallScreen) 14.sp else 15.sp,
                fontWeight = FontWeight.W700,
                fontFamily = FontFamily(Font(AppResources.ResourceIdGroupFour.boldFont)),
                textAlign = TextAlign.Center,
                lineHeight = if (hasSmallScreen) 16.sp else 18.sp
            )
        )
    }
}

@Composable
private fun Content(viewModel: PoolDialogState, hasSmallScreen: Boolean) {
    Text(
        text = viewModel.content,
        style = TextStyleBuilder.build(
            color = Color.surfaceColor,
            fontSize = if (hasSmallScreen) 13.sp else 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(AppResources.ResourceIdGroupFour.regularFont)),
            textAlign = TextAlign.Center,
            lineHeight = if (hasSmallScreen) 16.sp else 18.sp
        )
    )
}

@Composable
private fun Footer(viewModel: PoolDialogState, hasSmallScreen: Boolean) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the close action has a fixed 35dp height; the legal action below is sized by its
        // own content and uses the TEXT_BLUE colour instead of BLUE.
        ButtonText(
            viewModel.closeAction,
            modifier = Modifier.height(35.dp),
            textColor = AppColors.BLUE
        )

        spacerVertical(if (hasSmallScreen) 18.dp else 24.dp)

        ButtonText(
            viewModel.legalAction,
            textColor = AppColors.TEXT_BLUE
        )
    }
}
