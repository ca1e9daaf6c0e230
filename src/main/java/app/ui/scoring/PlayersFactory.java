package app.ui.scoring;

import app.auth2.PostGameRepository;


import app.core.ContextAware;
import te.ComponentFactory;

import app.deeplink2.NotificationViewModel;

import app.repository.ResourceFactory;

import scopes.Scopes;

import localization.LocalizedStringSource;

import app.tracking3.AnalyticsTracker;

import keys.TypeKey;

public final class PlayersFactory extends ContextAware {

    /**
     * Each call builds a new PredictorQuestionsPresenter, resolving all seven dependencies from
     * the default scope at call time. The argument order must match the presenter's constructor.
     */
    @Override
    public PredictorQuestionsPresenter get() {
        return new PredictorQuestionsPresenter(
            (LocalizedStringSource) context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
            (AnalyticsTracker) context.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
            (ResourceFactory) context.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
            (app.deeplink2.DateFormatter) context.resolve(TypeKey.of(app.deeplink2.DateFormatter.class), Scopes.defaultScope()),
            (PostGameRepository) context.resolve(TypeKey.of(PostGameRepository.class), Scopes.defaultScope()),
            (NotificationViewModel) context.resolve(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope()),
            (ComponentFactory) context.resolve(TypeKey.of(ComponentFactory.class), Scopes.defaultScope())
        );
    }
}
