package com.dranotix.tickets.event_tickets

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dranotix.authenticationsdk.MFAErrorType

/**
 * Starts the multi-factor check for [fragment] and hands back its result: the device verification
 * token on success, the error when the check failed. A check closed by the user reports nothing.
 * Must be created before the fragment is created, as every activity result registration.
 */
internal class MFAActivityResultLauncher(
    fragment: Fragment,
    private val onDeviceVerified: (String) -> Unit,
    private val onError: (MFAErrorType) -> Unit,
) {
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK) {
            onDeviceVerified(data?.getStringExtra("DEVICE_VERIFIED_TOKEN").orEmpty())
        } else {
            (data?.getSerializableExtra("MFA_ERROR") as? MFAErrorType)?.let(onError)
        }
    }

    fun launch(intent: Intent) = launcher.launch(intent)
}
