/*
 * Base dialog fragment that drives a controller from createController through the fragment
 * lifecycle. The controller is bound on create and loaded only on first creation, then paused and
 * resumed with the fragment and unbound on destroy. viewModel comes from a controller's
 * getViewModel, read once and on first access. The obtain helpers fetch presenters from a provider
 * built by ViewModelNavigationDataFactory, with navigation data passed in when there is any.
 */
package com.dordetro.app.common

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import kotlin.reflect.KClass
import appcore.ScreenLifecycle
import lq.ViewModelNavigationDataFactory
import presenter.BasePresenter2
import ui.element.TestableElement

abstract class BaseViewModelDialogFragment<VMC : BasePresenter2, out VM : TestableElement, N : ScreenLifecycle> : DialogFragment(), ScreenLifecycle {

    /**
     * The cast to VM is unchecked because of erasure, so a wrong type fails only where the value
     * is later used as VM.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = lazy { createController().getViewModel() as VM }

    /**
     * The lazy block runs once, so later reads return the same view model.
     */
    val viewModel: VM by viewModelLazy

    /**
     * It is called again in every lifecycle callback below.
     */
    protected abstract fun createController(): VMC

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bind(null) call in onDestroy undoes this.
        createController().bind(this)
        // load() runs only on first creation, not when the dialog is recreated from saved state.
        if (savedInstanceState == null) {
            createController().load()
        }
    }

    override fun onDestroy() {
        // The controller is unbound before super.onDestroy so that it stops referring to this
        // fragment while the fragment is still being torn down.
        createController().bind(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        createController().pause()
    }

    override fun onResume() {
        super.onResume()
        createController().resume()
    }

    /**
     * Throws ClassCastException if the provided object is not a BasePresenter2.
     */
    protected fun obtainViewModel(requestedClass: KClass<*>): BasePresenter2 =
            ViewModelNavigationDataFactory.createViewModelProvider(this, null).get(requestedClass.java) as BasePresenter2

    protected fun obtainViewModelWithData(requestedClass: KClass<*>, navigationData: Any?): BasePresenter2 {
        // Null data gives the same result as obtainViewModel, which builds its provider with null
        // data.
        navigationData ?: return obtainViewModel(requestedClass)

        return ViewModelNavigationDataFactory.createViewModelProvider(this, navigationData).get(requestedClass.java) as BasePresenter2
    }

    companion object

}
