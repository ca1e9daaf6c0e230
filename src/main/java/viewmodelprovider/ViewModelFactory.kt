package viewmodelprovider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import te.ComponentFactory

/**
 * Builds the holder a screen asks its ViewModelProvider for: the holder keeps a view model of
 * [modelClass] that the app's ComponentFactory creates, with [parameter] (the screen's route or
 * navigation data) when there is one.
 */
class ViewModelFactory(
    private val componentFactory: ComponentFactory,
    private val modelClass: Class<*>,
    private val lifecycle: Lifecycle?,
    private val parameter: Any?,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model: Any? =
            if (parameter != null) componentFactory.create(this.modelClass, parameter)
            else componentFactory.create(this.modelClass)
        val holder =
            if (modelClass == LifecycleViewModelProvider::class.java) {
                LifecycleViewModelProvider(model).also { provider -> lifecycle?.let { provider.bindLifecycle(it) } }
            } else {
                ViewModelKeyedProvider(model)
            }
        return modelClass.cast(holder)!!
    }
}
