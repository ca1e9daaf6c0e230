/*
 * Builds the manual-entry content from NewContactSheetContent and shows it in a ModalBottomSheet.
 * The three text states and the three focus requesters are remembered here and handed to that
 * content together with source and the callbacks, and a dismiss request goes to onCancel through
 * CancelClickAction.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

/**
 * The sheet for entering a recipient by hand. The typed text lives here, so it survives a switch
 * between mail and phone; closing the sheet cancels the entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NewContact(
    sheetState: SheetState,
    source: AssignSenderState.Step3.AssigneeSelection.SelectContact.Source,
    onChangeManualContactType: (Contact.Type) -> Unit,
    onCancel: () -> Unit,
    onConfirm: (Contact) -> Unit
) {
    // remember keeps the typed text across recompositions but not once NewContact leaves
    // composition, so a reopened sheet starts empty.
    val firstName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    val value = remember { mutableStateOf("") }
    // There is one requester for each field, so the content can move focus to any of them.
    val firstNameFocusRequester = remember { FocusRequester() }
    val lastNameFocusRequester = remember { FocusRequester() }
    val valueFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Built again on every recomposition; dirty is always passed as 0 here.
    val sheet = NewContactSheetContent(
        firstName = firstName,
        viewState = source,
        lastNameFocusRequester = lastNameFocusRequester,
        firstNameFocusRequester = firstNameFocusRequester,
        lastName = lastName,
        valueFocusRequester = valueFocusRequester,
        value = value,
        onChangeManualContactType = onChangeManualContactType,
        dirty = 0,
        focusManager = focusManager,
        onConfirm = onConfirm,
        onCancel = onCancel
    )
    // The wrapper runs the built content with the sheet's ColumnScope as its receiver.
    val content: @Composable ColumnScope.() -> Unit = { sheet.invoke(this) }
    // remember(onCancel) keeps one CancelClickAction until a different onCancel arrives, so the
    // dismiss callback is not replaced on each recomposition.
    ModalBottomSheet(onDismissRequest = remember(onCancel) { CancelClickAction(onCancel) }, sheetState = sheetState, content = content)
}
