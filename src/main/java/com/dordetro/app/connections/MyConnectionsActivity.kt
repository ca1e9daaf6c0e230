/*
 * Runs the connections screen: it inflates the layout through data binding, obtains a
 * ConnectionsView view model from a ViewModelProvider keyed by the view model's canonical class
 * name, attaches itself as that view model's ScreenCallbacks receiver and hands the view model to
 * the binding. The view model then drives navigation through the callbacks, each of which passes
 * its Route on to a login activity or to a dialog. The static bind helper styles a TextView from a
 * ConnectionState.
 */
package com.dordetro.app.connections

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ticketing2.TicketProvider
import app.ui.binding.TextBinder
import com.dordetro.app.BaseActivity
import com.dordetro.app.common.dialog.Club1909TermsOfUseDialogFragment
import com.dordetro.app.common.dialog.TextDialogFragment
import app.connections.ConnectionState
import app.connections.ConnectionsView
import app.connections.ScreenCallbacks
import app.databinding.AdToolbarBinding
import navigation.getRoute
import navigation.toBundle
import app.resources.AppModule
import app.resources.DimenIdTable
import app.resources.ResourceIdGroupOne
import app.resources.ResourceIdTable
import app.route.Route
import ui.statusbar.StatusBarHelper
import ui.statusbar.resColor
import ui.setSizeRes
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider

class MyConnectionsActivity : BaseActivity<ScreenCallbacks>(), ScreenCallbacks {

    private lateinit var binding: AdToolbarBinding
    private lateinit var viewModel: ConnectionsView

    override val viewBinding: AdToolbarBinding
        get() = binding

    override val presenter: ConnectionsView
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class does its own setup.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBarStyle(window, true)
        binding = DataBindingUtil.setContentView(this, ResourceIdTable.myConnectionsLayout)
        val creator = viewModelFactory
        val route = getRoute()
        val activityLifecycle = lifecycle
        val provider = ViewModelProvider(
            this,
            ViewModelFactory(creator, ConnectionsView::class.java, activityLifecycle, route)
        )
        // The view model is stored under its class name; a lifecycle-aware holder is used when a lifecycle is given
        val key = ConnectionsView::class.java.canonicalName ?: ""
        viewModel = if (activityLifecycle == null) {
            // ViewModelProvider returns the instance already stored under this key when there is
            // one, so a recreated activity gets the same view model back.
            provider.get(key, ViewModelKeyedProvider::class.java).viewModel as ConnectionsView
        } else {
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(activityLifecycle)
            holder.viewModel as ConnectionsView
        }
        // The view model gets its callback receiver first and is then exposed to the layout's
        // binding expressions.
        viewModel.attachView(this)
        binding.setViewModel(viewModel)
    }

    companion object {
        @JvmStatic
        fun bind(view: TextView, viewModel: ConnectionState) {
            TextBinder().bind(view, viewModel)

            if (viewModel.isLoading()) {
                view.text = ""
            }

            view.setBackgroundColor(
                view.resColor(
                    if (viewModel.isConnected()) {
                        ResourceIdGroupOne.connectedBackground
                    } else {
                        ResourceIdGroupOne.disconnectedBackground
                    }
                )
            )

            view.setSizeRes(if (viewModel.isConnected()) DimenIdTable.connected else DimenIdTable.disconnected)
        }
    }

    override fun onResult(backendName: TicketProvider) {
        launchTicketmasterFlow(backendName)
    }
    /**
     * Expression body, so this returns whatever startActivityWithRoute returns.
     */
    override fun onError(route: Route) =
        startActivityWithRoute(Club1909LoginActivity::class.java, route)

    override fun onDismiss(route: Route) {
        val dialogFragment = TextDialogFragment()
        dialogFragment.arguments = route.toBundle()
        // The tag names this dialog in the fragment manager.
        dialogFragment.show(supportFragmentManager, "textDialog")
    }

    override fun onProgress(route: Route) {
        val dialogFragment = Club1909TermsOfUseDialogFragment()
        dialogFragment.arguments = route.toBundle()
        dialogFragment.show(supportFragmentManager, "club1909Confirmation")
    }
}
