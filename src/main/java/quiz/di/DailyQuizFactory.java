/*
 * Resolves a daily-quiz view-model provider and a pool-dialog presenter from Koin, passing each
 * screen's navigation data as the only injected parameter. Both methods follow the same path: they
 * reject a null argument, wrap it in a parameter supplier, and then ask this component's scope if
 * it is a KoinScopeComponent, or else the root scope of the Koin context returned by getKoin.
 */
package quiz.di;

import app.quiz.pooldialog.DailyQuizPoolDialogNavigationData;
import app.quiz.pooldialog.PoolDialogPresenter;

import appcore.DiComponent;

import dailyquiz.DailyQuizNavigationData;
import dailyquiz.DailyQuizViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class DailyQuizFactory implements DiComponent, KoinComponent {
    public final DailyQuizViewModelProvider dailyQuiz(DailyQuizNavigationData navigationData) {
        // Fails fast on a null argument before any Koin lookup takes place.
        Intrinsics.checkNotNullParameter(navigationData, "navigationData");

        Object component = this;
        // Koin calls this supplier during resolution to get a holder whose single value is the
        // navigation data.
        DailyQuizParamsSupplier params = new DailyQuizParamsSupplier(navigationData);

        if (component instanceof KoinScopeComponent) {
            return (DailyQuizViewModelProvider) ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(DailyQuizViewModelProvider.class), null, params);
        }

        // The null qualifier selects the unqualified definition of the type, and Koin throws
        // rather than returning null when no such definition exists.
        return (DailyQuizViewModelProvider) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DailyQuizViewModelProvider.class), null, params);
    }

    public final PoolDialogPresenter dailyQuizPoolDialog(DailyQuizPoolDialogNavigationData navigationData) {
        Intrinsics.checkNotNullParameter(navigationData, "navigationData");

        Object component = this;
        DailyQuizPoolParamsSupplier poolParams = new DailyQuizPoolParamsSupplier(navigationData);

        if (component instanceof KoinScopeComponent) {
            return (PoolDialogPresenter) ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PoolDialogPresenter.class), null, poolParams);
        }

        return (PoolDialogPresenter) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PoolDialogPresenter.class), null, poolParams);
    }

    @Override
    public Koin getKoin() {
        // Delegates to Koin's default, which returns the global Koin context, so Koin must be
        // started before either factory method runs.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
