package app.ui.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ComposeStateHelper
import app.ui.model.ItemViewModel

/**
 * A button drawn by its content that runs the view model's click action; a hidden or missing view
 * model shows nothing.
 */
@Composable
fun ActionButton(modifier: Modifier = Modifier, action: ItemViewModel?, content: @Composable () -> Unit) {
    if (action == null) return
    val button by ComposeStateHelper.observe(action)
    if (button.isHidden) return
    Box(
        modifier = modifier.clickable(enabled = button.enabled) { button.clickAction.invoke() },
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
