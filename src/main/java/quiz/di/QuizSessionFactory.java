/*
 * Builds the daily-quiz view model and the pool-dialog state through Koin, giving each definition
 * a caller-owned coroutine scope, navigation data and an actions callback. Each method null-checks
 * all three arguments and bundles them in a parameter supplier. It then resolves the requested
 * type from this component's scope if it is a KoinScopeComponent, or else from the root scope of
 * the global Koin context.
 */
package quiz.di;

import app.quiz.pooldialog.DailyQuizPoolDialogNavigationData;
import app.quiz.pooldialog.PoolDialogState;
import app.quiz.pooldialog.PoolDialogStateImpl;

import dailyquiz.DailyQuizNavigationData;
import dailyquiz.DailyQuizViewModel2;
import dailyquiz.DailyQuizViewModel4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class QuizSessionFactory implements KoinComponent {
    /**
     * Returns whatever Koin's DailyQuizViewModel2 definition produces; whether each call gets a
     * new instance depends on how that definition is declared.
     */
    public final DailyQuizViewModel2 createDailyQuizViewModel(
            CoroutineScope coroutineScope,
            DailyQuizNavigationData navigationData,
            DailyQuizViewModel4.Actions actions
    ) {
        // All three checks run before the supplier is built, so a null argument fails here and not
        // inside the Koin definition.
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(navigationData, "navigationData");
        Intrinsics.checkNotNullParameter(actions, "actions");

        Object component = this;
        // Parameters are positional: scope, navigation data, then actions. The DailyQuizViewModel2
        // definition must read them in that order.
        QuizSessionParamsSupplier dailyQuizParams = new QuizSessionParamsSupplier(coroutineScope, navigationData, actions);

        if (component instanceof KoinScopeComponent) {
            return (DailyQuizViewModel2) ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(DailyQuizViewModel2.class), null, dailyQuizParams);
        }

        // The cast relies on the definition producing a DailyQuizViewModel2, and Koin throws if no
        // unqualified definition exists.
        return (DailyQuizViewModel2) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DailyQuizViewModel2.class), null, dailyQuizParams);
    }

    public final PoolDialogState createQuizPoolViewModel(
            CoroutineScope coroutineScope,
            DailyQuizPoolDialogNavigationData navigationData,
            PoolDialogStateImpl.PoolDialogActions actions
    ) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(navigationData, "navigationData");
        Intrinsics.checkNotNullParameter(actions, "actions");

        Object component = this;
        // Uses the same scope, navigation data, actions order as the daily-quiz supplier.
        QuizPoolSessionParamsSupplier poolParams = new QuizPoolSessionParamsSupplier(coroutineScope, navigationData, actions);

        if (component instanceof KoinScopeComponent) {
            return (PoolDialogState) ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PoolDialogState.class), null, poolParams);
        }

        return (PoolDialogState) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PoolDialogState.class), null, poolParams);
    }

    @Override
    public Koin getKoin() {
        // Uses Koin's global context, which must already be started.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
