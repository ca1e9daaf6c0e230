/*
 * Abstract base for screen controllers that owns a data binding and forwards navigation to its
 * hosting activity. As a lifecycle observer it unbinds the binding and drops the activity
 * reference in onDestroy, after which both navigation methods do nothing because the activity is
 * null.
 */
package com.dordetro.app.common

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dordetro.app.BaseActivity
import app.route.Route
import navigation.Screen
import viewcontrollers.ViewController

abstract class BaseViewController<VM>(
    private var activity: BaseActivity<*>?
) : ViewController<VM>, Screen, DefaultLifecycleObserver {
    abstract val binding: ViewDataBinding

    override fun onCreate(owner: LifecycleOwner) {
    }

    open fun onViewBound() {
    }

    open fun onReady() {
    }

    /**
     * onViewResumed runs the onViewBound hook and onViewPaused runs onReady, so subclasses
     * override those hooks rather than these two.
     */
    override fun onViewResumed() = onViewBound()

    override fun onViewPaused() = onReady()

    open fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding.unbind()
        activity = null
    }

    override fun navigateToRoute(route: Route) {
        activity?.navigateToRoute2(route)
    }

    override fun navigateTo(route: Route) {
        activity?.navigateToRoute2(route)
    }
}
