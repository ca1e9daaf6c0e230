/*
 * Shared base for dialog fragments that bind a DialogController view model and act as its
 * ResultListener. Subclasses supply the binding and the model. The base turns listener calls into
 * a snackbar, a navigation followed by dismissal, or a custom-tab URL. Every dialog gets a
 * transparent window, the shared dialog theme and the same width rule in onStart. A
 * SubscriptionGroup is recreated for each view and cancelled with it, and the layout is unbound at
 * the same point.
 */
package com.dordetro.app.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.model.detail.DialogController
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.button.Outcome
import app.button.ResultListener
import te.ComponentFactory
import javax.inject.Inject
import app.ui2.FragmentRouteKt.navigateFromFragment
import navigation.openUrlInCustomTab
import app.resources.DimenIdTable
import app.resources.ResourceIdGroupTwo
import app.route.Route
import screen.ScreenUtils
import app.snackbar.MessageSnackbar
import ui.statusbar.ContextUtils

abstract class BaseDialogFragment : DialogFragment(), ResultListener {

    @Inject
    lateinit var viewModelFactory: ComponentFactory
    /**
     * Replaced in onViewCreated and cancelled in onDestroyView, so each view instance gets its own
     * group.
     */
    private var pendingEvents = SubscriptionGroup()
    /**
     * Open so that subclasses can substitute their own width; onStart reads it.
     */
    protected open val dialogWidth: Int by lazy { ContextUtils.getInteger(context, ResourceIdGroupTwo.dialogWidth) }

    protected abstract fun getBinding(): ViewDataBinding
    protected abstract fun getViewModel(): DialogController

    override fun getTheme(): Int = DimenIdTable.dialogTheme

    override fun showMessage(messageType: Outcome, title: String?, message: String) {
        // With no view, either before creation or after destruction, the message is dropped.
        view?.let {
            MessageSnackbar.make(it, messageType, title, message).show()
        }
    }

    override fun navigateTo(route: Route) {
        navigateFromFragment(this, route)
        // Dismissal runs after the navigation call, so the route is started while this fragment is
        // still attached.
        this.dismiss()
    }

    override fun openUrl(url: String) {
        activity?.openUrlInCustomTab(url)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel (back press or outside touch) is passed to the view model, which requires the
        // subclass to have stored a model on its binding in onViewCreated.
        getViewModel().onDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        pendingEvents.cancel()
        // The subclass must have assigned its binding by this point, because getBinding reads a
        // lateinit field.
        getBinding().unbind()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val width = if (ScreenUtils.screenWidth(requireContext()) < dialogWidth) ViewGroup.LayoutParams.MATCH_PARENT else dialogWidth
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingEvents = SubscriptionGroup()
    }
}
