/*
 * Lazy Koin parameter source for the pool dialog: the constructor captures the navigation data,
 * and each invoke builds a new ParametersHolder holding only that value.
 */
package quiz.di;

import app.quiz.pooldialog.DailyQuizPoolDialogNavigationData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

final class DailyQuizPoolParamsSupplier extends Lambda<ParametersHolder> implements Function0<ParametersHolder> {
    final DailyQuizPoolDialogNavigationData navigationData;

    DailyQuizPoolParamsSupplier(DailyQuizPoolDialogNavigationData $navigationData) {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
        this.navigationData = $navigationData;
    }

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(this.navigationData);
    }
}
