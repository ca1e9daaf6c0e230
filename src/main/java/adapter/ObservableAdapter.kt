package adapter

import com.dralanor.scratch.core.event.CancellableQueue
import com.dralanor.scratch.core.event.EventObserver
import com.dralanor.scratch.core.event.SCRATCHObservable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Hands the values of a SCRATCH observable on to a Kotlin flow: collecting subscribes, and the
 * subscription is cancelled when the collector stops.
 */
object ObservableAdapter {
    @JvmStatic
    fun <T> toFlow(observable: SCRATCHObservable<T>): Flow<T> = callbackFlow {
        val subscriptions = CancellableQueue()
        observable.subscribe(subscriptions, object : EventObserver<T>() {
            override fun onNext(event: T) {
                trySend(event)
            }
        })
        awaitClose { subscriptions.cancel() }
    }
}
