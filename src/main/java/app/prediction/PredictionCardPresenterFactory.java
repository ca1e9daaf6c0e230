/*
 * Creates a new presenter on each call, giving it the LocalizedStringSource resolved from the
 * inherited context in the default scope.
 */
package app.prediction;

import app.core.ContextAware;

import scopes.Scopes;

import keys.TypeKey;

import localization.LocalizedStringSource;

public final class PredictionCardPresenterFactory extends ContextAware {
    @Override
    public PredictionCardPresenter get() {
        return new PredictionCardPresenter(context.get(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()));
    }
}
