/*
 * Runs an external ticketing login flow from an activity and passes its outcome to
 * ticketmasterService. onCreate registers the result launcher. launchTicketmasterFlow fetches a
 * login intent inside lifecycleScope and launches it, or shows an error dialog when no intent is
 * returned. In both cases the result code ends in onTicketmasterResultCode, which forwards it to
 * the session.
 */
package com.dordetro.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.model.detail.SimpleDialog
import app.ui2.ActivityExtensionsKt
import kotlinx.coroutines.launch
import app.constants.LocalizedStringKey
import ticketing2.TicketProvider
import app.analytics.TicketmasterSession

open class BaseTicketmasterActivity : AppCompatActivity() {

    /**
     * Must be assigned before launchTicketmasterFlow is called or any result arrives.
     */
    lateinit var ticketmasterService: TicketmasterSession
    private lateinit var ticketmasterLauncher: ActivityResultLauncher<Intent>

    private fun showLoginErrorDialog() {
        // The !! throws if createParams returns null.
        val params = SimpleDialog.createParams(
            LocalizedStringKey.TICKETMASTER_LOGIN_ERROR_TITLE,
            LocalizedStringKey.TICKETMASTER_LOGIN_ERROR_MESSAGE
        )!!

        // Dismissing the error dialog reports RESULT_CANCELED, so the session receives a cancelled
        // result when no login intent was available.
        ActivityExtensionsKt.showTextDialog(this, params) {
            // Handle dialog dismission.
            this.onTicketmasterResultCode(Activity.RESULT_CANCELED)
        }
    }

    /**
     * Subclasses may override this to react to the code; calling super keeps the forwarding to the
     * session.
     */
    open fun onTicketmasterResultCode(resultCode: Int): Unit {
        ticketmasterService.onActivityResult(resultCode)
    }

    fun launchTicketmasterFlow(backendName: TicketProvider): Unit {
        // lifecycleScope cancels the coroutine when the activity is destroyed, so no launch or
        // dialog follows teardown.
        lifecycleScope.launch {
            val intent = ticketmasterService.getLoginIntent2(
                backendName, this@BaseTicketmasterActivity
            )
            if (intent != null) {
                ticketmasterLauncher.launch(intent)
            } else {
                showLoginErrorDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because result launchers must be registered before the activity
        // is started; launchTicketmasterFlow depends on this being set.
        ticketmasterLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onTicketmasterResultCode(result.resultCode)
            }
    }
}
