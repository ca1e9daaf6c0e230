/*
 * Copies each edit of the email-or-phone field into the shared value state.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.runtime.MutableState

internal class ValueChangeHandler(private val value: MutableState<String>) : (String) -> Unit {
    override fun invoke(variable: String) {
        value.value = variable
    }
}
