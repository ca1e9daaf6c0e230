/*
 * Draws a 48dp white, rounded, clickable box that shows a text label and a circular progress
 * spinner, driven by a button model. The model supplies the enabled flag, click handler, label
 * content and loading flag.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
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
import app.theme.getSecondaryColor
import viewmodel2.ButtonModel as AnswerState
import resource.TextResource

@Composable
fun LoadingButtonText(viewModel: AnswerState, modifier: Modifier = Modifier) {
    // Delegation through by makes each use of vm read the current observed value.
    val vm by ComposeStateHelper.observe(viewModel)
    // Clip comes before background so the white fill gets rounded corners, and before clickable so
    // the touch feedback is clipped too. Padding comes last, so the whole 48dp box stays tappable.
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(shape = RoundedCornerShape(3.dp))
            .background(Color.White)
            .clickable(enabled = vm.enabled, onClick = vm.onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The label and the spinner both take their color from getSecondaryColor(). The label's
        // content must be a TextResource, or the cast throws ClassCastException.
        val loadedTextColor = Color.Companion.getSecondaryColor()
        // The label and the spinner swap places depending on the loading state
        Text(
            modifier = Modifier.conditional(condition = vm.isLoading()),
            text = (vm.content as TextResource).text,
            color = loadedTextColor,
            style = appTextStyle(
                fontFamily = AppFonts.defaultFamily(),
                fontSize = 14.sp,
                includeFontPadding = false,
            )
        )

        // This condition is the negation of the label's, so exactly one of the two modifiers gets
        // true at any time.
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp).conditional(condition = !vm.isLoading()),
            color = Color.Companion.getSecondaryColor(),
        )
    }
}
