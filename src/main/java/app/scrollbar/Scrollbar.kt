package app.scrollbar

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Draws a thin thumb at the right edge of a scrolling column (after its verticalScroll).
 */
fun Modifier.verticalScrollbar(state: ScrollState, color: Color = Color.White.copy(alpha = 0.5f)): Modifier =
    drawWithContent {
        drawContent()
        if (state.maxValue > 0 && state.maxValue != Int.MAX_VALUE) {
            // Applied after verticalScroll, this draws in the content's space: the visible window
            // starts at state.value and is maxValue shorter than the content.
            val total = size.height
            val viewport = total - state.maxValue
            val thumb = viewport * viewport / total
            val top = state.value + state.value * viewport / total
            val width = 3.dp.toPx()
            drawRect(color, Offset(size.width - width, top), Size(width, thumb))
        }
    }
