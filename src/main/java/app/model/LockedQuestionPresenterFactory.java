/*
 * Supplies a new LockedQuestionPresenter on each get call, injecting the singleton-scoped
 * LocalizedStringSource from the context's injector.
 */
package app.model;

import app.core.ContextAware;
import scopes.Scopes;
import keys.TypeKey;
import localization.LocalizedStringSource;

public final class LockedQuestionPresenterFactory extends ContextAware {

    @Override
    public LockedQuestionPresenter get() {
        return new LockedQuestionPresenter(injector.getInstance(TypeKey.of(
                LocalizedStringSource.class), Scopes.singleton()));
    }
}
