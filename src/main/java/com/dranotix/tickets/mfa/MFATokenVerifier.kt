/*
 * Decides whether a device is trusted for a member by asking the SDK's authentication object for a
 * device verification token. getDVT runs on the IO dispatcher and returns null when no
 * authentication is available.
 */
package com.dranotix.tickets.mfa

import androidx.lifecycle.LifecycleCoroutineScope
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MFATokenVerifier {

    suspend fun getDVT(memberId: String): String? = withContext(Dispatchers.IO) {
        val tmAuthentication = TicketsSDKSingleton.getTMAuthentication() ?: return@withContext null
        tmAuthentication.getDeviceVerificationToken(memberId)
    }

    fun verify(lifecycleScope: LifecycleCoroutineScope, memberId: String, consumer: (Boolean) -> Unit)
    {
        // launchWhenCreated waits for at least CREATED; a null, empty or blank token reports
        // false.
        lifecycleScope.launchWhenCreated {
            val tmAuthentication = TicketsSDKSingleton.getTMAuthentication()
            val dvt: String? = tmAuthentication?.getDeviceVerificationToken(memberId)
            val isDeviceTrusted: Boolean = dvt.isNullOrBlank().not()
            consumer(isDeviceTrusted)
        }
    }

}
