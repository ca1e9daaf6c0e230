package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Hides the element while condition holds, keeping its place in the layout. */
fun Modifier.conditional(condition: Boolean): Modifier = if (condition) alpha(0f) else this
