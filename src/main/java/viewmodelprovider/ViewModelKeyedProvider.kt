package viewmodelprovider

import androidx.lifecycle.ViewModel

/**
 * Keeps a screen's view model, built by the app's ComponentFactory, in the screen's
 * ViewModelStore, so a recreated screen gets the same model back for the same key.
 */
open class ViewModelKeyedProvider(val viewModel: Any?) : ViewModel() {
    fun getModel(): Any? = viewModel
}
