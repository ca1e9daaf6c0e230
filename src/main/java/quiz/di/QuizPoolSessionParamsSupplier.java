/*
 * Captures a coroutine scope, pool-dialog navigation data and dialog actions, and on invoke
 * returns them to Koin as one ParametersHolder. The holder keeps the values in the order they are
 * given, so the order scope, navigation data, actions is part of the contract with the consuming
 * definition.
 */
package quiz.di;

import app.quiz.pooldialog.DailyQuizPoolDialogNavigationData;
import app.quiz.pooldialog.PoolDialogStateImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

final class QuizPoolSessionParamsSupplier extends Lambda<ParametersHolder> implements Function0<ParametersHolder> {
    final CoroutineScope coroutineScope;
    final DailyQuizPoolDialogNavigationData navigationData;
    final PoolDialogStateImpl.PoolDialogActions actions;

    QuizPoolSessionParamsSupplier(
            CoroutineScope $coroutineScope,
            DailyQuizPoolDialogNavigationData $navigationData,
            PoolDialogStateImpl.PoolDialogActions $actions
    ) {
        super(0);
        this.coroutineScope = $coroutineScope;
        this.navigationData = $navigationData;
        this.actions = $actions;
    }

    @Override
    public final ParametersHolder invoke() {
        // Reordering these arguments would shift the position at which every value reaches the
        // PoolDialogState definition.
        return ParametersHolderKt.parametersOf(this.coroutineScope, this.navigationData, this.actions);
    }
}
