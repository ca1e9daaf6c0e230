package com.dordetro.app.common.dialog

import android.content.DialogInterface
import androidx.databinding.ViewDataBinding
import app.button.Outcome
import app.button.ResultListener
import app.model.detail.DialogController
import app.route.Route
import app.snackbar.MessageSnackbar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import app.ui2.FragmentRouteKt.navigateFromFragment
import navigation.openUrlInCustomTab
import te.ComponentFactory

/**
 * Base for bottom-sheet dialogs driven by a DialogController, as BaseDialogFragment is for
 * centred dialogs: subclasses supply the binding and view model, and this class handles their
 * messages, navigation and URLs.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), ResultListener {

    @Inject
    lateinit var viewModelFactory: ComponentFactory

    protected abstract fun getBinding(): ViewDataBinding
    protected abstract fun getViewModel(): DialogController

    override fun showMessage(messageType: Outcome, title: String?, message: String) {
        view?.let {
            MessageSnackbar.make(it, messageType, title, message).show()
        }
    }

    override fun navigateTo(route: Route) {
        navigateFromFragment(this, route)
        this.dismiss()
    }

    override fun openUrl(url: String) {
        activity?.openUrlInCustomTab(url)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getViewModel().onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBinding().unbind()
    }
}
