/*
 * Holds the MFA screen's state and turns web widget events into LiveData that the screen observes.
 * getMFAToken either takes a client-supplied token from the extra properties or fetches one. That
 * choice sets a flag that later decides whether setDeviceVerificationToken passes the device token
 * straight through or first saves it through the interactor. Failed fetches or saves, cancels and
 * widget errors all end up in one error LiveData. Callbacks that can arrive off the main thread
 * use postValue, while coroutine results in viewModelScope set values directly.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.authenticationsdk.MFAErrorType
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceVerificationInteractor
import com.dranotix.authenticationsdk.internal.mfa.domain.MFATokenFetcher
import com.dranotix.authenticationsdk.internal.mfa.domain.WebViewClientErrorHandler
import kotlinx.coroutines.launch

internal class MFAViewModel(
    private val cookieResolver: CookieResolver,
    private val tokenFetcher: MFATokenFetcher,
    private val deviceVerificationInteractor: DeviceVerificationInteractor,
    private val webViewClientErrorHandler: WebViewClientErrorHandler
) : ViewModel() {

    var uiState by mutableStateOf(MFAUIStates.UiState())
        private set

    /**
     * Starts as an empty string, so observers see "" before any real token arrives.
     */
    private val mutableMfaTokenLiveData = MutableLiveData("")
    private val mutableDeviceVerificationTokenLiveData = MutableLiveData("")
    /**
     * Starts as null, so an observer gets null until the first error is reported.
     */
    private val mutableMfaErrorState = MutableLiveData<MFAErrorType>(null)
    private val mutableCloseMfaLiveData = MutableLiveData(false)
    private val mutableLoadingStatus = MutableLiveData<Boolean>(null)
    /**
     * Set by getMFAToken. It is true until a client token is supplied, so
     * setDeviceVerificationToken saves the token unless getMFAToken has run with a "clientToken"
     * entry.
     */
    private var saveDeviceToken = true

    /**
     * Fills the MFA token LiveData, from the client token if one is given, else by fetching it
     *
     * @param language language of the token we want
     * @param memberId memberId we want to check for
     */
    fun getMFAToken(language: String, memberId: String, additionalProperties: Map<String, Any>) {
        // A "clientToken" entry is used as the token directly and nothing is fetched. Its presence
        // also switches later device tokens to pass-through mode.
        additionalProperties["clientToken"]?.let {
            saveDeviceToken = false
            mutableMfaTokenLiveData.value = it as String
        } ?: run {
            saveDeviceToken = true
            viewModelScope.launch {
                val mfaToken = tokenFetcher.fetchToken(language, memberId)
                // A null result from the fetcher is treated as failure and reported as a generic
                // error, not as a token.
                mfaToken?.let {
                    mutableMfaTokenLiveData.value = mfaToken
                } ?: run {
                    mutableMfaErrorState.value = MFAErrorType.Generic
                }
            }
        }
    }

    fun getMfaErrorStateLiveData(): LiveData<MFAErrorType> {
        return mutableMfaErrorState
    }

    fun getMfaTokenLiveData(): LiveData<String> {
        return mutableMfaTokenLiveData
    }

    fun getCloseMfaLiveData(): LiveData<Boolean> = mutableCloseMfaLiveData

    fun getDeviceVerificationTokenLiveData(): LiveData<String> {
        return mutableDeviceVerificationTokenLiveData
    }

    fun getLoadingStatusLiveData(): LiveData<Boolean> {
        return mutableLoadingStatus
    }

    fun onHideProgressBar() {
        // postValue is used because the widget's JavaScript callbacks, which end up here, can run
        // off the main thread.
        mutableLoadingStatus.postValue(false)
    }

    fun onWebViewClientCancel() {
        mutableMfaErrorState.postValue(MFAErrorType.UserCancelled)
    }

    fun onWebViewClientClose() {
        mutableCloseMfaLiveData.postValue(true)
    }

    fun onWebViewClientError(errorData: String?) {
        // The handler maps the raw error text from the page to an MFAErrorType before it is
        // published.
        mutableMfaErrorState.postValue(webViewClientErrorHandler.onHandleError(errorData))
    }

    fun setCookies(host: String) {
        cookieResolver.setCookies(host)
    }

    fun setDeviceVerificationToken(token: String?, isSmartQueue: Boolean) {
        if (!saveDeviceToken) {
            // In client-token mode the token is published unsaved, and a null token becomes an
            // empty string.
            mutableDeviceVerificationTokenLiveData.postValue(token ?: "")
            return
        }
        viewModelScope.launch {
            val deviceVerificationToken =
                deviceVerificationInteractor.tryToSaveDeviceVerifiedToken(token, isSmartQueue)
            // A null result from the interactor means saving failed, so the generic error is
            // raised instead of a token.
            deviceVerificationToken?.let {
                mutableDeviceVerificationTokenLiveData.value = (deviceVerificationToken)
            } ?: run {
                mutableMfaErrorState.value = MFAErrorType.Generic
            }
        }
    }

    class Factory(
        private val cookieResolver: CookieResolver,
        private val tokenFetcher: MFATokenFetcher,
        private val deviceVerificationInteractor: DeviceVerificationInteractor,
        private val webViewClientErrorHandler: WebViewClientErrorHandler
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and an MFAViewModel is always returned, cast to the requested
         * type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MFAViewModel(
                cookieResolver,
                tokenFetcher,
                deviceVerificationInteractor,
                webViewClientErrorHandler
            ) as T
    }
}
