/*
 * Presents the daily quiz pool dialog. It builds the dialog state once through the session factory
 * and gives it two callbacks that forward to whatever view is attached when they run.
 */
package app.quiz.pooldialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presenter.BasePresenter2;

import quiz.di.QuizNavigationListener;
import quiz.di.QuizSessionFactory;

public final class PoolDialogPresenter extends BasePresenter2 {
    private final PoolDialogState viewState;

    public PoolDialogPresenter(
            QuizSessionFactory viewModelFactory,
            DailyQuizPoolDialogNavigationData navigationData
    ) {
        super();
        Intrinsics.checkNotNullParameter(viewModelFactory, "viewModelFactory");
        Intrinsics.checkNotNullParameter(navigationData, "navigationData");

        // The view is looked up each time the callback runs, so a tap with no view attached does
        // nothing and still returns Unit.
        final class RulesAction extends Lambda<Unit> implements Function0<Unit> {
            RulesAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                PoolDialogView view = (PoolDialogView) getView();
                if (view != null) {
                    view.showRules();
                }
                return Unit.INSTANCE;
            }
        }

        // Closing uses dismiss from the navigation listener that PoolDialogView extends, with the
        // same null-view guard as the rules callback.
        final class CloseAction extends Lambda<Unit> implements Function0<Unit> {
            CloseAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                QuizNavigationListener view = (PoolDialogView) getView();
                if (view != null) {
                    view.dismiss();
                }
                return Unit.INSTANCE;
            }
        }

        // The rules callback comes first and the close callback second, matching the
        // PoolDialogActions constructor.
        PoolDialogStateImpl.PoolDialogActions actions = new PoolDialogStateImpl.PoolDialogActions(
                new RulesAction(),
                new CloseAction()
        );
        // The state is built once, here, and getViewModel always returns this same instance.
        this.viewState = viewModelFactory.createQuizPoolViewModel(getCoroutineScope(), navigationData, actions);
    }

    @Override
    public PoolDialogState getViewModel() {
        return viewState;
    }
}
