/*
 * Holds the verification screen's UI state, which starts out loading.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation

internal sealed class MFAUIStates {
    data class UiState(val loading: Boolean = true) : MFAUIStates()
}
