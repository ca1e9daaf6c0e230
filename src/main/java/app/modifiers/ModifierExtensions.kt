/*
 * Conditional Compose modifiers: click handling only for a non-null handler, extra modifiers only
 * under inspection mode.
 */
package app.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalInspectionMode

fun Modifier.clickableIfNotNull(onClick: (() -> Unit)?): Modifier {
    var modifier = this
    onClick?.let {
        modifier = modifier.clickable(onClick = it) ?: modifier
    }
    return modifier
}

fun Modifier.preview(block: Modifier.() -> Modifier): Modifier = composed {
    // Read inside composed because LocalInspectionMode is a composition local.
    if (LocalInspectionMode.current) block(this) else this
}
