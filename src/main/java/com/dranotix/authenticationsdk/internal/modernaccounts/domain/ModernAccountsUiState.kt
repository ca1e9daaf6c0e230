package com.dranotix.authenticationsdk.internal.modernaccounts.domain

/**
 * State of the login screen. It starts on the pre-screen (quick login page).
 */
internal data class ModernAccountsUiState(
    val screenState: ScreenState? = ScreenState.PreScreen,
    val url: String? = null,
    val error: String? = null,
    val nextAction: LoginInteractor.NextAction? = null,
    val isLoading: Boolean = false
) {
    /**
     * True once a deep link came back and its code is being exchanged.
     */
    val fromDeeplink: Boolean
        get() = isLoading

    sealed class ScreenState {
        object PreScreen : ScreenState()

        data class CustomTabClient(val url: String, val browserPackageName: String) : ScreenState()

        data class WebView(val url: String) : ScreenState()
    }
}
