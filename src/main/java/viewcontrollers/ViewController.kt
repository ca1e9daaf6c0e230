package viewcontrollers

import android.view.View
import android.view.WindowInsets

/**
 * A screen part that MainActivity hosts (one per bottom tab): it shows [view], is bound to its
 * view model, and is told when it is shown, hidden, reselected and given window insets.
 */
interface ViewController<VM> {
    val view: View

    fun bindViewModel(viewModel: VM)

    /** MainActivity holds the tabs' view models untyped; each controller takes its own. */
    @Suppress("UNCHECKED_CAST")
    fun bindViewModelObject(viewModel: Any?) = bindViewModel(viewModel as VM)

    fun onViewResumed()

    fun onViewPaused()

    fun onTabReselected() {
    }

    fun applyWindowInsets(insets: WindowInsets) {
    }

    /** Whether the status bar uses its light style while this part shows. */
    fun statusBarLight(): Boolean = false
}
