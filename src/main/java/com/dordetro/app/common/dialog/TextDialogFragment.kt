/*
 * Shows a scrollable text dialog driven by a SimpleDialogView model. Setup follows the
 * confirmation dialog: injection and inflation in onCreateView, then model lookup, binding and
 * listener registration in onViewCreated. After that, a subscription copies the model's text
 * property into the subtitle view. The subscription belongs to a SubscriptionGroup that is
 * cancelled in onDestroy, and navigateTo runs a callback supplied by the caller after each
 * navigation.
 */
package com.dordetro.app.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.databinding.ScrollContentBinding
import app.model.detail.DialogController
import app.model.detail.SimpleDialogView
import app.ui2.FragmentRouteKt.getRouteArgument
import app.operation.MainThreadOperationQueue
import app.resources.AppModule
import app.route.Route
import app.model.state.ModelProperties
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider
import ui.statusbar.DimensionUtils
import viewutils.setTextOrGone

class TextDialogFragment : BaseDialogFragment() {

    private lateinit var binding: ScrollContentBinding
    private val subscription = SubscriptionGroup()
    /**
     * Optional hook run after every navigateTo. When it is null nothing extra happens, and
     * setRouteCallback(null) clears it.
     */
    private var routeCallback: (() -> Unit)? = null

    fun setRouteCallback(callback: (() -> Unit)?) {
        this.routeCallback = callback
    }

    override fun getViewModel() = binding.viewModel as DialogController

    override fun getBinding() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppModule.getInstance().injectMembers(this)
        binding = ScrollContentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every subscription added to the group, including the text observer registered in
        // onViewCreated.
        subscription.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val provider = ViewModelProvider(
            this,
            ViewModelFactory(viewModelFactory, SimpleDialogView::class.java, lifecycle, getRouteArgument(this))
        )
        val key = SimpleDialogView::class.java.canonicalName ?: ""
        // Without a lifecycle the model is kept directly, otherwise in a holder bound to the lifecycle
        val viewModel = if (lifecycle == null) {
            provider.get(key, ViewModelKeyedProvider::class.java).getModel() as SimpleDialogView
        } else {
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(lifecycle)
            holder.getModel() as SimpleDialogView
        }
        binding.setViewModel(viewModel)
        viewModel.setListener(this)

        // Updates are moved onto the main thread queue before they touch the view. Null text
        // values are skipped, so the subtitle keeps the last text it was given.
        viewModel.content.observe(ModelProperties.text).observeOn(MainThreadOperationQueue.create())
            .subscribe(subscription) {
                it?.let {
                    binding.subtitleView.setTextOrGone(it as CharSequence?)
                }
            }
    }

    override fun navigateTo(route: Route) {
        // The base navigation runs first and the callback runs only after it.
        super.navigateTo(route)
        routeCallback?.invoke()
    }

    /**
     * Requested width is 600 dp, converted to pixels for the current screen.
     */
    override val dialogWidth: Int
        get() = DimensionUtils.dpToPx(600)
}
