/*
 * Shows a confirmation dialog whose content comes from a ConfirmDialogView model. onCreateView
 * injects members and inflates PanelBinding. onViewCreated then takes the model from a
 * ViewModelProvider owned by this fragment, hands it to the binding and registers the fragment as
 * its listener. Because binding is lateinit, getViewModel and getBinding work only after
 * onCreateView has run.
 */
package com.dordetro.app.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.PanelBinding
import app.model.detail.DialogController
import app.model.detail.ConfirmDialogView
import app.ui2.FragmentRouteKt.getRouteArgument
import app.resources.AppModule
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider

class ConfirmationDialogFragment : BaseDialogFragment() {

    private lateinit var binding: PanelBinding
    /**
     * The cast applies to whatever the binding holds at the moment; a null or non-DialogController
     * value makes it throw.
     */
    override fun getViewModel() = binding.viewModel as DialogController

    override fun getBinding() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppModule.getInstance().injectMembers(this)
        binding = PanelBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val provider = ViewModelProvider(
            this,
            ViewModelFactory(viewModelFactory, ConfirmDialogView::class.java, lifecycle, getRouteArgument(this))
        )
        // Because the key is the class name, the provider returns the model already stored for
        // this fragment instead of creating a new one.
        val key = ConfirmDialogView::class.java.canonicalName ?: ""
        // Without a lifecycle the model is kept directly, otherwise in a holder bound to the lifecycle
        val viewModel = if (lifecycle == null) {
            provider.get(key, ViewModelKeyedProvider::class.java).getModel() as ConfirmDialogView
        } else {
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(lifecycle)
            holder.getModel() as ConfirmDialogView
        }
        binding.setState(viewModel)
        viewModel.setListener(this)
    }
}
