package helpers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ui.element.CoroutineScopeProvider
import ui.element.ElementBuildersKt
import viewmodel2.ButtonModel

/**
 * A text button whose spinner follows a loading flow (LoadingButtonText).
 */
object ButtonFactory {

    @JvmStatic
    fun create(scopeProvider: CoroutineScopeProvider, text: String, loading: Flow<Boolean>, action: () -> Unit): ButtonModel {
        val button = ElementBuildersKt.createTextElement(scopeProvider, text, action) { }
        scopeProvider.coroutineScope.launch { loading.collect { button.setLoading(it) } }
        return button
    }
}
