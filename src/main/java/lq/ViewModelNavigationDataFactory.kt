package lq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Gives the screen's controllers from the Koin definitions, with the navigation data, when there
 * is one, as the parameter that the definitions resolve by type.
 */
object ViewModelNavigationDataFactory {

    @JvmStatic
    fun createViewModelProvider(owner: ViewModelStoreOwner, navigationData: Any?): Provider =
        Provider(ViewModelProvider(owner, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalContext.get().get(modelClass.kotlin, null) {
                    if (navigationData != null) parametersOf(navigationData) else parametersOf()
                }
        }))

    /**
     * The owner's controller of the requested class, created on first request.
     */
    class Provider internal constructor(private val provider: ViewModelProvider) {
        @Suppress("UNCHECKED_CAST")
        fun get(modelClass: Class<*>): ViewModel = provider[modelClass as Class<ViewModel>]
    }
}
