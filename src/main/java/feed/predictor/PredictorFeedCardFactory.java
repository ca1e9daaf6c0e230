package feed.predictor;

import app.core.ContextAware;

import app.deeplink2.DateFormatter;

import app.remote.RemoteService;

import app.repository.ResourceFactory;

import keys.TypeKey;

import localization.LocalizedStringSource;

import scopes.Scopes;

import time.Clock;

/**
 * Creates a new PredictorFeedCard on each get call. Its five constructor dependencies are resolved
 * from the injector in the default scope, in the order the constructor takes them: string source,
 * remote service, date formatter, resource factory and clock.
 */
public final class PredictorFeedCardFactory extends ContextAware {
    @Override
    public PredictorFeedCard get() {
        return new PredictorFeedCard(
                injector.resolve(TypeKey.<LocalizedStringSource>of(LocalizedStringSource.class), Scopes.<LocalizedStringSource>defaultScope()),
                injector.resolve(TypeKey.<RemoteService>of(RemoteService.class), Scopes.<RemoteService>defaultScope()),
                injector.resolve(TypeKey.<DateFormatter>of(DateFormatter.class), Scopes.<DateFormatter>defaultScope()),
                injector.resolve(TypeKey.<ResourceFactory>of(ResourceFactory.class), Scopes.<ResourceFactory>defaultScope()),
                injector.resolve(TypeKey.<Clock>of(Clock.class), Scopes.<Clock>defaultScope()));
    }
}
