/*
 * Wraps onCancel as a no-argument function that forwards each click.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

internal class CancelButtonAction(private val onCancel: () -> Unit) : Function0<Unit> {
    override fun invoke() = onCancel.invoke()
}
