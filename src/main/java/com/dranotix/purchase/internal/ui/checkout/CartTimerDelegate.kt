/*
 * Declares a countdown contract: a timer runs in a caller-supplied scope and publishes the
 * remaining time as text, plus a finish event.
 */
package com.dranotix.purchase.internal.ui.checkout

import androidx.lifecycle.LiveData
import com.dranotix.purchase.internal.util.Event
import kotlinx.coroutines.CoroutineScope

internal interface CartTimerDelegate {

    val pendingTimeLiveData: LiveData<String>

    val timerFinishedLiveData: LiveData<Event<Unit>>

    suspend fun setTimer(pendingTime: String, coroutineScope: CoroutineScope)

    fun stopTimer()

}
