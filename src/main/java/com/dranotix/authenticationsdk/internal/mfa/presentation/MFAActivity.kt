/*
 * Shows the device verification widget in a WebView and reports the outcome to the activity that
 * launched it. onCreate reads the extras that getIntent writes and finds the shared component by
 * API key. It then builds the view model factory, sets up the WebView and observes four view model
 * streams. A fetched MFA token loads the widget, a verified token finishes with RESULT_OK, an
 * error or a close flag finishes with RESULT_CANCELED. The flow starts only with the getMFAToken
 * call at the end, after every observer is registered.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.dranotix.authenticationsdk.MFAConfiguration
import com.dranotix.authenticationsdk.MFAErrorType
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.internal.di.ModernAccountsComponent
import com.dranotix.authenticationsdk.internal.di.SingletonComponentProvider
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceVerificationInteractor
import com.dranotix.authenticationsdk.internal.mfa.domain.MFATokenFetcher
import com.dranotix.authenticationsdk.internal.mfa.domain.WebViewClientErrorHandler
import java.io.Serializable
import java.util.Locale

/**
 * Shows the device verification widget. The verified token comes back under
 * "DEVICE_VERIFIED_TOKEN"; a failure or a cancel under "MFA_ERROR".
 */
internal class MFAActivity : FragmentActivity() {

    /**
     * Stays null until onCreate assigns it. The viewModels delegate reads it only on the first
     * access of viewModel, so viewModel must not be touched before the factory is set, or
     * checkNotNull throws.
     */
    private var factory: MFAViewModel.Factory? = null

    private val viewModel: MFAViewModel by viewModels { checkNotNull(factory) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing string extras become empty strings rather than null.
        val apiKey = intent.getStringExtra(EXTRA_API_KEY).orEmpty()
        val memberId = intent.getStringExtra(EXTRA_MEMBER_ID).orEmpty()
        val fromSmartQueue = intent.getBooleanExtra(EXTRA_FROM_SMART_QUEUE, false)
        // A missing or differently typed extra gives an empty map. The cast does not check the key
        // or value types.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val properties = (intent.getSerializableExtra(EXTRA_PROPERTIES) as? Map<String, Any>).orEmpty()
        @Suppress("DEPRECATION")
        val mfaConfiguration = intent.getParcelableExtra<MFAConfiguration>(EXTRA_MFA_CONFIGURATION)
        val component = SingletonComponentProvider.componentsMap[apiKey] as? ModernAccountsComponent
        // Without the configuration or the component nothing can be shown, so the activity ends at
        // once with a Generic error and no view is set.
        if (mfaConfiguration == null || component == null) {
            finishWithError(MFAErrorType.Generic)
            return
        }
        val mfaComponent = component.mfaComponentBuilder().build()
        // Must run before the observers below, because they are the first to read viewModel.
        factory = MFAViewModel.Factory(
            CookieResolver(component.authRepository, apiKey),
            MFATokenFetcher(mfaComponent.service, component.authRepository, apiKey),
            DeviceVerificationInteractor(component.authRepository, apiKey),
            WebViewClientErrorHandler()
        )
        // Script must be on for the JavaScript interface that is added once the token arrives.
        val webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }
        setContentView(webView)

        // Null or empty tokens are ignored. For a real token the client, its script bridge and the
        // cookies are all set before loadUrl, so the first page load already has them. A widget
        // URL with no host skips the cookies but still loads.
        viewModel.getMfaTokenLiveData().observe(this) { token ->
            if (token.isNullOrEmpty()) return@observe
            val client = MFAWebViewClient(viewModel, fromSmartQueue, mfaConfiguration, properties, token)
            webView.webViewClient = client
            webView.addJavascriptInterface(client, MFAWebViewClient.JSInterface)
            Uri.parse(mfaConfiguration.widgetUrl).host?.let { viewModel.setCookies(it) }
            webView.loadUrl(mfaConfiguration.widgetUrl)
        }
        // Only a non-empty verified token ends the screen as a success.
        viewModel.getDeviceVerificationTokenLiveData().observe(this) { token ->
            if (token.isNullOrEmpty()) return@observe
            setResult(Activity.RESULT_OK, Intent().putExtra("DEVICE_VERIFIED_TOKEN", token))
            finish()
        }
        // Any non-null error ends the screen and carries the error back.
        viewModel.getMfaErrorStateLiveData().observe(this) { error ->
            error?.let { finishWithError(it) }
        }
        // A close returns RESULT_CANCELED with no data. The error path also uses RESULT_CANCELED,
        // so the caller tells the two apart by the MFA_ERROR extra.
        viewModel.getCloseMfaLiveData().observe(this) { close ->
            if (close == true) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        // Runs last so that every result arrives at a registered observer. The language is the
        // device locale as a tag, for example "en-US".
        viewModel.getMFAToken(Locale.getDefault().toLanguageTag(), memberId, properties)
    }

    /**
     * Puts the error under the same result code as a plain close, so the caller must look for the
     * MFA_ERROR extra.
     */
    private fun finishWithError(error: MFAErrorType) {
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("MFA_ERROR", error))
        finish()
    }

    companion object {
        private const val EXTRA_API_KEY = "EXTRA_API_KEY"
        private const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        private const val EXTRA_FROM_SMART_QUEUE = "EXTRA_FROM_SMART_QUEUE"
        private const val EXTRA_PROPERTIES = "EXTRA_PROPERTIES"
        private const val EXTRA_MFA_CONFIGURATION = "EXTRA_MFA_CONFIGURATION"
        private const val EXTRA_ENVIRONMENT = "EXTRA_ENVIRONMENT"

        /**
         * Writes the extras that onCreate reads. The properties are copied into a HashMap so they
         * can travel as one Serializable extra.
         */
        fun getIntent(
            activity: Activity,
            apiKey: String,
            additionalProperties: Map<String, Any>,
            memberId: String,
            fromSmartQueue: Boolean,
            mfaConfiguration: MFAConfiguration,
            environment: TMXDeploymentEnvironment
        ): Intent = Intent(activity, MFAActivity::class.java)
            .putExtra(EXTRA_API_KEY, apiKey)
            .putExtra(EXTRA_MEMBER_ID, memberId)
            .putExtra(EXTRA_FROM_SMART_QUEUE, fromSmartQueue)
            .putExtra(EXTRA_PROPERTIES, HashMap(additionalProperties) as Serializable)
            .putExtra(EXTRA_MFA_CONFIGURATION, mfaConfiguration)
            .putExtra(EXTRA_ENVIRONMENT, environment.name)
    }
}
