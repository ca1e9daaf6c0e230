/*
 * Login dialog for the Club1909 flow. It binds a ContentCard model, looked up by class-name key
 * through the base's injected factory, and registers itself as the model's ResultListener. The
 * dialog width is fixed at 600dp instead of the configured resource width. On a navigation request
 * it lets the base navigate and dismiss, then also finishes the host activity if that host is a
 * DeepLinkRouterActivity. A second SubscriptionGroup lives for the whole fragment and is cancelled
 * only in onDestroy, unlike the base's group, which is tied to the view.
 */
package com.dordetro.app.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.model.detail.DialogController
import app.model.ContentCard
import com.dordetro.app.notifications.DeepLinkRouterActivity
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.databinding.DetailFragmentBinding
import app.button.ResultListener
import app.ui2.FragmentRouteKt.getRouteArgument
import app.resources.AppModule
import app.route.Route
import ui.statusbar.DimensionUtils
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider

class Club1909LoginDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DetailFragmentBinding
    private val pendingEvents2 = SubscriptionGroup()

    override val dialogWidth: Int
        get() = DimensionUtils.dpToPx(600)

    override fun getViewModel(): DialogController =
        binding.viewModel as DialogController

    override fun getBinding(): DetailFragmentBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AppModule.getInstance().injectMembers(this).run {
            binding = DetailFragmentBinding.inflate(layoutInflater)
            binding.root
        }

    override fun onDestroy() {
        super.onDestroy()
        pendingEvents2.cancel()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        val factory = viewModelFactory
        val routeArgument = getRouteArgument(this)
        val viewModelLifecycle: Lifecycle? = lifecycle
        val provider = ViewModelProvider(
            this,
            ViewModelFactory(factory, ContentCard::class.java, viewModelLifecycle, routeArgument),
        )
        val key = ContentCard::class.java.canonicalName ?: ""
        val viewModel = if (viewModelLifecycle == null) {
            provider.get(key, ViewModelKeyedProvider::class.java).viewModel as ContentCard
        } else {
            // The lifecycle-aware holder is bound to this fragment's lifecycle before handing out the view model
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(viewModelLifecycle)
            holder.viewModel as ContentCard
        }
        // The model goes onto the binding first because getViewModel reads it back from there; the
        // listener is then set through the DialogController type.
        binding.viewModel = viewModel
        (viewModel as DialogController).setListener(this)
    }

    override fun navigateTo(route: Route) {
        // After the base navigates and dismisses, a DeepLinkRouterActivity host is also finished;
        // any other host is left running.
        super.navigateTo(route)
        (activity as? DeepLinkRouterActivity)?.finish()
    }
}
