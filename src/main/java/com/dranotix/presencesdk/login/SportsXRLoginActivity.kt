/*
 * Runs a PKCE sign-in in a WebView and turns the returned authorization code into a logged-in
 * user. onCreate builds the authorization URL with a fresh state and code verifier and gives both
 * to SportsXRWebClient. That client catches the redirect and sends it back to this single-top
 * activity with both values as extras. onNewIntent passes that intent to handleDeepLink, which
 * checks the state and calls exchangeToken, chaining the token request and the user-info request
 * through callbacks; each failure ends in showDialogError.
 */
package com.dranotix.presencesdk.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import com.dranotix.presencesdk.customui.dialog.AuroraBaseDialog
import com.dranotix.tickets.util.DialogUtils

class SportsXRLoginActivity : AppCompatActivity() {
    // Catches the redirect back to the app and relaunches this activity with the PKCE data attached.
    inner class SportsXRWebClient(
        private val state: String,
        private val codeVerifier: String
    ) : WebViewClient() {
        /**
         * Returning true keeps the WebView from loading the redirect URL; returning false lets it
         * load any other page itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.url?.let { url ->
                if (url.toString().startsWith(ConfigManager.getInstance(this@SportsXRLoginActivity).
                        sportsXRServiceSettings.redirectScheme ?: "")) {
                    val intent = Intent(Intent.ACTION_VIEW, url, this@SportsXRLoginActivity, SportsXRLoginActivity::class.java)
                    // With this activity on top, SINGLE_TOP delivers the intent to the running
                    // instance's onNewIntent instead of stacking a new one, so the extras reach
                    // handleDeepLink.
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("state", state)
                    intent.putExtra("codeVerifier", codeVerifier)
                    startActivity(intent)
                    return true
                }
            }
            return false
        }
    }

    /**
     * A blank code, as when the redirect carried none, stops before any request is made.
     */
    private fun exchangeToken(code: String, codeVerifier: String) {
        if (code.isBlank()) {
            showDialogError()
            return
        }
        val config = ConfigManager.getInstance(this).sportsXRServiceSettings
        val requestResolver = SportsXRRequestResolver(SportsXRRepository(this), config)
        val userInfoManager = UserInfoManager.getInstance(this)
        // Only a successful token exchange goes on to fetch user info. finish runs whether or not
        // that second request succeeds, and login listeners are notified only when it does.
        val responseConsumer = Consumer<Boolean> { success ->
            if (!success) {
                showDialogError()
                return@Consumer
            }
            val infoConsumer = Consumer<Boolean> { infoSuccessful ->
                if (infoSuccessful) {
                    TmxLoginNotifier.getInstance().notifyLoginListeners(null)
                }
                finish()
            }
            requestResolver.requestUserInfo(userInfoManager, infoConsumer)
        }
        requestResolver.exchangeTokenRequest(code, codeVerifier, responseConsumer)
    }

    private fun handleDeepLink(intent: Intent) {
        val deepLink = intent.data
        val stateResult = deepLink?.getQueryParameter("state")
        val stateOrigin =
            intent.extras?.getString("state", "") ?: ""
        val codeVerifier = intent.extras?.getString("codeVerifier", "") ?: ""
        // The code is only exchanged when the returned state matches the one that was sent.
        if (stateOrigin.isNotBlank() && stateResult.equals(stateOrigin)) {
            exchangeToken(deepLink?.getQueryParameter("code") ?: "", codeVerifier)
        } else {
            showDialogError()
        }
    }

    fun showDialogError() {
        // Skips the dialog once the activity is finishing or destroyed; any result the dialog
        // reports finishes the activity.
        if (!isFinishing && !isDestroyed) {
            DialogUtils.showModernAccountsAlertDialog(this, object :
                AuroraBaseDialog.ResultListener {
                override fun onResult(dialog: Dialog?, resultCode: Int) {
                    finish()
                }
            })
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // A new state and code verifier are made each time the activity is created. They are held
        // only by the web client, which forwards them through the redirect intent.
        val pkceData =
            SportsXRUrlCreator().buildUrl(
                ConfigManager.getInstance(this).sportsXRServiceSettings
            )
        val stateOrigin = pkceData.state
        val codeVerifier = pkceData.codeVerifier
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = SportsXRWebClient(stateOrigin, codeVerifier)
        webView.loadUrl(pkceData.url)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Intents without ACTION_VIEW are ignored.
        if (Intent.ACTION_VIEW == intent?.action) {
            handleDeepLink(intent)
        }
    }

}
