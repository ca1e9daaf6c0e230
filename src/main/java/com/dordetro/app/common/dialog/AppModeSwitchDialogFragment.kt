/*
 * Bottom-sheet dialog that binds a ModeSwitchModel to its layout and registers itself as that
 * model's listener, acting as the ModeSwitchDialogView the model reports back to. onCreateView
 * injects members and inflates the binding. onViewCreated then gets the model through a keyed
 * ViewModelProvider and stores it on the binding. getViewModel reads the model back from the
 * binding, so it works only after onViewCreated has run.
 */
package com.dordetro.app.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.modeswitch.ModeSwitchDialogView
import app.modeswitch.ModeSwitchModel
import app.model.detail.DialogController
import app.databinding.FragmentHeaderBinding
import app.button.ResultListener
import app.ui2.FragmentRouteKt.getRouteArgument
import app.resources.AppModule
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider

class AppModeSwitchDialogFragment : BaseBottomSheetDialogFragment(), ModeSwitchDialogView {

    private lateinit var binding: FragmentHeaderBinding

    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): DialogController =
        binding.viewModel as DialogController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AppModule.getInstance().injectMembers(this).run {
            binding = FragmentHeaderBinding.inflate(layoutInflater)
            binding.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val routeArgument = getRouteArgument(this)
        val viewModelLifecycle: Lifecycle? = lifecycle
        val provider = ViewModelProvider(
            this,
            ViewModelFactory(factory, ModeSwitchModel::class.java, viewModelLifecycle, routeArgument),
        )
        // The key is the model's canonical class name, so repeated lookups in this fragment's
        // ViewModelStore return the same holder, including after a configuration change.
        val key = ModeSwitchModel::class.java.canonicalName ?: ""
        val viewModel = if (viewModelLifecycle == null) {
            provider.get(key, ViewModelKeyedProvider::class.java).viewModel as ModeSwitchModel
        } else {
            // The lifecycle-aware holder is bound to this fragment's lifecycle before handing out the view model
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(viewModelLifecycle)
            holder.viewModel as ModeSwitchModel
        }
        // getViewModel casts this value back to DialogController, so it has to be assigned before
        // anything calls getViewModel.
        binding.viewModel = viewModel
        viewModel.setListener(this)
    }
}
