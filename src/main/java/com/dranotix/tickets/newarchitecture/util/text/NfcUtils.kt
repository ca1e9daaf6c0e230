/*
 * Reports NFC support as true only when the NFC system service yields a default adapter.
 */
package com.dranotix.tickets.newarchitecture.util.text

import android.content.Context
import android.nfc.NfcManager

internal fun Context.isNfcSupported(): Boolean =
    getSystemService(Context.NFC_SERVICE)
        ?.let { it as? NfcManager }
        ?.defaultAdapter != null
