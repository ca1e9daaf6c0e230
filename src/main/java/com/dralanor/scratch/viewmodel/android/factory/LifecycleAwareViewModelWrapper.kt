/*
 * Ties a CancelableViewModel to a Lifecycle: start events start its subscriptions, stop events
 * stop them, and clearing cancels it. The wrapper is itself a ViewModel, so it can outlive a
 * lifecycle owner, and setLifecycle must be called to register the observer.
 */
package com.dralanor.scratch.viewmodel.android.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import viewmodel.CancelableViewModel

class LifecycleAwareViewModelWrapper<VM : CancelableViewModel>(val viewModel: VM, private var lifecycle: Lifecycle) : ViewModel(), LifecycleObserver {
    /**
     * Detaching from the old lifecycle first keeps a replaced owner from still driving the
     * subscriptions.
     */
    fun setLifecycle(lifecycle: Lifecycle) {
        this.lifecycle.removeObserver(this)

        lifecycle.addObserver(this)

        this.lifecycle = lifecycle
    }

    /**
     * Cancels the wrapped model and detaches, so the lifecycle stops referencing this wrapper.
     */
    override fun onCleared() {
        viewModel.cancel()

        lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        viewModel.startSubscriptions()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        viewModel.stopSubscriptions()
    }
}
