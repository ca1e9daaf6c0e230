/*
 * Renders step three of the ticket-assignment flow as a Compose card whose content is chosen
 * entirely by an AssignSenderState.Step3 snapshot, and turns every user action into an
 * AssignSenderEvents value passed to onEvent. Activity-result launchers for the contact picker,
 * the contacts permission and the mail or SMS composer report their outcomes back as events.
 * getContactDetails turns a picked contact URI into a Contact by querying the platform contacts
 * provider. Navigation flags in the state trigger navigator calls during composition and are
 * cleared again with OnResetNavigations.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.PermissionChecker
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.common.ui.WarningSheet
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.AssignSenderNavigator
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.NoTicketsAvailable
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.NotificationSheet
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.TicketNonSelectable
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.TicketSelectable
import kotlin.io.use

/**
 * Registers all launchers first, outside any branch, so they exist no matter which section is
 * shown. It then overlays the optional sheets and dialog, and finally draws the card. Inside the
 * card, assigneeSelection takes priority over confirmed, and when both are null a plain list of
 * selectable tickets is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Step3Section(
    viewState: AssignSenderState.Step3,
    onEvent: (AssignSenderEvents) -> Unit,
    navigator: AssignSenderNavigator
) {
    // The activity result is ignored, so any outcome, including the user backing out, sends
    // MessageComposerClosedForTransferCancelled. Only the transfer-cancelled MessageComposer uses
    // this launcher.
    val notificationCancelledLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onEvent(AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.MessageComposerClosedForTransferCancelled)
    }
    // Same as the launcher above, but for the transfer-sent composer. Every close, whatever its
    // result code, sends MessageComposerClosed.
    val notificationSentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onEvent(AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.MessageComposerClosed)
    }

    // Read here because a CompositionLocal can only be read during composition. The launcher
    // callbacks and the LaunchedEffect below capture this value.
    val context = LocalContext.current

    // Emits an event only for RESULT_OK with a non-null data URI; a cancel or a missing URI sends
    // nothing. The Contact passed on is never null, because getContactDetails falls back to a
    // placeholder contact.
    val pickContactLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { contactUri ->
                val contactInfo = getContactDetails(context, contactUri)

                onEvent(
                    AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.AddFromMyContacts.SelectContact(
                        contact = contactInfo,
                    )
                )
            }
        }
    }

    // A denial sends no event and leaves the state unchanged. A grant opens the same picker that
    // the granted-already path launches directly.
    val requestPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            // ACTION_PICK on Contacts.CONTENT_URI returns a single contact URI in the result data,
            // which pickContactLauncher hands to getContactDetails.
            val contactPickerIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            pickContactLauncher.launch(contactPickerIntent)
        }
    }

    // Navigation runs as a side effect of composition. OnResetNavigations is sent right away so
    // the flag gets cleared; without it, every recomposition while the flag stays true would call
    // toTransfer again.
    if (viewState.startTransferFlow) {
        navigator.toTransfer()
        onEvent(AssignSenderEvents.OnResetNavigations)
    }

    // warningSheetState is shared by WarningSheet and CancelTransferDialog, which are driven by
    // different flags.
    val warningSheetState = rememberModalBottomSheetState(false)
    val notificationSheetState = rememberModalBottomSheetState(false)
    // Passing true skips the partially expanded state, so the manual-entry sheet opens fully
    // expanded. The two sheets above pass false.
    val newContactSheetState = rememberModalBottomSheetState(true)

    // The sheet is shown for as long as the flag stays true. Its trailing lambda is the only path
    // that sends the dismiss event.
    if (viewState.showTransferWarning) {
        WarningSheet(
            warningSheetState,
            stringResource(R.string.tickets_assign_step3_no_tickets_transferrable),
            stringResource(R.string.tickets_assign_step3_no_tickets_transferrable_msg),
            stringResource(R.string.tickets_assign_continue)
        ) {
            onEvent(AssignSenderEvents.OnAssignee.DismissNoTicketsAvailableForTransferWarning)
        }
    }

    // Smart casting lets the next line read confirmed without a safe call. The value destructures
    // into the contact and ticket that Confirm sends back.
    if (viewState.confirmed?.showCancelTransferDialog != null) {
        val (contact, ticket) = viewState.confirmed.showCancelTransferDialog
        // The name is built as first and last name joined by one space, so an empty lastName
        // leaves a trailing space, for example "Ana ".
        CancelTransferDialog(
            warningSheetState,
            contactName = "${contact.firstName} ${contact.lastName}",
            onCancel = {
                onEvent(
                    AssignSenderEvents.OnAssignee.Confirmed.CancelTransferDialog.Dismiss
                )
            },
            onConfirm = {
                onEvent(
                    AssignSenderEvents.OnAssignee.Confirmed.CancelTransferDialog.Confirm(
                        contact,
                        ticket
                    )
                )
            }
        )
    }

    // Only the contact half of the error pair is used; it fills the two format arguments of the
    // assigned-ticket message.
    if (viewState.assigneeSelection?.contactAlreadyAssignedError != null) {
        val (contact, _) = viewState.assigneeSelection.contactAlreadyAssignedError
        NotificationSheet(
            notificationSheetState,
            stringResource(
                R.string.tickets_assign_step3_no_tickets_assignable
            ),
            stringResource(R.string.tickets_assign_step3_ticket_assigned_message, contact.firstName, contact.lastName)
        ) {
            onEvent(
                AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.DismissUnableToAssignSeatWarning
            )
        }
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(10.dp)
    ) {
        Column {
            // The 6 dp strip on top of the card appears only once isCompleted() reports true for
            // this step.
            if (viewState.isCompleted()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .background(Color(android.graphics.Color.parseColor("#19a469")))
                )
            }
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.tickets_assign_step3),
                    color = Color(android.graphics.Color.parseColor("#646464")),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.tickets_assign_step3_assign_tickets),
                    color = Color(android.graphics.Color.parseColor("#121212")),
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.tickets_assign_step3_assign_tickets_msg),
                    color = Color(android.graphics.Color.parseColor("#646464")),
                    style = MaterialTheme.typography.bodyMedium,
                )

                Spacer(modifier = Modifier.height(8.dp))
                // Because clickable comes after padding in the chain, only the area inside the
                // 16/12 dp padding responds to taps, while the background covers the whole row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(android.graphics.Color.parseColor("#f6f6f6")), RoundedCornerShape(3.dp))
                        .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp)
                        .clickable { onEvent(AssignSenderEvents.OnAssignee.RequestStartTransfer) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.info),
                        contentDescription = "",
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.tickets_assign_step3_transfer_ticket_sold),
                        modifier = Modifier.weight(1f),
                        color = Color(android.graphics.Color.parseColor("#121212")),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(id = R.drawable.chevron),
                        contentDescription = "",
                        contentScale = ContentScale.Crop
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))

                // A null or empty list shows the placeholder and skips every branch below,
                // including the contact-source handling.
                if (viewState.tickets.isNullOrEmpty()) {
                    NoTicketsAvailable()
                } else {
                    // Both values are copied into locals so smart casts hold inside the branches
                    // below.
                    val assignSection = viewState.assigneeSelection
                    val confirmSection = viewState.confirmed
                    if (assignSection != null) {
                        // A null tickets list draws no rows but still runs the contact-source when
                        // below. Only a row flagged isSelected expands into AssigneeSelection, and
                        // each such row receives the same selectContact and contactSelected.
                        assignSection.tickets?.forEach { ticketSelectable ->
                            Spacer(modifier = Modifier.height(8.dp))
                            if (ticketSelectable.isSelected) {
                                AssigneeSelection(
                                    ticket = ticketSelectable.ticket,
                                    selectContact = assignSection.selectContact,
                                    contactSelected = assignSection.contactSelected,
                                    onEvent = onEvent
                                )
                            } else {
                                TicketNonSelectable(
                                    ticket = ticketSelectable.ticket
                                )
                            }
                        }

                        // The launch runs in an effect after composition, once per change of the
                        // selected contact state while the source is Native.
                        when (assignSection.selectContact?.source) {
                            is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Native -> {
                                // Checks READ_CONTACTS first. If it is already granted, the picker
                                // opens directly; otherwise the permission request runs, and its
                                // callback opens the picker on a grant.
                                LaunchedEffect(assignSection.selectContact) {
                                    val isGranted = PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                                    if (isGranted == PermissionChecker.PERMISSION_GRANTED) {
                                        pickContactLauncher.launch(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI))
                                    } else {
                                        requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                                    }
                                }
                            }

                            is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail, is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone -> {
                                // Shown for the Mail and Phone sources. Its three callbacks switch
                                // the input type, cancel manual entry, and confirm with the value
                                // NewContact supplies.
                                NewContact(
                                    newContactSheetState,
                                    assignSection.selectContact.source,
                                    {
                                        // Covers both Contact.Type values, MAIL and PHONE. Each
                                        // maps to the UseMail or UsePhone event, which tells the
                                        // state which input to use.
                                        when (it) {
                                            Contact.Type.MAIL -> onEvent(AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.EnterManually.UseMail)
                                            Contact.Type.PHONE -> onEvent(AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.EnterManually.UsePhone)
                                        }
                                    },
                                    {
                                        onEvent(AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.EnterManually.Cancel)
                                    },
                                    {
                                        onEvent(AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.EnterManually.Confirm(it))
                                    }
                                )
                            }

                            else -> {}
                        }
                    } else if (confirmSection != null) {
                        // The index is used only to decide whether a divider follows the row.
                        confirmSection.tickets.forEachIndexed { index, ticketAssigneePairs ->
                            Spacer(modifier = Modifier.height(8.dp))
                            // A row with an assignee shows it with a reset action, which sends
                            // Delete with that assignee's contact and selectedTicket. A row
                            // without one goes back to being selectable.
                            if (ticketAssigneePairs.assignee != null) {
                                ConfirmedAssignee(ticketAssigneePairs.assignee, onResetCallback = {
                                    onEvent(
                                        AssignSenderEvents.OnAssignee.Confirmed.Delete(
                                            ticketAssigneePairs.assignee.contact,
                                            ticketAssigneePairs.assignee.selectedTicket
                                        )
                                    )
                                })
                            } else {
                                TicketSelectable(
                                    ticket = ticketAssigneePairs.ticket,
                                    title = stringResource(R.string.tickets_assign_step3_assign_this_ticket),
                                    onSelect = {
                                        onEvent(
                                            AssignSenderEvents.OnAssignee.SelectTicket.Assign(it)
                                        )
                                    }
                                )
                            }

                            // Dividers go only between rows. For example, with 3 tickets they
                            // follow index 0 and index 1 but not index 2.
                            if (index < confirmSection.tickets.size - 1) {
                                Divider(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 16.dp, bottom = 8.dp),
                                    color = Color(android.graphics.Color.parseColor("#d6d6d6"))
                                )
                            }
                        }

                        // The toast text exists only for the TransferSent variant; every other
                        // variant gives null. The channel word comes from contactType, MAIL giving
                        // the email string and PHONE the SMS string, and a null contactType uses
                        // the default-value string.
                        confirmSection.transferSentNotification?.let {contactNotification ->
                            val user = when (contactNotification.toastMessage) {
                                is AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification.ToastMessage.TransferSent -> {
                                    stringResource(
                                        R.string.tickets_assign_contact_message,
                                        contactNotification.toastMessage.message.contactType?.let {
                                            when (it) {
                                                Contact.Type.MAIL -> stringResource(R.string.tickets_assign_email)
                                                Contact.Type.PHONE -> stringResource(R.string.tickets_assign_sms)
                                            }
                                        } ?: stringResource(R.string.tickets_assign_default_value),
                                        contactNotification.toastMessage.message.contactName
                                    )
                                }
                                else -> null
                            }
                            // For TicketsAccepted, joins the transfer message (count and event
                            // name) and the accept message (url) with a single space. Any other
                            // variant gives null.
                            val message = when (contactNotification.mailOrSmsMessage) {
                                is AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification.MailOrSmsMessage.TicketsAccepted -> {
                                    "${stringResource(
                                        R.string.tickets_assign_ticket_transfer_message,
                                        contactNotification.mailOrSmsMessage.message.ticketsTransferredCount,
                                        contactNotification.mailOrSmsMessage.message.eventName
                                    )} ${stringResource(
                                        R.string.tickets_assign_accept_assignment_message,
                                        contactNotification.mailOrSmsMessage.message.url
                                    )}"
                                }
                                else -> null
                            }

                            // Wired to notificationSentLauncher, so closing whatever
                            // MessageComposer starts through it sends MessageComposerClosed. The
                            // toast callback separately sends NotificationSent.
                            MessageComposer(
                                notificationAppLauncher = notificationSentLauncher,
                                toastMessage = user,
                                onToastDisplayedCallback = {
                                    onEvent(AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.NotificationSent)
                                },
                                contact = contactNotification.contact,
                                composerMessage = message,
                            )
                        }

                        // Handled independently of the sent notification above. If both are
                        // non-null, both composers are rendered in this order.
                        confirmSection.transferCancelledNotification?.let {contactNotification ->
                            val user = when (contactNotification.toastMessage) {
                                is AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification.ToastMessage.TransferCancelled -> {
                                    stringResource(R.string.tickets_assign_assignment_cancelled)
                                }
                                else -> null
                            }
                            // Unlike the accepted case, this message is a single string built from
                            // the ticket count and event name, with no url.
                            val message = when (contactNotification.mailOrSmsMessage) {
                                is AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification.MailOrSmsMessage.TicketsCancelled -> {
                                    stringResource(
                                        R.string.tickets_assign_ticket_cancellation_message,
                                        contactNotification.mailOrSmsMessage.message.ticketsTransferredCount,
                                        contactNotification.mailOrSmsMessage.message.eventName
                                    )
                                }
                                else -> null
                            }
                            // Uses notificationCancelledLauncher, so closing the composer sends
                            // MessageComposerClosedForTransferCancelled, and the toast callback
                            // sends TransferCancelledNotified.
                            MessageComposer(
                                notificationAppLauncher = notificationCancelledLauncher,
                                toastMessage = user,
                                onToastDisplayedCallback = {
                                    onEvent(AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.TransferCancelledNotified)
                                },
                                contact = contactNotification.contact,
                                composerMessage = message,
                            )
                        }
                    } else {
                        // Reached when neither assigneeSelection nor confirmed is set. Every
                        // ticket is offered for assignment with the same Assign event.
                        viewState.tickets?.forEach { ticket ->
                            Spacer(modifier = Modifier.height(8.dp))
                            TicketSelectable(
                                ticket = ticket,
                                title = stringResource(R.string.tickets_assign_step3_assign_this_ticket),
                                onSelect = {
                                    onEvent(
                                        AssignSenderEvents.OnAssignee.SelectTicket.Assign(it)
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }

        // Same pattern as the transfer flag. The navigation call is followed immediately by
        // OnResetNavigations so later recompositions do not navigate again.
        if (viewState.goToManageTickets != null) {
            navigator.toMyTicketsScreen()
            onEvent(AssignSenderEvents.OnResetNavigations)
        }
    }
}

/**
 * Reads the first row for the contact URI, splits its display name, and looks up the first phone
 * number (only when HAS_PHONE_NUMBER is set) and the first email. It prefers phone over email and
 * returns an "N/A" MAIL contact when neither is found. The Range lint check on getColumnIndex is
 * suppressed, so each column is expected to exist.
 */
@SuppressLint("Range")
fun getContactDetails(context: Context, contactUri: Uri): Contact {
    // This is a var because it is assigned inside the use lambda. It stays null when the query
    // returns no cursor or no rows.
    var contact: Contact? = null
    // use closes the cursor when the block ends, including when it throws; the nested phone and
    // email queries close theirs the same way.
    context.contentResolver.query(contactUri, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            // The contact _ID is the selection argument for the CONTACT_ID filter in both
            // data-table queries below.
            val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            // A null display name becomes an empty string, so the split below still yields one
            // element.
            val fullName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) ?: ""
            // limit = 2 splits only at the first space. "Ana Maria Lopez" gives "Ana" and "Maria
            // Lopez", "Cher" gives "Cher" and "", and an empty name gives "" and "".
            val nameParts = fullName.split(" ", limit = 2)
            val firstName = nameParts.getOrNull(0) ?: ""
            val lastName = nameParts.getOrNull(1) ?: ""

            // No sort order is given, so when a contact has several numbers, the first row the
            // provider returns is the one used.
            val phoneNumber = if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    arrayOf(contactId),
                    null
                )?.use { phoneCursor ->
                    if (phoneCursor.moveToFirst()) {
                        phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    } else null
                }
            } else null

            // Queried regardless of whether a phone number was found. Again only the first
            // returned row is read.
            val email = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                arrayOf(contactId),
                null
            )?.use { emailCursor ->
                if (emailCursor.moveToFirst()) {
                    // For email rows, the DATA column holds the address itself.
                    emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                } else null
            }

            // Phone wins whenever it is non-blank. A contact with both a number and an email
            // becomes a PHONE contact, and a blank value counts as missing.
            contact = when {
                !phoneNumber.isNullOrBlank() -> Contact(firstName, lastName, phoneNumber, Contact.Type.PHONE)
                !email.isNullOrBlank() -> Contact(firstName, lastName, email, Contact.Type.MAIL)
                else -> null
            }
        }
    }
    // The fallback means the function never returns null; callers get "N/A" in all three fields
    // with type MAIL when nothing usable was found.
    return contact ?: Contact(
        "N/A",
        "N/A",
        "N/A",
        Contact.Type.MAIL
    )
}
