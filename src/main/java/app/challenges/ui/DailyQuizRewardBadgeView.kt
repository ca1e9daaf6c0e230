/*
 * Draws a pill-shaped reward badge whose background image and text colour both come from
 * reward.tier through MembershipTierKt. It observes the reward view model as state. A large
 * headline and subtitle sit side by side, followed by a small column that stacks a label over an
 * icon. The width is IntrinsicSize.Min, so the pill is sized from its contents. The height is
 * fixed at 56dp, and the 28dp corner radius is half of that, which makes both ends fully round.
 */
package app.challenges.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.spacerHorizontal
import app.compose.textStyle
import app.theme.AppFonts
import app.ui2.MembershipTierKt
import composeutil.ImagePainter
import composeutil.observeAsState
import dailyquiz.DailyQuizRewardViewModel

@Composable
fun DailyQuizRewardBadgeView(viewModel: DailyQuizRewardViewModel) {
    // Every reward.* read below, including tier, goes through this delegate, so the image, colours
    // and texts all come from the same observed value.
    val reward by viewModel.observeAsState()
    
    // The clip comes before paint, so the tier image is cut to the rounded shape. Padding comes
    // last, so it insets only the contents and not the painted image. With sizeToIntrinsics false
    // and FillBounds, the image stretches to the row's size and does not affect how large the row
    // is.
    Row(
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .height(56.dp)
            .clip(RoundedCornerShape(28.dp))
            .paint(
                painter = painterResource(MembershipTierKt.getTierIconRes(reward.tier)),
                sizeToIntrinsics = false,
                contentScale = ContentScale.FillBounds
            )
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The headline, subtitle and label all use the same getTierColor(reward.tier).toULong()
        // conversion, so they always share one colour.
        Text(
            text = reward.headline,
            color = Color(MembershipTierKt.getTierColor(reward.tier).toULong()),
            style = textStyle(
                fontSize = 32.sp,
                fontFamily = AppFonts.headlineFont()
            )
        )
        // The subtitle matches the headline's 32sp size but uses a different font. It follows the
        // headline with no gap between them.
        Text(
            text = reward.subtitle,
            color = Color(MembershipTierKt.getTierColor(reward.tier).toULong()),
            style = textStyle(
                fontSize = 32.sp,
                fontFamily = AppFonts.subtitleFont()
            )
        )
        // This 2dp gap is the only space between the large texts and the label and icon column.
        spacerHorizontal(width = 2.dp)
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The negative letter spacing of -1.6sp draws the 18sp label's characters closer
            // together.
            Text(
                text = reward.label,
                color = Color(MembershipTierKt.getTierColor(reward.tier).toULong()),
                style = textStyle(
                    fontSize = 18.sp,
                    letterSpacing = (-1.6).sp,
                    fontFamily = AppFonts.labelFont()
                )
            )
            // With a null contentDescription, accessibility services skip this image. The width is
            // fixed at 30dp, and FillWidth scales the height to keep the image's aspect ratio.
            Image(
                painter = ImagePainter.load(reward.icon),
                contentDescription = null,
                modifier = Modifier.width(30.dp),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
