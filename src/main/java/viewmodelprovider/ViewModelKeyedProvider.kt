package viewmodelprovider

import androidx.lifecycle.ViewModel
import com.dralanor.scratch.core.event.CancellableResource

/**
 * Keeps a screen's view model, built by the app's ComponentFactory, in the screen's
 * ViewModelStore, so a recreated screen gets the same model back for the same key; the model is
 * cancelled when the screen is gone for good and the store is cleared.
 */
open class ViewModelKeyedProvider(val viewModel: Any?) : ViewModel() {
    fun getModel(): Any? = viewModel

    override fun onCleared() {
        (viewModel as? CancellableResource)?.cancel()
    }
}
