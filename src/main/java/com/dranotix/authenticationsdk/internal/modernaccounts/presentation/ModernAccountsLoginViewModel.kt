/*
 * Holds the state of a login flow that shows a web page in either a Custom Tab or a WebView, then
 * trades the returned code for tokens. Every action replaces uiState with a copy that changes one
 * field, so Compose observers redraw from a single snapshot. Browser detection first asks the
 * package manager for activities that open http links. It then keeps only those whose package also
 * answers the Custom Tabs service action. exchangeToken runs the login on viewModelScope, stores
 * the access token under its source in accessTokens, and only then publishes nextAction.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.customtabs.WebBrowserAppTypes
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.AccessTokens
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsUiState
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.UrlBuilder
import kotlinx.coroutines.launch

internal class ModernAccountsLoginViewModel : ViewModel() {
    /**
     * Backed by Compose mutable state, so reads inside composition recompose whenever an action
     * assigns a new copy; only this class can assign it.
     */
    var uiState: ModernAccountsUiState by mutableStateOf(ModernAccountsUiState())
        private set

    /**
     * Packages that getPackagesSupportingCustomTabs drops even when they expose the Custom Tabs
     * service.
     */
    private val firefoxPackageNames = listOf(
        "org.mozilla.firefox",
        "org.mozilla.klar",
        "org.mozilla.firefox_beta",
        "org.mozilla.fenix"
    )
    /**
     * Filled by populateAccessTokens; each source keeps only its latest token, and the other
     * source's field stays as it was.
     */
    var accessTokens: AccessTokens = AccessTokens()
        private set

    /**
     * Gives one of three outcomes: no app resolves an http view intent; apps resolve but none
     * passes the service and package filter; or the list of ResolveInfo entries that pass.
     */
    fun getInstalledWebBrowserAppTypes(activity: Activity): WebBrowserAppTypes {
        val intent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))

        val queryIntentActivities = activity.packageManager.queryIntentActivities(intent, 0)

        if (queryIntentActivities.isEmpty()) {
            return WebBrowserAppTypes.NoWebBrowserAppsAvailable
        }

        val packagesSupportingCustomTabs = getPackagesSupportingCustomTabs(activity, queryIntentActivities)

        return if (packagesSupportingCustomTabs.isEmpty()) {
            WebBrowserAppTypes.NoCustomTabCompatibleAppsAvailable
        } else {
            WebBrowserAppTypes.CustomTabCompatibleAppsAvailable(packagesSupportingCustomTabs)
        }
    }

    fun cancelLoadCustomTabClient() {
        // A null screenState closes whichever browser screen was being shown.
        uiState = uiState.copy(screenState = null)
    }

    fun showWebView(url: String) {
        uiState = uiState.copy(screenState = ModernAccountsUiState.ScreenState.WebView(url))
    }

    fun onError(error: String) {
        uiState = uiState.copy(error = error)
    }

    fun dismissDialog() {
        uiState = uiState.copy(nextAction = null)
    }

    fun keepActivity() {
        uiState = uiState.copy(isLoading = true)
    }

    private fun getPackagesSupportingCustomTabs(
        activity: Activity,
        queryIntentActivities: List<ResolveInfo>
    ): ArrayList<ResolveInfo> {
        val packagesSupportingCustomTabs = arrayListOf<ResolveInfo>()
        queryIntentActivities.forEach { resolveInfo ->
            val serviceIntent = Intent().apply {
                // Each candidate browser package is probed for a service that handles this action;
                // a non-null resolveService result counts as Custom Tabs support.
                action = "android.support.customtabs.action.CustomTabsService"
                setPackage(resolveInfo.activityInfo.packageName)
            }
            if (activity.packageManager.resolveService(serviceIntent, 0) != null &&
                !firefoxPackageNames.contains(resolveInfo.activityInfo.packageName)
            ) {
                packagesSupportingCustomTabs.add(resolveInfo)
            }
        }

        return packagesSupportingCustomTabs
    }

    fun showChromeCustomTab(url: String, browserPackageName: String) {
        // The package name travels with the URL so that the Custom Tab opens in the chosen
        // browser.
        uiState = uiState.copy(
            screenState = ModernAccountsUiState.ScreenState.CustomTabClient(
                url,
                browserPackageName
            )
        )
    }

    internal fun buildUrlForLogin(
        urlBuilder: UrlBuilder,
        modernAccountsData: ModernAccountsData,
        language: String
    ) {
        val url = urlBuilder.buildUrl(modernAccountsData, language)
        // Stores the URL without changing screenState, so the page appears only after a later
        // showWebView or showChromeCustomTab call.
        uiState = uiState.copy(
            url = url
        )
    }

    internal fun exchangeToken(
        loginInteractor: LoginInteractor,
        code: String,
        redirectUri: String,
        language: String,
        quickLoginFromUser: Boolean,
        quickLoginDisabledFromConfiguration: Boolean,
        allowTeamToHostSystemExchange: Boolean
    ) {
        // The work is tied to viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // The interactor takes language last, unlike the parameter order of this method.
            val loginResponse = loginInteractor.login(
                code,
                redirectUri,
                quickLoginFromUser,
                quickLoginDisabledFromConfiguration,
                allowTeamToHostSystemExchange,
                language
            )

            if (loginResponse.authToken != null) {
                // Tokens are stored before nextAction is published, so whatever reacts to the
                // action can already read accessTokens.
                populateAccessTokens(loginResponse.source, loginResponse.authToken)
                uiState = uiState.copy(nextAction = loginResponse.nextAction)
            } else {
                // A response without a token is reported only through the error field; nextAction
                // and accessTokens stay unchanged.
                uiState = uiState.copy(error = "")
            }
        }
    }

    private fun populateAccessTokens(source: AuthSource, authToken: AuthToken) {
        // Sources other than ARCHTICS and HOST leave accessTokens unchanged.
        if (source == AuthSource.ARCHTICS) {
            accessTokens = accessTokens.copy(archticsAccessToken = authToken.accessToken)
        }
        if (source == AuthSource.HOST) {
            accessTokens = accessTokens.copy(hostAccessToken = authToken.accessToken)
        }
    }

    /**
     * Returns a new ModernAccountsLoginViewModel on each create call.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ModernAccountsLoginViewModel() as T
        }
    }

}
