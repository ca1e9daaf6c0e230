/*
 * Counts down seconds in a coroutine launched on the caller's scope, posting each remaining time
 * as "MM : SS" text and, at zero, a one-shot finish event. setTimer cancels any earlier job first,
 * so each instance runs at most one countdown. stopTimer cancels the job without posting the zero
 * time or the finish event.
 */
package com.dranotix.purchase.internal.ui.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranotix.purchase.internal.util.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

internal class CartTimerDelegateImpl : CartTimerDelegate {

    companion object {
        /**
         * Both the fallback length and the upper limit in seconds, so 600 shows as 10 : 00.
         */
        private const val DEFAULT_TIME = 600
        private const val DELAY = 1000L
        private const val SECONDS = 60
    }

    private var job: Job? = null
    private val pendingTimeMutableLiveData = MutableLiveData<String>()
    private val timerFinishedMutableLiveData = MutableLiveData<Event<Unit>>()

    /**
     * Splits seconds into whole minutes and the remainder, e.g. 125 gives 02 : 05.
     */
    private fun formatTime(pendingTimeInSeconds: Int): String {
        val minutes = pendingTimeInSeconds / SECONDS
        val seconds = pendingTimeInSeconds % SECONDS
        return String.format(Locale.getDefault(), "%02d : %02d", minutes, seconds)
    }

    override val pendingTimeLiveData: LiveData<String>
        get() = pendingTimeMutableLiveData

    override val timerFinishedLiveData: LiveData<Event<Unit>>
        get() = timerFinishedMutableLiveData

    override suspend fun setTimer(pendingTime: String, coroutineScope: CoroutineScope) {
        job?.cancel()

        job = coroutineScope.launch {
            // Falls back to the default when the value is missing, zero or above the limit
            var seconds = if (pendingTime.toIntOrNull() != null
                && pendingTime.toInt() != 0
                && pendingTime.toInt() <= DEFAULT_TIME
            ) {
                pendingTime.toInt()
            } else {
                DEFAULT_TIME
            }

            // postValue allows posting off the main thread. With "3", this posts 00 : 03, 00 : 02
            // and 00 : 01 about a second apart, then 00 : 00 and the event. A negative value
            // passes the check above and skips the loop, so it finishes at once.
            while (seconds > 0) {
                pendingTimeMutableLiveData.postValue(formatTime(seconds))
                delay(DELAY)
                seconds--
            }
            pendingTimeMutableLiveData.postValue(formatTime(0))
            timerFinishedMutableLiveData.postValue(Event(Unit))
        }
    }

    override fun stopTimer() {
        job?.cancel()
    }

}
