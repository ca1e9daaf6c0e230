/*
 * Drives a federated login screen. Calling login starts a coroutine in the view model's scope that
 * marks the state as loading, then asks the token fetcher for a token using the given email and
 * password. It then publishes either a success state carrying the access token or an error state.
 * The state is a Compose observable property, so composables reading uiState recompose on each
 * copy assigned here, and only this class can assign it.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenFetcher

import kotlinx.coroutines.launch

import logging.Logger

internal class FederatedLoginViewModel(private val tokenfetcher: FederatedTokenFetcher) :
    ViewModel() {
    var uiState by mutableStateOf(
        FederatedLoginUiStates.LoginScreen()
    )
        private set

    fun login(
        email: String,
        password: String,
    ) {
        viewModelScope.launch {
            // Each update copies the current state, so any field not named in the copy keeps its
            // earlier value.
            uiState = uiState.copy(
                loading = true
            )
            // A null result is the only failure path here. A non-null result is wrapped into
            // AccessTokenData holding just its access token, and loading is cleared on both paths.
            tokenfetcher.fetchToken(email, password)?.also {
                AccessTokenData(
                    accessToken = it.accessToken
                ).let { token ->
                    uiState = uiState.copy(
                        loading = false,
                        loginSuccess = true,
                        accessTokenData = token
                    )
                }
            } ?: run {
                Logger.log("Login Error")
                uiState = uiState.copy(
                    loading = false,
                    loginError = true
                )
            }
        }
    }

    class Factory(private val tokenfetcher: FederatedTokenFetcher) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so every request yields a FederatedLoginViewModel that shares
            // this factory's fetcher.
            return FederatedLoginViewModel(tokenfetcher) as T
        }
    }
}
