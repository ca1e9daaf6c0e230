/*
 * Renders a daily quiz category picker in Jetpack Compose. The top-level composable observes the
 * view model through ComposeStateHelper and passes the observed value to a heading block and a
 * two-column grid of category tiles, stacked in a centred, vertically scrolling column. Each tile
 * shows an icon and a title, fades both when the category carries an unavailable text, shows that
 * text as a badge in the top-right corner, and hands the category's action to clickableIfNotNull.
 * Tile height, top offset, title size and the heading's padding all switch on whether
 * ScreenHeights.isShort reports a short screen.
 */
package app.challenges.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.spacerVertical
import app.compose.TextStyleBuilder
import app.compose.ComposeStateHelper
import app.compose.ImagePainter
import app.modifiers.clickableIfNotNull
import app.theme.AppFonts
import app.theme.ThemeDimensions
import androidx.compose.runtime.currentComposer
import app.theme.secondaryColor
import dailyquiz.DailyQuizCategoryContent
import dailyquiz.DailyQuizCategoriesViewModel

@Composable
fun DailyQuizCategoriesView(
	viewModel: DailyQuizCategoriesViewModel
) {
	// The children receive _state.value, the observed snapshot, rather than the viewModel
	// parameter itself.
	val _state = ComposeStateHelper.observe(viewModel)

	Column(
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally,
		modifier			= Modifier
			.fillMaxHeight()
			.verticalScroll(rememberScrollState())
	) {
		Labels(_state.value)

		Categories(
			viewModel			= _state.value
		)
	}
}

@Composable
private fun Labels(
	viewModel: DailyQuizCategoriesViewModel
) {
	val configuration = LocalConfiguration.current
	// Despite its name, this value pads below the heading block: 64.dp on short screens, 8.dp
	// otherwise.
	val spacerTop = if (ScreenHeights.isShort(configuration.screenHeightDp)) 64.dp else 8.dp

	Column(
		verticalArrangement= Arrangement.Top,
		horizontalAlignment= Alignment.CenterHorizontally,
		modifier	= Modifier
			.padding(bottom = spacerTop)
			.heightIn(max = ThemeDimensions.INSTANCE.getDimensions(currentComposer, 0).maxHeight)
	) {
		Text(
			text	= viewModel.heading,
			color	= Color.White,
			style	= TextStyleBuilder(
				fontSize	= 32.sp,
				fontFamily	= AppFonts.labelHeaderFont
			)
		)
		spacerVertical(height = 2.dp)

		Text(
			text	= viewModel.subtitle,
			color	= Color.White,
			style	= TextStyleBuilder(
				fontSize	= 14.sp,
				fontFamily	= AppFonts.labelBodyFont
			)
		)
	}
}

@Composable
private fun Categories(
	viewModel: DailyQuizCategoriesViewModel
) {
	// The grid sits inside a vertically scrolling column, so heightIn(max) gives it a finite
	// height bound; Compose rejects a lazy grid measured with unbounded height in a scrolling
	// parent.
	LazyVerticalGrid(
		columns					= GridCells.Fixed(2),
		modifier                = Modifier
			.padding(horizontal = 16.dp)
			.widthIn(max = ThemeDimensions.INSTANCE.getDimensions(currentComposer, 0).maxWidth)
			.heightIn(max = ThemeDimensions.INSTANCE.getDimensions(currentComposer, 0).maxHeight),
		verticalArrangement		= Arrangement.spacedBy(8.dp),
		horizontalArrangement	= Arrangement.spacedBy(8.dp),
	) {
		// Tiles follow the list order, two per row, so five categories fill three rows and the
		// last row holds one tile.
		items(viewModel.categories) {
			Category(it)
		}
	}
}

@Composable
private fun Category(
	content: DailyQuizCategoryContent
) {
	val configuration	= LocalConfiguration.current
	val shape			= remember{ RoundedCornerShape(10.dp) }
	val isShort			= ScreenHeights.isShort(configuration.screenHeightDp)
	// The alpha is 1 when unavailable is null and 0.3 otherwise, and it tints both the icon and
	// the title.
	val contentColor	= Color.White.copy(alpha = if (content.unavailable == null) 1f else 0.3f)
	// Short screens get the larger tile (202.dp vs 150.dp), a larger top offset (45.dp vs 20.dp)
	// and a larger title (31.sp vs 28.sp).
	val heightModfier	= if (isShort) 202.dp else 150.dp
	val offsetModifier	= if (isShort) 45.dp else 20.dp
	val fontSize		= if (isShort) 31.sp else 28.sp

	// The border is drawn first and clip follows it, so the click modifier applied after clip is
	// bounded by the same 10.dp rounded shape.
	Box(
		contentAlignment= Alignment.TopStart,
		modifier	= Modifier
			.fillMaxWidth()
			.height(height = heightModfier)
			.border(1.dp, Color(0xFF6788B3), shape = shape)
			.clip(shape = shape)
			.clickableIfNotNull(content.action as (() -> Unit)?)
	) {
		Column(
			verticalArrangement	= Arrangement.spacedBy(
				space		= 16.dp,
				alignment	= Alignment.Top
			),
			horizontalAlignment	= Alignment.CenterHorizontally,
			modifier			= Modifier
				.fillMaxSize()
				.padding(horizontal = 16.dp)
				.padding(top = offsetModifier)
		) {
			Image(
				painter			= ImagePainter.painterResource(content.icon),
				contentDescription	= null,
				modifier			= Modifier.size(32.dp),
				colorFilter			= ColorFilter.tint(contentColor)
			)
			// Line height equals the font size, and font padding is off, so a wrapped title at
			// 28.sp advances exactly 28.sp per line.
			Text(
				text 				= content.title,
				color				= contentColor,
				style          		= TextStyleBuilder(
					fontSize			= fontSize,
					fontFamily			= AppFonts.categoryFont,
					lineHeight			= fontSize,
					includeFontPadding	= false
				),
				textAlign           = TextAlign.Center
			)
		}
		// The padding before background leaves an 8.dp margin from the tile corner, and the
		// padding after it sets the badge's inner spacing of 8.dp by 6.dp.
		content.unavailable?.let {
			Text(
				text				= it,
				color				= Color.White,
				style          		= TextStyleBuilder(
					fontSize	= 10.sp,
					fontFamily	= AppFonts.unavailableFont
				),
				modifier			= Modifier
					.padding(8.dp)
					.align(Alignment.TopEnd)
					.background(Color.secondaryColor, RoundedCornerShape(6.dp))
					.padding(horizontal = 8.dp, vertical = 6.dp),
			)
		}
	}
}
