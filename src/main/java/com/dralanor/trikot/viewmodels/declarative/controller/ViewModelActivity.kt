/*
 * Ties an activity's lifecycle to a presenter-based controller. onCreate binds the controller and,
 * on a fresh start, loads it. onPause and onResume forward to pause and resume, and onDestroy
 * unbinds. Subclasses supply viewModelController, typically through the create helpers. viewModel
 * exposes the controller's view model cast to VM.
 */
package com.dralanor.trikot.viewmodels.declarative.controller

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlin.reflect.KClass
import appcore.ScreenLifecycle
import presenter.BasePresenter2
import lq.ViewModelNavigationDataFactory
import ui.element.TestableElement

/**
 * Binds the [viewModelController] to the activity lifecycle.
 */
abstract class ViewModelActivity<VMC: BasePresenter2, VM, N: ScreenLifecycle>: AppCompatActivity(), ScreenLifecycle where VM: TestableElement {
    protected abstract val viewModelController: BasePresenter2

    /**
     * With null navigation data this is the same as createViewModel. Otherwise the provider is
     * built with the data so the created view model can receive it. The cast throws if the class
     * is not a BasePresenter2.
     */
    protected fun createViewModelWithData(requestedClass: KClass<*>, navigationData: Any?): BasePresenter2 {
        return if (navigationData == null) {
            createViewModel(requestedClass)
        } else {
            ViewModelNavigationDataFactory.createViewModelProvider(this, navigationData)
                .get(requestedClass.java) as BasePresenter2
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelController.bind(this)
        // A non-null saved state means the activity is being recreated, so load is skipped and
        // runs only on the first creation.
        if (savedInstanceState == null) {
            viewModelController.load()
        }
    }

    override fun onDestroy() {
        // Binding null undoes the bind done in onCreate before the activity is torn down.
        viewModelController.bind(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        viewModelController.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModelController.resume()
    }

    protected fun createViewModel(requestedClass: KClass<*>): BasePresenter2 {
        return ViewModelNavigationDataFactory.createViewModelProvider(this, null).get(requestedClass.java) as BasePresenter2
    }

    /**
     * The controller is queried once, on first access to viewModel, and the result is cached.
     */
    private val viewModelLazy: VM by lazy {
        viewModelController.getViewModel() as VM
    }

    val viewModel: VM
        get() = viewModelLazy

    companion object
}
