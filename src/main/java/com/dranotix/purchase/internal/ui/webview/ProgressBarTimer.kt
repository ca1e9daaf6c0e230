/*
 * Contract for a countdown that runs a callback once the timeout has elapsed.
 */
package com.dranotix.purchase.internal.ui.webview

import kotlinx.coroutines.CoroutineScope

interface ProgressBarTimer {
    suspend fun startProgressBarTimer(callback: () -> Unit, coroutineScope: CoroutineScope)
    val timeout: Long
}
