/*
 * Builds a new PredictorQuestionsPresenter on each get, resolving seven dependencies from the
 * context in the default scope: localized strings, an analytics tracker, a resource factory, a
 * date formatter, a post-game repository, a notification view model and a component factory.
 */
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

    @Override
    public PredictorQuestionsPresenter get() {
        // The argument order must match the presenter's constructor; each resolve looks up one
        // type key in the same default scope.
        return new PredictorQuestionsPresenter(
            context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(app.deeplink2.DateFormatter.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(PostGameRepository.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(ComponentFactory.class), Scopes.defaultScope())
        );
    }
}
