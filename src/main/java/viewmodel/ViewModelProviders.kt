package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import te.ComponentFactory
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory

/**
 * The view model of class [type] for this screen, kept in the screen's ViewModelStore under the
 * class name and bound to its lifecycle; created by the app's ComponentFactory with [parameter].
 */
@Suppress("UNCHECKED_CAST")
fun <T> of(activity: ComponentActivity, factory: ComponentFactory, type: Class<T>, parameter: Any?): T =
    provide(activity, factory, type, parameter, activity.lifecycle) as T

inline fun <reified T> provide(activity: ComponentActivity, factory: ComponentFactory, parameter: Any?, lifecycle: Lifecycle): T =
    provide(activity, factory, T::class.java, parameter, lifecycle) as T

fun provide(activity: ComponentActivity, factory: ComponentFactory, type: Class<*>, parameter: Any?, lifecycle: Lifecycle): Any? {
    val provider = ViewModelProvider(activity, ViewModelFactory(factory, type, lifecycle, parameter))
    val holder = provider.get(type.canonicalName ?: type.name, LifecycleViewModelProvider::class.java)
    // The holder may come back from an earlier instance of the screen, so it is bound to this one.
    holder.bindLifecycle(lifecycle)
    return holder.viewModel
}
