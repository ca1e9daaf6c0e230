/*
 * Zero-argument Kotlin function that Koin calls for injection parameters; each call wraps the
 * captured daily-quiz navigation data as the only value of a new ParametersHolder.
 */
package quiz.di;

import dailyquiz.DailyQuizNavigationData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

final class DailyQuizParamsSupplier extends Lambda<ParametersHolder> implements Function0<ParametersHolder> {
    final DailyQuizNavigationData navigationData;

    DailyQuizParamsSupplier(DailyQuizNavigationData $navigationData) {
        super(0);
        this.navigationData = $navigationData;
    }

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(this.navigationData);
    }
}
