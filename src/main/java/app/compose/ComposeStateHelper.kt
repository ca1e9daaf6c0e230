package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import ui.element.BaseElement
import ui.element.TestableElement

/**
 * Lets a Compose view follow a view model: the state is the element itself, written again each
 * time one of its properties changes, so everything that reads it recomposes.
 */
object ComposeStateHelper {

    @Composable
    fun <T : TestableElement> observe(element: T): State<T> {
        val state: MutableState<T> = remember(element) { mutableStateOf(element, neverEqualPolicy()) }
        LaunchedEffect(element) {
            (element as? BaseElement)?.propertyChanges?.collect { state.value = element }
        }
        return state
    }
}
