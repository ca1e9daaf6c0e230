/*
 * Runs an OAuth-style login inside an activity. onCreate reads the API key and parameters from the
 * launching intent, injects the view model factory through the component stored for that key,
 * builds the login URL and renders a composable driven by the view model's UI state. The web
 * client watches navigation, and when a URL contains the redirect scheme it relaunches this same
 * activity as single-top, so the redirect arrives in onNewIntent. handleDeepLink then hands the
 * returned state and code, together with the stored state and code verifier, to the view model for
 * token exchange.
 */
package com.dranotix.authenticationsdk.internal.sportxr.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.internal.di.SingletonComponentProvider
import com.dranotix.authenticationsdk.internal.di.SportXRComponent
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRUrlBuilder
import com.dranotix.authenticationsdk.internal.ui.components.ComposeWebView
import com.dranotix.authenticationsdk.internal.ui.theme.AuthenticationTheme
import javax.inject.Inject
import logging.SdkLogger

internal class SportXRLoginScreen : FragmentActivity() {

    @Inject
    lateinit var viewModelFactory: SportXRViewModel.Factory

    /**
     * Resolved lazily on first access, which reads viewModelFactory, so nothing may touch
     * viewModel before injection in onCreate.
     */
    private val viewModel: SportXRViewModel by viewModels { viewModelFactory }
    private var forceNewSession = false
    /**
     * Kept so a later deep link can be checked against the state and verifier used to build the
     * URL. It stays null if onCreate returned early, and then handleDeepLink passes empty strings.
     */
    private var urlData: SportXRUrlBuilder.Data? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each early return in onCreate happens before setContent, so the activity shows no
        // content and is not finished.
        val apiKey = intent.getStringExtra("EXTRA_API_KEY") ?: run {
            SdkLogger.error("Apikey is not configured")
            return
        }
        val parentComponent =
            SingletonComponentProvider.componentsMap[apiKey] as? SportXRComponent ?: run {
                SdkLogger.error("ParentComponent is wrong configured")
                return
            }
        val params = intent.extras?.getParcelable<SportXR>("SPORTXR_PARAMS_EXTRA_KEY") ?: return

        // Defaults to false when the extra is absent.
        forceNewSession = intent?.extras?.getBoolean("FORCE_NEW_SESSION") ?: false
        parentComponent.loginComponentBuilder()
            .data(params)
            .build()
            .injectSportXRScreen(this)
        // Must run after injection, because it is the first access of viewModel.
        val data = viewModel.buildUrl()
        urlData = data
        setContent {
            AuthenticationTheme(parentComponent.sdkColors) {
                // An empty redirect scheme turns off interception in SportsXRWebClient, because of
                // its isNotEmpty check.
                Screen(uiState = viewModel.uiState, data, params.redirectScheme ?: "")
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            // Only ACTION_VIEW intents are handled, which is the action the web client uses when
            // it relaunches this activity.
            if (Intent.ACTION_VIEW == it.action) {
                handleDeepLink(it)
            }
        }
    }

    private fun handleDeepLink(intent: Intent) {
        val url = intent.data
        // Missing query parameters become empty strings rather than null.
        val loginCallBackState = url?.getQueryParameter("state") ?: ""
        val state = urlData?.state ?: ""
        val codeVerifier = urlData?.codeVerifier ?: ""
        val code = url?.getQueryParameter("code") ?: ""
        viewModel.exchangeToken(loginCallBackState, state, codeVerifier, code)
    }

    @Composable
    fun Screen(
        uiState: SportXRLoginUiStates.LoginScreen,
        data: SportXRUrlBuilder.Data,
        redirectScheme: String
    ) {
        // Branch order sets priority: the pre-screen wins over an error, an error wins over
        // finish, and only when none of these is set is the web view shown.
        when {
            uiState.showPreScreen -> {
                LegacyModernAccountsScreen(
                    false,
                    onContinueClick = { viewModel.showLoginWebView() },
                )
            }

            uiState.error -> {
                AlertDialog(
                    onDismissRequest = {},
                    confirmButton = {
                        TextButton(
                            onClick = {
                                setResult(RESULT_CANCELED)
                                finish()
                            },
                            content = {}
                        )
                    },
                    title = {}
                )
            }

            // The result is set and the activity finished from within composition, carrying the
            // view model's access token data.
            uiState.finish -> {
                val intent = Intent().apply {
                    putExtra("ACCESS_TOKEN_DATA", viewModel.uiState.accessTokenData)
                }
                setResult(RESULT_OK, intent)
                finish()
            }

            else -> ComposeWebView(
                this@SportXRLoginScreen,
                data.url,
                forceNewSession,
                webViewClient = SportsXRWebClient(
                    context = this@SportXRLoginScreen,
                    data.state,
                    data.codeVerifier,
                    redirectScheme
                )
            )
        }
    }

    internal class SportsXRWebClient(
        private val context: Context,
        private val state: String,
        private val codeVerifier: String,
        private val redirectScheme: String
    ) : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url ?: return false
            // This is a substring match, so with scheme "myapp" any URL that contains "myapp"
            // anywhere, even inside a query, is intercepted.
            return if (redirectScheme.isNotEmpty() && url.toString().contains(redirectScheme)) {
                val intent = Intent(Intent.ACTION_VIEW, url, context, SportXRLoginScreen::class.java)
                // With SINGLE_TOP, an instance already on top receives the intent in onNewIntent
                // instead of a new instance being created.
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("state", state)
                intent.putExtra("codeVerifier", codeVerifier)
                context.startActivity(intent)
                // Returning true stops the WebView from loading the redirect URL. Returning false
                // lets it load every other URL normally.
                return true
            } else false
        }
    }
}
