/*
 * Supplies post-game quiz view models, building a new fragment on every call with its five
 * dependencies looked up from the inherited injector in the default scope.
 */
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
        // Arguments must stay in the fragment constructor's order: strings, remote service, date
        // formatter, resource factory, then clock.
        return new PostGameQuizFragment(
            (injector.get(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope())),
            (injector.get(TypeKey.of(RemoteService.class), Scopes.defaultScope())),
            (injector.get(TypeKey.of(app.deeplink2.DateFormatter.class), Scopes.defaultScope())),
            (injector.get(TypeKey.of(ResourceFactory.class), Scopes.defaultScope())),
            (injector.get(TypeKey.of(Clock.class), Scopes.defaultScope()))
        );
    }
}
