/*
 * Wraps onDismiss as a function object, and invoking it calls onDismiss.
 */
package com.dranotix.tickets.newarchitecture.assign.common.ui

internal class WarningSheetDismiss(
    private val onDismiss: () -> Unit,
) : () -> Unit{
    override fun invoke() {
        onDismiss.invoke()
    }
}
