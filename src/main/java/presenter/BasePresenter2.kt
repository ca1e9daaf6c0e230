package presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/**
 * Controller of one screen: it outlives configuration changes as an androidx ViewModel, owns the
 * screen's view model, and talks to the screen that is bound to it, if any. Its coroutine scope
 * ends when it is cleared.
 */
abstract class BasePresenter2 : ViewModel() {
    private var viewRef: WeakReference<Any>? = null

    val coroutineScope: CoroutineScope
        get() = viewModelScope

    /**
     * The bound screen, held weakly; null when none is bound.
     */
    val view: Any?
        get() = viewRef?.get()

    /**
     * Binds the screen, or unbinds it with null.
     */
    fun bind(view: Any?) {
        viewRef = view?.let { WeakReference(it) }
    }

    /**
     * Runs once when the screen is first created; controllers that load data override it.
     */
    open fun load() {
    }

    open fun pause() {
    }

    open fun resume() {
    }

    abstract fun getViewModel(): Any
}
