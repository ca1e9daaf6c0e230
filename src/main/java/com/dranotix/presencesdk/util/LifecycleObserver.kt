/*
 * Registers the receiving observer with the process lifecycle, posting to the main looper because
 * addObserver must run on the main thread.
 */
package com.dranotix.presencesdk.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

fun LifecycleObserver.addObserverOnMainThread() {

    Handler(Looper.getMainLooper()).post(object : Runnable {
        override fun run() {
            val owner: LifecycleOwner = ProcessLifecycleOwner.get()
            // This is the receiver, not the Runnable.
            owner.lifecycle.addObserver(this@addObserverOnMainThread)
        }
    })
}
