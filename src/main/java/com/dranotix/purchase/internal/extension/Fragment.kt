/*
 * Fragment helpers that open a URL in a Custom Tab and build alert dialogs that cannot be
 * cancelled, passing button clicks on to caller lambdas. Each helper calls requireContext(), so
 * the fragment must be attached.
 */
package com.dranotix.purchase.internal.extension

import android.content.DialogInterface
import android.net.Uri
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment

internal fun Fragment.openInCustomTabs(url: String) {
    val uri = Uri.parse(url)

    val intent = CustomTabsIntent.Builder().build()

    // requireContext() throws IllegalStateException when the fragment is detached, and Uri.parse
    // does not validate the URL.
    intent.launchUrl(requireContext(), uri)
}

/**
 * Builds the dialog without showing it, so the caller must call show() on the returned
 * AlertDialog.
 */
internal fun Fragment.showErrorDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes dismiss: Int,
    messageAsString: String? = null,
    positiveButtonListener: (dialogInterface: DialogInterface, action: Int) -> Unit
): AlertDialog {

    val infoDialog = AlertDialog.Builder(requireContext()).create()

    // Because the dialog cannot be cancelled, back presses and outside taps leave it open, and
    // only its button closes it.
    infoDialog.setCancelable(false)
    // A non-null messageAsString replaces the title resource, not the message.
    infoDialog.setTitle(messageAsString ?: getString(title))
    infoDialog.setMessage(getString(message))

    infoDialog.setButton(
        AlertDialog.BUTTON_POSITIVE,
        getString(dismiss)
    ) { dialog, which ->
        positiveButtonListener(dialog, which)
    }

    return infoDialog
}

internal fun Fragment.showWarningDialog(
    @StringRes message: Int,
    @StringRes positiveButtonText: Int,
    @StringRes negativeButtonText: Int,
    positiveButtonListener: (dialogInterface: DialogInterface, action: Int) -> Unit,
    negativeButtonListener: (dialogInterface: DialogInterface, action: Int) -> Unit
): AlertDialog {

    val infoDialog = AlertDialog.Builder(requireContext()).create()

    infoDialog.setCancelable(false)
    infoDialog.setMessage(getString(message))

    infoDialog.setButton(
        AlertDialog.BUTTON_POSITIVE,
        getString(positiveButtonText)
    ) { dialog, which ->
        positiveButtonListener(dialog, which)
    }

    infoDialog.setButton(
        AlertDialog.BUTTON_NEGATIVE,
        getString(negativeButtonText)
    ) { dialog, which ->
        negativeButtonListener(dialog, which)
    }

    // Unlike showErrorDialog, this dialog is shown before it is returned.
    infoDialog.show()

    return infoDialog
}
