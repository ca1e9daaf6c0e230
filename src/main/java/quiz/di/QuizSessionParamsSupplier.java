/*
 * Captures the coroutine scope, daily-quiz navigation data and view-model actions for one
 * DailyQuizViewModel2 resolution, and returns them to Koin as a ParametersHolder when invoked. The
 * fields are final and set once, so repeated invoke calls build holders from the same three
 * values.
 */
package quiz.di;

import dailyquiz.DailyQuizNavigationData;
import dailyquiz.DailyQuizViewModel4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

final class QuizSessionParamsSupplier extends Lambda<ParametersHolder> implements Function0<ParametersHolder> {
    final CoroutineScope coroutineScope;
    final DailyQuizNavigationData navigationData;
    final DailyQuizViewModel4.Actions actions;

    QuizSessionParamsSupplier(CoroutineScope $coroutineScope, DailyQuizNavigationData $navigationData, DailyQuizViewModel4.Actions $actions) {
        super(0);
        this.coroutineScope = $coroutineScope;
        this.navigationData = $navigationData;
        this.actions = $actions;
    }

    @Override
    public final ParametersHolder invoke() {
        // The order here is the order in which the definition receives the values.
        return ParametersHolderKt.parametersOf(this.coroutineScope, this.navigationData, this.actions);
    }
}
