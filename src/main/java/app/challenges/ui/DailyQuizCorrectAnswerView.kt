/*
 * Shows the full-height screen for a correct daily quiz answer, with every string, the points
 * badge and the close button taken from state observed on a CorrectAnswerContent view model. The
 * outer column spaces two groups down the height: a headline of title and subtitle, and a lower
 * block with the badge, a call-to-action line and the button.
 */
package app.challenges.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.AutoSizeText
import animation.FontSizeRange
import animation.spacerVertical
import app.compose.AppColors
import app.compose.ButtonText
import app.compose.ComposeStateHelper
import app.compose.TextStyleBuilder
import app.theme.AppFonts
import dailyquiz.CorrectAnswerContent

@Composable
fun DailyQuizCorrectAnswerView(viewModel: CorrectAnswerContent) {
    // Read through property delegation, so each viewState field read below yields the current
    // value of whatever observe returns.
    val viewState by ComposeStateHelper.observe(viewModel)
    // SpaceEvenly gives equal gaps above, between and below the two inner columns.
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is held to one line, and AutoSizeText is handed a 50 to 82 sp range, with
            // the 24 dp side padding narrowing the width it has to fit.
            AutoSizeText(
                text = viewState.title,
                fontSize = FontSizeRange(
                    50.sp,
                    82.sp
                ),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = Color.White,
                maxLines = 1,
                textStyle = TextStyleBuilder(
                    fontFamily = AppFonts.displayFont(),
                    includeFontPadding = false,
                )
            )
            Text(
                text = viewState.subtitle,
                color = Color.White,
                style = TextStyleBuilder(
                    fontSize = 28.sp,
                    fontFamily = AppFonts.headlineFont(),
                    includeFontPadding = false,
                )
            )
        }

        // With Arrangement.Top the only gaps here come from the explicit spacers, 24 dp after the
        // badge and 32 dp before the button.
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DailyQuizPointsBadgeView(viewState.pointsBadge)
            spacerVertical(24.dp)
            Text(
                text = viewState.cta,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TextStyleBuilder(
                    fontSize = 14.sp,
                    fontFamily = AppFonts.bodyFont(),
                    lineHeight = 17.sp,
                )
            )
            spacerVertical(32.dp)
            // The button is fixed at 48 dp high and uses a white background with AppColors.TEXT
            // for its label.
            ButtonText(
                viewState.closeButton, modifier = Modifier
                    .height(48.dp), textColor = AppColors.TEXT, backgroundColor = AppColors.WHITE,
            )
        }
    }
}
