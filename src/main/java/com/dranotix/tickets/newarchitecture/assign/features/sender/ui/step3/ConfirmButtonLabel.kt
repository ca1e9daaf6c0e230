/*
 * Chooses the confirm button's text from the current source. A Mail source shows the confirm
 * string, a Phone source the send string, and any other source a plain dash.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

internal class ConfirmButtonLabel(
    private val viewState: AssignSenderState.Step3.AssigneeSelection.SelectContact.Source
) {
    @Composable
    fun invoke(rowScope: RowScope) {
        // stringResource reads the current resources, so this must run inside composition. The
        // text uses the theme's titleMedium style.
        Text(
            text = when (viewState) {
                is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail -> {
                    stringResource(
                        R.string.tickets_assign_confirm
                    )
                }
                is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone -> {
                    stringResource(
                        R.string.tickets_assign_send
                    )
                }
                else -> "-"
            },
            style = MaterialTheme.typography.titleMedium
        )
    }
}
