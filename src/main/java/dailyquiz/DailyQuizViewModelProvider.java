/*
 * Presenter that asks the quiz session factory for the daily quiz view model and wires the model's
 * four callbacks to the page view. The callbacks are passed by position in
 * DailyQuizViewModel4.Actions: show the replay ad, raise a navigation event, hide the content, and
 * open the pool dialog page. Each callback looks up the current view only when it runs and does
 * nothing if no view is attached.
 */
package dailyquiz;

import app.quiz.pooldialog.DailyQuizPoolDialogNavigationData;
import app.translation.TranslationKey;
import i18n.I18n;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import presenter.BasePresenter2;
import quiz.di.QuizNavigationListener;
import quiz.di.QuizSessionFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DailyQuizViewModelProvider extends BasePresenter2 {
    private final DailyQuizViewModel2 viewModel;

    public DailyQuizViewModelProvider(QuizSessionFactory viewModelFactory, DailyQuizNavigationData navigationData, final I18n i18N) {
        Intrinsics.checkNotNullParameter(viewModelFactory, "viewModelFactory");
        Intrinsics.checkNotNullParameter(navigationData, "navigationData");
        Intrinsics.checkNotNullParameter(i18N, "i18N");
        // getCoroutineScope comes from the presenter base and is read during construction, so the
        // view model is created on this presenter's scope.
        this.viewModel = viewModelFactory.createDailyQuizViewModel(getCoroutineScope(), navigationData, new DailyQuizViewModel4.Actions(new Function0() {
            @Override
            public Object invoke() {
                DailyQuizPageView pageView = (DailyQuizPageView) DailyQuizViewModelProvider.this.getView();
                if (pageView != null) {
                    // The ad identifier is read from I18n under the replay-ad key each time this
                    // callback runs.
                    pageView.showReplayAd(i18N.getString(TranslationKey.DAILY_QUIZ_REPLAY_AD_ID));
                }
                return Unit.INSTANCE;
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                // Here the page view is used through its QuizNavigationListener side.
                QuizNavigationListener navigationListener = (DailyQuizPageView) DailyQuizViewModelProvider.this.getView();
                if (navigationListener != null) {
                    navigationListener.onNavigationEvent();
                }
                return Unit.INSTANCE;
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                DailyQuizPageView pageView = (DailyQuizPageView) DailyQuizViewModelProvider.this.getView();
                if (pageView != null) {
                    pageView.hideContent();
                }
                return Unit.INSTANCE;
            }
        }, new Function1() {
            @Override
            public Object invoke(Object obj) {
                DailyQuizPoolDialogNavigationData poolDialogNavigationData = (DailyQuizPoolDialogNavigationData) obj;
                // A null argument fails this check before any view lookup.
                Intrinsics.checkNotNullParameter(poolDialogNavigationData, "navigationData");
                DailyQuizPageView pageView = (DailyQuizPageView) DailyQuizViewModelProvider.this.getView();
                if (pageView != null) {
                    pageView.showPage(poolDialogNavigationData);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public DailyQuizViewModel2 getViewModel() {
        return this.viewModel;
    }
}
