package app.challenges.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.spacerVertical
import app.compose.textStyle
import app.quiz.pooldialog.PoolWinner
import app.resources.ResourceIdGroupFour
import app.theme.accentColor
import app.compose.ComposeStateHelper

@Composable
fun DailyQuizPoolDialogWinnerView(viewModel: PoolWinner, hasSmallScreen: Boolean) {
    // Each winner.title, winner.rewardDescription and winner.name read below goes through this
    // delegate, so the texts show whatever value the observed state holds at composition time.
    val winner by ComposeStateHelper.observe(viewModel)

    // The spacer is emitted outside the Column, so the 24dp gap sits above the card and is not
    // covered by its rounded background.
    spacerVertical(height = 24.dp)
    // The background modifier comes before padding, so the tint fills the whole full-width card,
    // padding included. The 8dp and 16dp insets only move the texts inward.
    Column(
        modifier = Modifier
            .background(color = Color(0xDADDE2EF), shape = RoundedCornerShape(5.dp))
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title sets no maxLines, so long titles wrap onto more lines. The two body lines are
        // cut to one line with an ellipsis.
        Text(
            text = winner.title,
            style = textStyle(
                color = Color.accentColor,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(ResourceIdGroupFour.titleFont)),
                textAlign = TextAlign.Center
            )
        )

        // Reward description
        Text(
            text = winner.rewardDescription,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(
                color = Color.accentColor,
                fontSize = if (hasSmallScreen) 13.sp else 14.sp,
                lineHeight = if (hasSmallScreen) 18.sp else 20.sp,
                fontFamily = FontFamily(Font(ResourceIdGroupFour.bodyFont)),
                textAlign = TextAlign.Center
            )
        )

        // Name
        Text(
            text = winner.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(
                color = Color.accentColor,
                fontSize = if (hasSmallScreen) 13.sp else 14.sp,
                lineHeight = if (hasSmallScreen) 18.sp else 20.sp,
                fontFamily = FontFamily(Font(ResourceIdGroupFour.bodyFont)),
                textAlign = TextAlign.Center
            )
        )
    }
}
