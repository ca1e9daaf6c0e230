package app.model.quiz;

import app.core.ContextAware;
import app.inject.TypeKey;
import app.localization.LocalizedStringSource;
import app.scope.Scopes;

/**
 * Builds new instances of ChallengeCardPresenter.
 */
public final class ChallengeCardPresenterProvider extends ContextAware {

    @Override
    public ChallengeCardPresenter get() {
        LocalizedStringSource stringResource = (LocalizedStringSource) context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());
        return new ChallengeCardPresenter(stringResource);
    }
}
