package animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A vertical gap of the given height. */
@Composable
fun spacerVertical(height: Dp) {
    Spacer(Modifier.height(height))
}

/** A horizontal gap of the given width. */
@Composable
fun spacerHorizontal(width: Dp) {
    Spacer(Modifier.width(width))
}

/** The smallest and largest font size an AutoSizeText may use. */
data class FontSizeRange(val min: TextUnit, val max: TextUnit)

/**
 * Text that starts at the largest size of the range and shrinks in 10 % steps, down to the
 * smallest, until it fits in maxLines; it is drawn once it fits or reaches the smallest size.
 */
@Composable
fun AutoSizeText(
    text: String,
    fontSize: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    var size by remember(text, fontSize) { mutableStateOf(fontSize.max) }
    var fits by remember(text, fontSize) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        color = color,
        maxLines = maxLines,
        overflow = TextOverflow.Clip,
        style = textStyle.copy(fontSize = size),
        onTextLayout = { result ->
            if (result.hasVisualOverflow && size.value > fontSize.min.value) {
                size = maxOf(size.value * 0.9f, fontSize.min.value).sp
            } else {
                fits = true
            }
        },
    )
}

/**
 * Fades the content in while value is not null and out when it turns null; while fading out, the
 * content keeps showing the last value.
 */
@Composable
fun <T : Any> AnimatedVisibilityWithNullableFade(
    modifier: Modifier = Modifier,
    value: T?,
    content: @Composable AnimatedVisibilityScope.(T) -> Unit,
) {
    val last = remember { arrayOfNulls<Any>(1) }
    if (value != null) last[0] = value
    AnimatedVisibility(visible = value != null, modifier = modifier, enter = fadeIn(), exit = fadeOut()) {
        @Suppress("UNCHECKED_CAST")
        (last[0] as T?)?.let { content(it) }
    }
}
