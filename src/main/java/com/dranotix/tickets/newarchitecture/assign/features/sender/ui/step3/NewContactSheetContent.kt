/*
 * Lays out the scrollable form for adding a contact by hand: a title, first-name, last-name and
 * email-or-phone fields, a link that flips between email and phone, and Cancel and Confirm
 * buttons. The text lives in the three MutableState objects passed in. The change handlers write
 * to them and the confirm actions read them when fired, so the caller keeps the input. Labels,
 * keyboards and errors all follow viewState, and its error is routed only to the field it
 * concerns. Focus moves first name, last name, value through the Next key, and Done on the value
 * field submits.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ContactValidator
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

/**
 * Holds the callbacks, focus requesters and text states shared with the caller. The same
 * firstName, lastName and value objects go to both the text fields and the confirm actions, which
 * is how edits reach the submitted Contact.
 */
internal class NewContactSheetContent(
    private val firstName: MutableState<String>,
    private val viewState: AssignSenderState.Step3.AssigneeSelection.SelectContact.Source,
    private val lastNameFocusRequester: FocusRequester,
    private val firstNameFocusRequester: FocusRequester,
    private val lastName: MutableState<String>,
    private val valueFocusRequester: FocusRequester,
    private val value: MutableState<String>,
    private val onChangeManualContactType: (Contact.Type) -> Unit,
    private val dirty: Int,
    private val focusManager: FocusManager,
    private val onConfirm: (Contact) -> Unit,
    private val onCancel: () -> Unit
) {
    /**
     * Emits one Column and must be called from composable code. Each remember call keeps its
     * handler instance across recompositions for as long as its keys stay equal.
     */
    @Composable
    fun invoke(scope: ColumnScope) {
        // Vertical scrolling plus imePadding keep the lower fields and the buttons reachable while
        // the soft keyboard covers part of the screen. imePadding is applied after the 16 dp side
        // padding, so it adds space rather than replacing that padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                )
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Small 24 by 4 dp bar drawn above the title.
            Box(
                modifier = Modifier
                    .size(width = 24.dp, height = 4.dp)
                    .background(color = Color(0xFF121212))
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.tickets_assign_new_contacts_recipient_details),
                style = MaterialTheme.typography.titleLarge,
                color = Color(0xFF121212)
            )
            Spacer(modifier = Modifier.height(16.dp))

            // First-name field. It is marked as an error only when the source's error is
            // EMPTY_FIRST_NAME. For example, an INVALID_EMAIL error leaves this field clean and
            // marks the value field instead. Its Next key moves focus to the last-name field.
            LabeledTextFieldWithError(
                label = stringResource(R.string.tickets_assign_new_contacts_first_name),
                value = firstName.value,
                onValueChange = remember(firstName) { FirstNameChangeHandler(firstName) },
                isError = when (viewState) {
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail -> {
                        // Each branch reads error through the smart cast to its own subtype, which
                        // is why the Mail and Phone cases repeat the same test. Any other source
                        // never flags this field.
                        viewState.error == ContactValidator.ContactErrorType.EMPTY_FIRST_NAME
                    }
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone -> {
                        viewState.error == ContactValidator.ContactErrorType.EMPTY_FIRST_NAME
                    }
                    else -> false
                },
                errorMessage = when (viewState) {
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail -> {
                        // A message is produced only for the same error that sets isError. The
                        // field therefore never shows a message without its error state, or an
                        // error state without a message.
                        when (viewState.error) {
                            ContactValidator.ContactErrorType.EMPTY_FIRST_NAME ->
                                stringResource(R.string.tickets_assign_new_contact_error_empty_first_name)
                            else -> null
                        }
                    }
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone -> {
                        when (viewState.error) {
                            ContactValidator.ContactErrorType.EMPTY_FIRST_NAME ->
                                stringResource(R.string.tickets_assign_new_contact_error_empty_first_name)
                            else -> null
                        }
                    }
                    else -> null
                },
                placeholder = stringResource(R.string.tickets_assign_new_contacts_enter_first_name),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    onNext = remember(lastNameFocusRequester) { LastNameFocusAction(lastNameFocusRequester) }
                ),
                focusRequester = firstNameFocusRequester
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Built like the first-name field but keyed on EMPTY_LAST_NAME. Its Next key moves
            // focus on to the value field.
            LabeledTextFieldWithError(
                label = stringResource(R.string.tickets_assign_new_contacts_last_name),
                value = lastName.value,
                onValueChange = remember(lastName) { LastNameChangeHandler(lastName) },
                isError = when (viewState) {
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail -> {
                        // For a Mail or Phone source, only EMPTY_LAST_NAME marks this field. Every
                        // other error type, including EMPTY_FIRST_NAME, leaves it unmarked.
                        viewState.error == ContactValidator.ContactErrorType.EMPTY_LAST_NAME
                    }
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone -> {
                        viewState.error == ContactValidator.ContactErrorType.EMPTY_LAST_NAME
                    }
                    else -> false
                },
                errorMessage = when (viewState) {
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail -> {
                        when (viewState.error) {
                            ContactValidator.ContactErrorType.EMPTY_LAST_NAME ->
                                stringResource(R.string.tickets_assign_new_contact_error_empty_last_name)
                            else -> null
                        }
                    }
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone -> {
                        when (viewState.error) {
                            ContactValidator.ContactErrorType.EMPTY_LAST_NAME ->
                                stringResource(R.string.tickets_assign_new_contact_error_empty_last_name)
                            else -> null
                        }
                    }
                    else -> null
                },
                placeholder = stringResource(R.string.tickets_assign_new_contacts_enter_last_name),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    onNext = remember(valueFocusRequester) { ValueFocusAction(valueFocusRequester) }
                ),
                focusRequester = lastNameFocusRequester
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Single field shared by email and phone; its label, placeholder, error set and
            // keyboard all come from the source. The Phone keyboard is used only for a Phone
            // source, and every other source gets the Email keyboard. Done submits through
            // ConfirmKeyboardAction. That action is rebuilt on each recomposition rather than
            // remembered, so it always carries the current viewState and onConfirm.
            LabeledTextFieldWithError(
                label = when (viewState) {
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail -> {
                        // A source other than Mail or Phone gets a dash label and placeholder, and
                        // its field is never marked as an error.
                        stringResource(R.string.tickets_assign_new_contacts_email)
                    }
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone -> {
                        stringResource(R.string.tickets_assign_new_contacts_mobile_number)
                    }
                    else -> "-"
                },
                value = value.value,
                onValueChange = remember(value) { ValueChangeHandler(value) },
                isError = when (viewState) {
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail -> {
                        // For a Mail source, only MISSING_EMAIL, INVALID_EMAIL and SAME_EMAIL mark
                        // the field. A phone error such as INVALID_PHONE falls to false here.
                        when (viewState.error) {
                            ContactValidator.ContactErrorType.MISSING_EMAIL -> true
                            ContactValidator.ContactErrorType.INVALID_EMAIL -> true
                            ContactValidator.ContactErrorType.SAME_EMAIL -> true
                            else -> false
                        }
                    }
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone -> {
                        // For a Phone source, only MISSING_RECIPIENT_PHONE, INVALID_PHONE and
                        // SAME_PHONE mark the field. Email and name errors fall to false.
                        when (viewState.error) {
                            ContactValidator.ContactErrorType.MISSING_RECIPIENT_PHONE -> true
                            ContactValidator.ContactErrorType.INVALID_PHONE -> true
                            ContactValidator.ContactErrorType.SAME_PHONE -> true
                            else -> false
                        }
                    }
                    else -> false
                },
                errorMessage = when (viewState) {
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail ->
                        when (viewState.error) {
                            // Each of the three Mail errors has its own message. An error meant
                            // for another field, such as EMPTY_LAST_NAME, yields null, which
                            // matches isError being false.
                            ContactValidator.ContactErrorType.MISSING_EMAIL ->
                                stringResource(R.string.tickets_assign_new_contact_error_missing_email)
                            ContactValidator.ContactErrorType.INVALID_EMAIL ->
                                stringResource(R.string.tickets_assign_new_contact_error_invalid_email)
                            ContactValidator.ContactErrorType.SAME_EMAIL ->
                                stringResource(R.string.tickets_assign_new_contact_error_same_email)
                            else -> null
                        }
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone ->
                        when (viewState.error) {
                            // The phone branch mirrors the Mail one, giving one message per phone
                            // error and null for the rest.
                            ContactValidator.ContactErrorType.MISSING_RECIPIENT_PHONE ->
                                stringResource(R.string.tickets_assign_new_contact_error_missing_recipient_phone)
                            ContactValidator.ContactErrorType.INVALID_PHONE ->
                                stringResource(R.string.tickets_assign_new_contact_error_invalid_phone)
                            ContactValidator.ContactErrorType.SAME_PHONE ->
                                stringResource(R.string.tickets_assign_new_contact_error_same_phone)
                            else -> null
                        }
                    else -> null
                },
                placeholder = when (viewState) {
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail -> {
                        stringResource(R.string.tickets_assign_new_contacts_enter_email)
                    }
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone -> {
                        stringResource(R.string.tickets_assign_new_contacts_enter_mobile)
                    }
                    else -> "-"
                },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done,
                    keyboardType = when (viewState) {
                        is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone ->
                            KeyboardType.Phone
                        else -> KeyboardType.Email
                    }
                ),
                keyboardActions = KeyboardActions(
                    onDone = ConfirmKeyboardAction(
                        focusManager,
                        onConfirm,
                        viewState,
                        firstName,
                        lastName,
                        value
                    )
                ),
                focusRequester = valueFocusRequester
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Underlined link offering the other contact type. A Mail source shows the use-mobile
            // text, a Phone source the use-email text, and any other source a dash.
            Text(
                text = buildAnnotatedString {
                    val textSpanStyle = SpanStyle(
                        textDecoration = TextDecoration.Underline
                    )
                    withStyle(style = textSpanStyle) {
                        append(
                            when (viewState) {
                                is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail ->
                                    stringResource(R.string.tickets_assign_new_contacts_use_mobile)

                                is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone ->
                                    stringResource(R.string.tickets_assign_new_contacts_use_email)

                                else -> "-"
                            }
                        )
                    }
                },
                modifier = Modifier
                    .clickable(
                        onClick = remember(value, onChangeManualContactType, viewState) {
                            // viewState is a remember key because the action captures it when
                            // built. Once the source flips from Mail to Phone, a new action is
                            // created, so the next click asks for MAIL instead of PHONE again.
                            // Each click also empties value.
                            ManualContactTypeChangeAction(onChangeManualContactType, viewState, value)
                        }
                    ),
                color = Color(0xFF014ddf)
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Both buttons take weight 1f, so they split the row width evenly.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel only forwards to onCancel and leaves the three text states as they are.
                TextButton(
                    onClick = remember(onCancel) { CancelButtonAction(onCancel) },
                    modifier = Modifier.weight(1f),
                    content = {
                        Text(text = "Cancel",)
                    }
                )

                // The remember keys match every value ConfirmButtonAction captures, so a new
                // callback or source builds a fresh action. Text edits need no rebuild because the
                // states are read on click. Example: first name "A", last name "B" and value "123"
                // with a Phone source submit Contact("A", "B", "123", PHONE).
                Button(
                    onClick = remember(onConfirm, firstName, lastName, value, viewState) {
                        // The label is rebuilt from viewState on every recomposition, so the
                        // button text follows the source as it changes.
                        ConfirmButtonAction(onConfirm, viewState, firstName, lastName, value)
                    },
                    modifier = Modifier.weight(1f),
                    content = { ConfirmButtonLabel(viewState).invoke(this) },
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(Color(0xFF024DDF))
                )
            }
            // Extra 32 dp at the bottom keeps the buttons clear of the lower edge.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
