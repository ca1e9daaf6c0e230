package app.ui.viewmodel

import androidx.compose.runtime.Composable
import ui.element.TestableElement

/**
 * Hosts the views of a view model; the view model lives as long as its screen, so the content is
 * simply composed.
 */
@Composable
fun ViewModelHost(viewModel: TestableElement, content: @Composable () -> Unit) {
    content()
}
