/*
 * Each get() resolves the LocalizedStringSource from the context in the default scope and builds a
 * new ChallengeCardPresenter with it.
 */
package app.model.quiz;

import app.core.ContextAware;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

/**
 * Builds new instances of ChallengeCardPresenter.
 */
public final class ChallengeCardPresenterProvider extends ContextAware {

    @Override
    public ChallengeCardPresenter get() {
        LocalizedStringSource stringResource = context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());
        return new ChallengeCardPresenter(stringResource);
    }
}
