/*
 * Creates a new MockGameFeedCard per get call, passing it the singleton LocalizedStringSource from
 * the context.
 */
package app.model.game;

import app.core.ContextAware;

import keys.TypeKey;

import localization.LocalizedStringSource;

import scopes.Scopes;

public final class MockGameFeedCardProvider extends ContextAware {
    @Override
    public MockGameFeedCard get() {
        return new MockGameFeedCard(this.context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.singleton()));
    }
}
