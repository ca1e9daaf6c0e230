/*
 * Terms-of-use dialog for Club1909 that binds a Club1909TermsOfUseDialogViewModel. It registers
 * itself both as the model's ResultListener and as the Club1909TermsOfUseDialogView the model
 * calls back. It is made non-cancelable at construction, so back presses and outside touches do
 * not close it and do not reach the base's onCancel hook. That leaves dismissal to explicit calls
 * such as the base's navigateTo. Setup follows the same order as the other dialogs: inject,
 * inflate, then resolve the model by class-name key and attach it to the binding.
 */
package com.dordetro.app.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.model.detail.DialogController
import club1909.Club1909TermsOfUseDialogView
import club1909.Club1909TermsOfUseDialogViewModel
import app.databinding.LoadingButtonBinding4
import app.button.ResultListener
import app.ui2.FragmentRouteKt.getRouteArgument
import app.resources.AppModule
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider

class Club1909TermsOfUseDialogFragment : BaseDialogFragment(), Club1909TermsOfUseDialogView {

    private lateinit var binding: LoadingButtonBinding4

    override fun getViewModel(): DialogController =
        binding.viewModel as DialogController

    override fun getBinding(): LoadingButtonBinding4 = binding

    init {
        // Set in init so that it is already in place when DialogFragment creates and configures
        // the dialog.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AppModule.getInstance().injectMembers(this).run {
            binding = LoadingButtonBinding4.inflate(layoutInflater)
            binding.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val routeArgument = getRouteArgument(this)
        val viewModelLifecycle: Lifecycle? = lifecycle
        val provider = ViewModelProvider(
            this,
            ViewModelFactory(factory, Club1909TermsOfUseDialogViewModel::class.java, viewModelLifecycle, routeArgument),
        )
        // The class-name key is shared by both lookup branches, so this fragment's ViewModelStore
        // hands back the same holder on later lookups.
        val key = Club1909TermsOfUseDialogViewModel::class.java.canonicalName ?: ""
        val viewModel = if (viewModelLifecycle == null) {
            provider.get(key, ViewModelKeyedProvider::class.java).viewModel as Club1909TermsOfUseDialogViewModel
        } else {
            // The lifecycle-aware holder is bound to this fragment's lifecycle before handing out the view model
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(viewModelLifecycle)
            holder.viewModel as Club1909TermsOfUseDialogViewModel
        }
        // getViewModel casts this value back to DialogController, so it has to be set before
        // anything calls getViewModel.
        binding.viewModel = viewModel
        viewModel.setListener(this)
    }
}
