/*
 * Runs a login activity that reads its options from intent extras, looks up a dependency component
 * by consumer key, picks an auth host through ModernAccountsChooser and asks the view model to
 * build a login URL. The Compose UI draws from viewModel.uiState: a pre-screen, a Custom Tab
 * launch or an embedded web view, plus error and link-accounts dialogs. The auth server comes back
 * through onNewIntent as an ACTION_VIEW deep link, and its code query parameter is exchanged for
 * tokens. A CloseScreen next action returns those tokens with RESULT_OK. The injected fields are
 * first read after authHost.injectModernAccountsScreen(this), so that call must stay ahead of
 * startLogin.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.Base
import com.dranotix.authenticationsdk.LoginFlow
import com.dranotix.authenticationsdk.ModernAccounts
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.customtabs.ChromeCustomTabsClient
import com.dranotix.authenticationsdk.internal.customtabs.WebBrowserAppTypes
import com.dranotix.authenticationsdk.internal.di.ModernAccountsComponent
import com.dranotix.authenticationsdk.internal.di.SingletonComponentProvider
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsChooser
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsUiState
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.UrlBuilder
import com.dranotix.authenticationsdk.internal.terms.LocaleHelper
import com.dranotix.authenticationsdk.internal.ui.components.ComposeWebView
import com.dranotix.authenticationsdk.internal.ui.theme.AuthenticationTheme
import javax.inject.Inject
import logging.Logger

internal class ModernAccountsLoginScreen : FragmentActivity() {

    /**
     * Used by startLogin to build the login URL; it is read again after linkAccounts re-injects
     * from an alternate host.
     */
    @Inject
    internal lateinit var modernAccountsData: ModernAccountsData

    /**
     * Falls back to Base(LoginFlow.ModernAccounts) when the extra is absent; it supplies the
     * locale and the quick-login flags for the token exchange.
     */
    private lateinit var base: Base

    /**
     * When true, the CustomTabClient state renders an in-app ComposeWebView instead of opening a
     * Custom Tab.
     */
    private var openIdLogin = false

    private var forceNewSession = false

    /**
     * Forwarded to exchangeToken when the deep link's code is redeemed.
     */
    private var quickLogin = false

    /**
     * Kept after onCreate so that linkAccounts can ask it for a second host through chooseHost.
     */
    private lateinit var modernAccountsChooser: ModernAccountsChooser

    private lateinit var landingPageNameAndVersion: String

    @Inject
    internal lateinit var chromeCustomTabsClient: ChromeCustomTabsClient

    @Inject
    internal lateinit var factory: ModernAccountsLoginViewModel.Factory

    @Inject
    internal lateinit var loginInteractor: LoginInteractor

    @Inject
    internal lateinit var urlBuilder: UrlBuilder

    /**
     * The delegate reads the lateinit factory on first access, so the view model must not be
     * touched before injection has run.
     */
    private val viewModel: ModernAccountsLoginViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unparcelable params extra ends the activity as canceled with an error
        // message.
        val modernAccounts = getModernAccountsExtra() ?: run {
            sendError("Couldn't generated a ModernAccounts object.")
            return
        }
        val clientName = getClientName()
        val autoQuickLogin = getAutoQuickLoginExtra()
        base = getBaseExtra()
        quickLogin = getQuickLoginExtra()
        openIdLogin = getOpenIdLoginExtra()
        forceNewSession = getForceNewSession()
        landingPageNameAndVersion = getLandingPageNameAndVersion()
        val consumerKey = getConsumerKey(modernAccounts)
        // The safe cast yields null both for an unknown key and for a component of another type;
        // an empty consumer key is also just looked up.
        val component =
            SingletonComponentProvider.componentsMap[consumerKey] as? ModernAccountsComponent
        if (component == null) {
            sendError("Apikey is wrong configured")
            return
        }
        val loginComponent = component.modernAccountsLoginComponent().build()
        this.modernAccountsChooser = ModernAccountsChooser(
            loginComponent, modernAccounts
        )
        // A null host means the chooser found no usable configuration, so the activity finishes
        // with an error.
        val authHost = modernAccountsChooser.choose()
        if (authHost == null) {
            sendError("Modern accounts configuration it's wrong")
            return
        }
        authHost.injectModernAccountsScreen(this)
        // The URL must be built first, because launchLoginWeb does nothing while uiState.url is
        // null.
        startLogin(modernAccountsData)
        resolveAutoQuickLogin(autoQuickLogin)
        setContent {
            AuthenticationTheme(component.getSdkColors()) {
                Screen(
                    clientName = clientName,
                    showBodyMessage = modernAccounts.archtics != null,
                    isOpenIdLogin = openIdLogin
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.debug("onNewIntent")
        // Only ACTION_VIEW intents are treated as auth redirects; any other new intent is only
        // logged.
        intent.takeIf { it.action == Intent.ACTION_VIEW }?.let { handleDeepLink(it) }
    }

    override fun onResume() {
        super.onResume()
        // When no screen state is set and the resume did not come from a deep link, the activity
        // finishes as canceled with no data.
        if (viewModel.uiState.screenState == null
            && !viewModel.uiState.fromDeeplink
        ) {
            cancelLogin()
        }
    }

    @Composable
    private fun ShowQuickLoginScreen(
        clientName: String,
        showBodyMessage: Boolean,
        isOpenIdLogin: Boolean,
        onClick: () -> Unit
    ) {
        when (val screenState = viewModel.uiState.screenState) {
            ModernAccountsUiState.ScreenState.PreScreen -> {
                QuickLoginScreen(
                    clientName = clientName,
                    showBodyMessage = showBodyMessage,
                    landingPageNameAndVersion = landingPageNameAndVersion,
                    onLearnMoreClick = { openLearnMoreWebView(it) },
                    onClick = onClick
                )
            }
            is ModernAccountsUiState.ScreenState.CustomTabClient -> {
                // The OpenID flow always uses the embedded web view, even when a Custom Tab
                // browser package was chosen.
                if(isOpenIdLogin){
                    viewModel.uiState.url?.let { url -> ComposeWebView(this,url, forceNewSession) }
                }else{
                    // The tab is launched from composition, and cancelLoadCustomTabClient is
                    // called right after it.
                    viewModel.uiState.url?.let { url ->
                        chromeCustomTabsClient.showLogin(this, url, screenState.browserPackageName)
                        viewModel.cancelLoadCustomTabClient()
                    }
                }
            }
            is ModernAccountsUiState.ScreenState.WebView -> {
                viewModel.uiState.url?.let { url -> ComposeWebView(this,url, forceNewSession) }
            }
            // With no screen state nothing is drawn here; onResume decides whether to cancel.
            null -> {}
        }
    }


    @Composable
    private fun Screen(clientName: String, showBodyMessage: Boolean, isOpenIdLogin: Boolean){
        ShowQuickLoginScreen(clientName, showBodyMessage, isOpenIdLogin) { launchLoginWeb() }

        viewModel.uiState.error?.let {
            AuthenticationTheme {
                // The empty onDismissRequest keeps the dialog up on outside taps; only the close
                // button ends it, through cancelLogin.
                AlertDialog(
                    onDismissRequest = {},
                    title = {
                        ModernAccountsDialogText()
                    },
                    confirmButton = {
                        TextButton(onClick = { cancelLogin() }) {
                            CloseErrorText()
                        }
                    },
                )
            }
        }
        viewModel.uiState.nextAction?.let {
            when (it) {
                // Sets RESULT_OK with the token intent and finishes straight from composition.
                LoginInteractor.NextAction.CloseScreen -> {
                    setResult(Activity.RESULT_OK, buildLoginIntent())
                    finish()
                }
                LoginInteractor.NextAction.ShowLinkAccounts -> {
                    AuthenticationTheme {
                        AlertDialog(onDismissRequest = {},
                            title = { ModernAccountLinkAccountsDialog() },
                            confirmButton = {
                                TextButton(onClick = {
                                    linkAccounts()
                                    viewModel.dismissDialog()
                                }) {
                                    ModernAccountLinkAccountsText()
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Copies the view model's archtics, host and mfx tokens into an AccessTokenData under the
     * "ACCESS_TOKEN_DATA" extra.
     */
    private fun buildLoginIntent(): Intent {
        val accessTokens = viewModel.accessTokens
        val data = AccessTokenData(
            accessTokens.archticsAccessToken,
            accessTokens.hostAccessToken,
            accessTokens.mfxAccessToken
        )
        return Intent().apply { putExtra("ACCESS_TOKEN_DATA", data) }
    }

    private fun handleDeepLink(intent: Intent) {
        val data = intent.data ?: return viewModel.onError("Error handling deeplink")
        data.getQueryParameter("code")?.let { code ->
            viewModel.keepActivity()
            viewModel.exchangeToken(
                loginInteractor,
                code,
                "${data.scheme}://${data.host}",
                base.localeString ?: "",
                quickLogin,
                base.quickLoginDisabled,
                base.allowTeamToHostSystemExchange
            )
        } ?: viewModel.onError("Error handling deeplink")
    }

    private fun launchLoginWeb() {
        // Falls back to the in-app web view when no browser exists or none supports Custom Tabs;
        // otherwise it uses the first compatible package in the list.
        viewModel.uiState.url?.let { ui ->
            when (val browserSupportInfo = viewModel.getInstalledWebBrowserAppTypes(this)) {
                is WebBrowserAppTypes.NoWebBrowserAppsAvailable -> {
                    Logger.error("No web browser app available.")
                    viewModel.showWebView(ui)
                }
                is WebBrowserAppTypes.NoCustomTabCompatibleAppsAvailable -> {
                    Logger.error("No custom tabs app compatible")
                    viewModel.showWebView(ui)
                }
                is WebBrowserAppTypes.CustomTabCompatibleAppsAvailable -> {
                    val packageName = browserSupportInfo.packageNames[0].activityInfo.packageName
                    viewModel.showChromeCustomTab(ui, packageName)
                }
            }
        }
    }

    private fun linkAccounts() {
        // With no further host, the activity returns RESULT_OK with the tokens it already holds.
        // Otherwise it re-injects from the new host, rebuilds the URL and relaunches the web
        // login.
        val alternateAuthHost = modernAccountsChooser.chooseHost()
        if (alternateAuthHost == null) {
            setResult(Activity.RESULT_OK, buildLoginIntent())
            finish()
            return
        }
        alternateAuthHost.injectModernAccountsScreen(this)
        startLogin(modernAccountsData)
        launchLoginWeb()
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun openLearnMoreWebView(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // runCatching swallows any failure to start the activity, for example when no app handles
        // the URL, so the tap just does nothing.
        runCatching { startActivity(browserIntent) }
    }

    private fun cancelLogin() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun resolveAutoQuickLogin(autoQuickLogin: Boolean) {
        if (autoQuickLogin) {
            launchLoginWeb()
        }
    }

    private fun sendError(errorMessage: String?) {
        // The activity always finishes with RESULT_CANCELED, with the message under
        // "ERROR_MESSAGE" when one is given.
        Logger.error(errorMessage)
        // No result data is attached when there is no message to report
        val data = Intent().takeIf { !errorMessage.isNullOrEmpty() }?.apply {
            putExtra("ERROR_MESSAGE", errorMessage)
        }
        setResult(RESULT_CANCELED, data)
        finish()
    }

    private fun startLogin(modernAccountsData: ModernAccountsData) {
        // A null locale string is passed as empty to LocaleHelper, which derives the web page
        // language.
        val htmlLanguage = LocaleHelper.getLocaleForWeb(this, base.localeString ?: "")
        viewModel.buildUrlForLogin(urlBuilder, modernAccountsData, htmlLanguage)
    }

    private fun getBaseExtra(): Base =
        intent.extras?.getParcelable("BASE_PARAMS_EXTRA_KEY") ?: Base(LoginFlow.ModernAccounts)

    private fun getModernAccountsExtra(): ModernAccounts? {
        return intent.extras?.getParcelable("MODERN_ACCOUNTS_PARAMS_EXTRA_KEY")
    }

    /**
     * The host consumer key takes priority over mfx; when both are null the result is an empty
     * string.
     */
    private fun getConsumerKey(accounts: ModernAccounts): String = when {
        accounts.host != null -> accounts.host.consumerKey
        else -> accounts.mfx?.consumerKey
    }.orEmpty()

    private fun getClientName(): String =
        intent.extras?.getString("LOGIN_CLIENT_NAME").orEmpty()

    /**
     * A missing extras bundle gives false, as does a missing key, since getBoolean defaults to
     * false.
     */
    private fun getAutoQuickLoginExtra(): Boolean =
        intent.extras?.getBoolean("MODERN_ACCOUNTS_AUTO_QUICK_LOGIN") ?: false

    private fun getQuickLoginExtra(): Boolean =
        intent.extras?.getBoolean("MODERN_ACCOUNTS_QUICK_LOGIN") ?: false

    private fun getOpenIdLoginExtra(): Boolean =
        intent.extras?.getBoolean("OPEN_ID_LOGIN") ?: false

    /**
     * Unlike the other getters this one null-checks intent as well, with the same false default.
     */
    private fun getForceNewSession(): Boolean =
        intent?.extras?.getBoolean("FORCE_NEW_SESSION") ?: false

    private fun getLandingPageNameAndVersion(): String =
        intent.extras?.getString("LOGIN_LANDING_PAGE_NAME_AND_VERSION").orEmpty()
}
