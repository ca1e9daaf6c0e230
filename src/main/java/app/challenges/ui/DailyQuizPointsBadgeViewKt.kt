/*
 * Draws a points badge: a rounded pill whose outline is cut from the tier artwork, holding the
 * points, a label and a quiz icon, with a small tier chip below it. DailyQuizPointsBadgeView reads
 * the observed state and passes it to Stroke, which draws the outline. The outline and the chip
 * both get their image from MembershipTierKt.getTierIconRes, so both follow the same tier.
 */
package app.challenges.ui

import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import app.compose.TextStyleBuilder
import app.resources.ResourceIdGroupThree
import app.compose.ComposeStateHelper
import app.theme.AppFonts
import app.ui2.MembershipTierKt
import dailyquiz.DailyQuizPointsBadgeContent

/**
 * A view representing points the user has earned, and their tier.
 */
@Composable
fun DailyQuizPointsBadgeView(viewModel: DailyQuizPointsBadgeContent, modifier: Modifier = Modifier) {
	// The pill is aligned to the top and the chip to the bottom. When this Box wraps its content,
	// the pill's 9.dp bottom padding means the 18.dp chip overlaps the pill by 9.dp.
	Box(modifier) {
		val state by ComposeStateHelper.observe(viewModel)
		// IntrinsicSize.Min makes the pill as wide as the Row's minimum intrinsic width, including
		// its 16.dp side padding. Stroke's fillMaxSize Canvas then outlines the text instead of
		// stretching across the parent.
		Box(modifier = Modifier
			.align(Alignment.TopCenter)
			.padding(bottom = 9.dp)
			.width(IntrinsicSize.Min)
			.height(46.dp), contentAlignment = Alignment.Center) {

			// Stroke is drawn before the Row, so the text and icon paint on top of the outline.
			Stroke(state)

			Row(
				modifier = Modifier
					.padding(bottom = 2.dp)
					.padding(horizontal = 16.dp),
				horizontalArrangement = Arrangement.spacedBy(3.dp),
				verticalAlignment = Alignment.CenterVertically,
			) {
				Text(
					state.points,
					color = Color.White,
					style = TextStyleBuilder(
						fontSize = 18.sp,
						fontFamily = AppFonts.Full(),
					)
				)

				Column(
					horizontalAlignment = Alignment.CenterHorizontally,
				) {
					Text(
						text = state.pointsLabel,
						color = Color.White,
						style = TextStyleBuilder(
							fontSize = 10.sp,
							fontFamily = AppFonts.HelveticaBold(),
							letterSpacing = (-1).sp,
						)
					)

					Image(painter = painterResource(ResourceIdGroupThree.quiz_points), contentDescription = null)
				}
			}
		}

		// The chip also takes its width from its label plus 6.dp padding on each side. FillBounds
		// stretches the tier image to that width.
		Box(modifier = Modifier
			.align(Alignment.BottomCenter)
			.width(IntrinsicSize.Min)
			.height(18.dp)
			.clip(RoundedCornerShape(40.dp))
			.paint(painterResource(MembershipTierKt.getTierIconRes(state.tier)), contentScale = ContentScale.FillBounds),
			contentAlignment = Alignment.TopStart,
		) {
			Text(
				modifier = Modifier
					.align(Alignment.Center)
					.padding(horizontal = 6.dp),
				text = state.tierLabel,
				color = Color(MembershipTierKt.getTierColor(state.tier).toULong()),
				style = TextStyleBuilder(
					fontSize = 9.sp,
					fontFamily = AppFonts.Bold(),
				)
			)
		}
	}
}

@Composable
private fun Stroke(viewModel: DailyQuizPointsBadgeContent) {
	val context = LocalContext.current
	val cornerRadius = 42.dp
	val strokeWidth = 1.5.dp

	// The bitmap is decoded again only when the tier changes. The cast expects the tier resource
	// to be a BitmapDrawable and throws if it is not.
	val backgroundImageBitmap = remember(viewModel.tier) {
		val drawable = ResourcesCompat.getDrawable(context.resources, MembershipTierKt.getTierIconRes(viewModel.tier), null) as BitmapDrawable
		drawable.bitmap.asImageBitmap()
	}

	// The 42.dp corner radius is more than half of the 46.dp pill height, so both ends are drawn
	// fully rounded.
	Canvas(
		Modifier
			.fillMaxSize()
			.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen) // offscreen so that BlendMode.Clear cuts through the image
			.clip(RoundedCornerShape(cornerRadius))
	) {
		// The image is drawn at its own pixel size from the top-left corner, with no scaling. The
		// clip keeps it inside the pill.
		drawImage(backgroundImageBitmap)
		// Clear erases everything inside an inset of 1.5.dp, leaving only a ring of the image. For
		// example, a 100×46 dp canvas keeps a border around a cleared 97×43 dp rectangle that
		// starts at (1.5, 1.5).
		drawRoundRect(
			Color.Transparent,
			topLeft = Offset(strokeWidth.toPx(), strokeWidth.toPx()),
			size = Size(size.width - 2 * strokeWidth.toPx(), size.height - 2 * strokeWidth.toPx()),
			cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
			blendMode = BlendMode.Clear,
		)
	}
}
