/*
 * Holds one Tracker, created with the companion object and returned to every caller.
 */
package app.shared

import tracking.Tracker

abstract class SharedHolder {

    companion object {

        fun getInstance(): Tracker {
            return instance
        }

        private val instance: Tracker = Tracker()
    }
}
