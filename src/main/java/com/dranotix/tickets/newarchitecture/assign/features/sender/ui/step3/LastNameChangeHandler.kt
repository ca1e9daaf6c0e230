/*
 * Writes each edit from the last-name field straight into the shared lastName state.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.runtime.MutableState

internal class LastNameChangeHandler(private val lastName: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        lastName.value = value
    }
}
