/*
 * Draws a view model's button as centred 14sp text in a rounded, clickable box, and redraws it
 * whenever the model reports a property change.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import resource.TextResource
import app.ui.model.ItemViewModel

/**
 * A text button of a view model (its TextResource content and click action); a hidden or missing
 * button shows nothing.
 */
@Composable
fun ButtonText(
    viewModel: ItemViewModel?,
    modifier: Modifier = Modifier,
    textColor: Color = Color.White,
    backgroundColor: Color = Color.Transparent,
) {
    // Returns before observe, so a null model remembers no state and starts no collection.
    if (viewModel == null) return
    // Reading through the delegate subscribes this composable to the State, so each property
    // change of the model recomposes it.
    val button by ComposeStateHelper.observe(viewModel)
    // The check comes after observing, so a button that becomes visible again later still triggers
    // a recomposition and reappears.
    if (button.isHidden) return
    // Clip comes before background so the fill gets the rounded corners. Padding comes last, so it
    // lies inside the clickable area; when disabled, the box still draws but ignores taps.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(3.dp))
            .background(backgroundColor)
            .clickable(enabled = button.enabled) { button.clickAction.invoke() }
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Content that is not a TextResource shows as empty text inside a box that is still drawn.
        Text(
            text = (button.content as? TextResource)?.text ?: "",
            color = textColor,
            style = appTextStyle(fontFamily = AppFonts.defaultFamily(), fontSize = 14.sp, includeFontPadding = false),
        )
    }
}
