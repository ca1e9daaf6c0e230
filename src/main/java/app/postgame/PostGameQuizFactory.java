package app.postgame;

import app.core.ContextAware;


import app.remote.RemoteService;

import app.repository.ResourceFactory;

import keys.TypeKey;

import localization.LocalizedStringSource;

import scopes.Scopes;

import time.Clock;

public final class PostGameQuizFactory extends ContextAware {

    /**
     * Creates a new <code>PostGameQuizFragment</code> with its dependencies resolved from the injector.
     */
    @Override
    public PostGameQuizFragment get() {
        // All five dependencies are resolved from the default scope on every call, in constructor
        // order.
        return new PostGameQuizFragment(
            ((LocalizedStringSource) injector.get(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope())),
            ((RemoteService) injector.get(TypeKey.of(RemoteService.class), Scopes.defaultScope())),
            ((app.deeplink2.DateFormatter) injector.get(TypeKey.of(app.deeplink2.DateFormatter.class), Scopes.defaultScope())),
            ((ResourceFactory) injector.get(TypeKey.of(ResourceFactory.class), Scopes.defaultScope())),
            ((Clock) injector.get(TypeKey.of(Clock.class), Scopes.defaultScope()))
        );
    }
}
