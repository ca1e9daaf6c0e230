/*
 * Drives the SportXR login: it hands out the authorization address, hides the pre-screen once the
 * web view opens, and trades the returned code for a token, ending in either an error flag or a
 * finish flag with the access token.
 */
package com.dranotix.authenticationsdk.internal.sportxr.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLoginRepository
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRUrlBuilder
import kotlinx.coroutines.launch

internal class SportXRViewModel(
    private val loginRepository: SportXRLoginRepository,
    private val authDataSaver: AuthDataSaver,
    private val urlBuilder: SportXRUrlBuilder
) : ViewModel() {
    /**
     * Compose state, so screens reading it recompose on each copy; only this class writes it.
     */
    var uiState by mutableStateOf(SportXRLoginUiStates.LoginScreen())
        private set

    fun buildUrl(): SportXRUrlBuilder.Data = urlBuilder.build()

    fun showLoginWebView() {
        uiState = uiState.copy(showPreScreen = false)
    }

    /**
     * A callback whose state differs from the one sent is refused, as is a missing code.
     */
    fun exchangeToken(loginCallBackState: String, state: String, codeVerifier: String, code: String) {
        // A callback state "abc" against a sent state "abd", or a blank code, sets error with no
        // network call.
        if (loginCallBackState != state || code.isBlank()) {
            uiState = uiState.copy(error = true)
            return
        }
        viewModelScope.launch {
            val token = loginRepository.fetchToken(code, codeVerifier)
            // uiState is copied when the request returns, so changes made while it ran are kept; a
            // null token counts as a failed exchange.
            uiState = if (token == null) {
                uiState.copy(error = true)
            } else {
                // The token is saved under the SPORTXR source before finish is set, and only its
                // access token goes into the UI state.
                authDataSaver.save(AuthSource.SPORTXR, token)
                uiState.copy(finish = true, accessTokenData = AccessTokenData(accessToken = token.accessToken))
            }
        }
    }

    class Factory(
        private val loginRepository: SportXRLoginRepository,
        private val authDataSaver: AuthDataSaver,
        private val urlBuilder: SportXRUrlBuilder
    ) : ViewModelProvider.Factory {
        /**
         * Builds a SportXRViewModel whatever modelClass is asked for, casting it to T unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SportXRViewModel(loginRepository, authDataSaver, urlBuilder) as T
    }
}
