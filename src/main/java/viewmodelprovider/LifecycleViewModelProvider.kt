package viewmodelprovider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * A ViewModelKeyedProvider whose view model follows the lifecycle of the screen that shows it:
 * each bindLifecycle call registers a lifecycle-aware model with the current lifecycle.
 */
class LifecycleViewModelProvider(viewModel: Any?) : ViewModelKeyedProvider(viewModel) {
    fun bindLifecycle(lifecycle: Lifecycle) {
        (viewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
    }
}
