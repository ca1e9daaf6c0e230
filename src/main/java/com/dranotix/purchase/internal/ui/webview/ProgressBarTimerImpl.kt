/*
 * Runs a 20-second countdown in a coroutine scope supplied by the caller, then invokes the
 * callback. Starting it again cancels the countdown already running, so only the newest one can
 * fire.
 */
package com.dranotix.purchase.internal.ui.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

internal class ProgressBarTimerImpl : ProgressBarTimer {
    private var job: Job? = null

    companion object {
        private const val timeoutAfter = 20L
        private const val second = 1000L
    }

    /**
     * The timeout is counted in ticks of one second each, so 20 means 20 × 1000 ms = 20 s.
     */
    override val timeout get() = timeoutAfter

    override suspend fun startProgressBarTimer(
        callback: () -> Unit,
        coroutineScope: CoroutineScope
    ) {
        // Cancelling first makes a restart reset the countdown. For example, a restart 15 s into a
        // run fires at 35 s, not at 20 s.
        job?.cancel()
        // The countdown is launched in the scope, so this suspend function returns at once and
        // does not wait for the timer.
        job = coroutineScope.launch {
            Logger.log("Starting timer for $timeoutAfter")
            // Counts down one second at a time so the running job can be cancelled between ticks
            repeat(timeoutAfter.toInt()) { delay(second) }
            Logger.log("Timer finished")
            callback()
        }
    }
}
