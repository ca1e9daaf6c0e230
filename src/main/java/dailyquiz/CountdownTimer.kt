/*
 * Runs a countdown from 15 seconds, one step per second in a coroutine, and publishes each
 * remaining value as view data. pause cancels the job and stores a monotonic mark; tick then
 * deducts the paused time and either expires or relaunches through start.
 */
package dailyquiz

import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class CountdownTimer(
    private val coroutineScope: CoroutineScope,
    private val onCountdownExpired: () -> Unit
) {
    companion object {
        const val TOTAL_SECONDS_MAX = 15
    }

    private val remainingSeconds = MutableStateFlow(TOTAL_SECONDS_MAX)

    /**
     * The running flag reads countdownJob when each value is mapped, so it shows the job state at
     * that moment. Progress is seconds over 15, so 6 gives 0.4.
     */
    val countdownFlow: Flow<DailyQuizCountdownViewData> =
        remainingSeconds
            .map { seconds ->
                DailyQuizCountdownViewData(
                    seconds,
                    progressFraction(seconds),
                    countdownJob != null,
                )
            }

    private var countdownJob: Job? = null

    private var pausedMark: TimeSource.Monotonic.ValueTimeMark? = null

    fun start() {
        countdownJob = coroutineScope.launch {
            while (remainingSeconds.value > 0) {
                delay(1.seconds)
                --remainingSeconds.value
                // Reaching zero cancels this same job, but onCountdownExpired still runs because
                // no suspension point comes first. The loop condition then ends the loop.
                if (remainingSeconds.value == 0) {
                    cancel()
                    onCountdownExpired()
                }
            }
        }
    }

    // Resumes after a pause, deducting the time that passed while paused.
    fun tick() {
        pausedMark?.let { mark ->
            val elapsed = mark.elapsedNow().toDouble(DurationUnit.SECONDS)
            // Elapsed time is fractional and the result is truncated: 10 seconds left with 3.7
            // paused gives 6.3, stored as 6. Negative results become 0.
            remainingSeconds.value = (remainingSeconds.value - elapsed).coerceAtLeast(0.0).toInt()
            if (remainingSeconds.value <= 0) {
                cancel()
                onCountdownExpired()
            } else {
                start()
            }
        }
        pausedMark = null
    }

    fun pause() {
        // A mark is recorded only while a job is running, so a later tick with no mark only clears
        // it.
        if (countdownJob != null) {
            pausedMark = TimeSource.Monotonic.markNow()
            cancel()
        }
    }

    fun reset() {
        remainingSeconds.value = TOTAL_SECONDS_MAX
    }

    fun cancel() {
        countdownJob?.cancel()
        countdownJob = null
    }

    private fun progressFraction(seconds: Int): Float {
        return 1f - (TOTAL_SECONDS_MAX - seconds) / TOTAL_SECONDS_MAX.toFloat()
    }
}
