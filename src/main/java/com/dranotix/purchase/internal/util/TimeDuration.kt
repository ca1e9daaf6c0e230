/*
 * Records a start and an end Date and reports the whole seconds between them, so callers set both
 * times before reading.
 */
package com.dranotix.purchase.internal.util

import com.dranotix.purchase.internal.extension.valueOrDefault
import java.util.Date

class TimeDuration {
    private var startTime: Date? = null
    private var endTime: Date? = null


    fun clear() {
        startTime = null
        endTime = null
    }

    fun getTime(): Long {
        // The division truncates, so a start of 1000 ms and an end of 3500 ms give 2500 / 1000 =
        // 2.
        return (valueOrDefault(endTime?.time, 0) - valueOrDefault(startTime?.time, 0)) / SECONDS
    }

    fun setStartTime(time: Date = Date()) {
        startTime = time
    }

    fun setEndTime(time: Date = Date()) {
        endTime = time
    }

    companion object {
        private const val SECONDS = 1000
    }
}
