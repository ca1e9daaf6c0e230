/*
 * Either shows a pending toast or opens an app chooser to send the composed message to a contact
 * by email or SMS. A null or blank message takes the toast path. Otherwise an ACTION_SENDTO intent
 * is built with a scheme chosen by contact type, wrapped in a chooser and launched through the
 * caller's launcher. If no app can handle it, a long toast is shown instead, and the caller is
 * notified after each toast so it can clear its state.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact

@Composable
internal fun MessageComposer(
    notificationAppLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    toastMessage: String?,
    onToastDisplayedCallback: () -> Unit,
    contact: Contact,
    composerMessage: String?
) {
    val context = LocalContext.current

    if (composerMessage.isNullOrBlank()) {
        // Keyed on toastMessage, so the toast fires once per distinct message rather than on every
        // recomposition.
        LaunchedEffect(toastMessage) {
            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
            onToastDisplayedCallback()
        }
    } else {
        val sendIntent = Intent(Intent.ACTION_SENDTO)
        var textToShow = ""
        // textToShow feeds the chooser title and the not-found message below.
        when (contact.type) {
            Contact.Type.MAIL -> {
                sendIntent.data = Uri.parse("mailto:${contact.info}")
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,  stringResource(R.string.tickets_assign_step3_new_tickets))
                sendIntent.putExtra(Intent.EXTRA_TEXT, composerMessage)
                textToShow = "email"
            }
            Contact.Type.PHONE -> {
                sendIntent.data = Uri.parse("smsto:${contact.info}")
                sendIntent.putExtra("sms_body", composerMessage)
                textToShow = "SMS"
            }
        }
        sendIntent.flags = Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP

        // Strings are resolved here because stringResource is composable and cannot be called
        // inside the effect's coroutine.
        val title = stringResource(R.string.tickets_assign_step3_choose_app_message , textToShow)
        val chooserIntent = Intent.createChooser(sendIntent, title)
        val notFoundMessage = stringResource(R.string.tickets_assign_step3_app_not_found,  textToShow)
        // Restarts only when the message or contact changes, so recomposition does not reopen the
        // chooser.
        LaunchedEffect(composerMessage, contact) {
            if (sendIntent.resolveActivity(context.packageManager) != null) {
                notificationAppLauncher.launch(chooserIntent)
            } else {
                Toast.makeText(context, notFoundMessage, Toast.LENGTH_LONG).show()
                onToastDisplayedCallback()
            }
        }
    }
}
