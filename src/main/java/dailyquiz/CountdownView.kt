/*
 * Splits one stream of countdown view data into the two streams the base view model collects: a
 * progress fraction and a time label. Each wrapper collects its source again whenever it is
 * collected itself, and emits one value for each upstream value.
 */
package dailyquiz

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CountdownView(coroutineScope: CoroutineScope, viewData: Flow<DailyQuizCountdownViewData>) :
    CountdownViewModel("", 1f, coroutineScope) {

    init {
        super.collectProgress(ProgressFlow(viewData))
        super.collectTime(TimeTextFlow(viewData))
    }

    private class ProgressFlow(private val source: Flow<DailyQuizCountdownViewData>) : Flow<Float> {
        override suspend fun collect(collector: FlowCollector<Float>) {
            source
                .collect(ProgressFlowCollector(collector))
        }
    }

    private class ProgressFlowCollector(private val collector: FlowCollector<Float>) : FlowCollector<DailyQuizCountdownViewData> {
        override suspend fun emit(value: DailyQuizCountdownViewData) {
            // Only the progress field is passed on; the seconds and the running flag are dropped
            // here.
            collector.emit(
                value = value.progress,
            )
        }
    }

    private class TimeTextFlow(private val source: Flow<DailyQuizCountdownViewData>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source
                .collect(TimeTextFlowCollector(collector))
        }
    }

    private class TimeTextFlowCollector(private val collector: FlowCollector<String>) : FlowCollector<DailyQuizCountdownViewData> {
        override suspend fun emit(value: DailyQuizCountdownViewData) {
            // The seconds are zero-padded to two digits after a fixed "0:", so 7 shows as 0:07 and
            // 15 as 0:15.
            collector.emit(
                value = "0:" + value.seconds.toString().padStart(length = 2, padChar = '0'),
            )
        }
    }

}
