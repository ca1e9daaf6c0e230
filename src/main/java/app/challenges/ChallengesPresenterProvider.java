package app.challenges;

import app.config2.AppConfig;
import app.core.ContextAware;
import app.deeplink2.ActionHandler;
import keys.TypeKey;
import localization.LocalizedStringSource;
import te.ComponentFactory;
import scopes.Scopes;
import app.tracking3.AnalyticsTracker;

public final class ChallengesPresenterProvider extends ContextAware {
  @Override
  public ChallengesPresenter get() {
    // Each dependency is resolved from the container with default scopes, in the constructor's
    // parameter order. A missing or wrongly typed binding fails here.
    return new ChallengesPresenter(
        container.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaults()),
        container.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaults()),
        container.resolve(TypeKey.of(AppConfig.class), Scopes.defaults()),
        container.resolve(TypeKey.of(ComponentFactory.class), Scopes.defaults()),
        container.resolve(TypeKey.of(ActionHandler.class), Scopes.defaults())
    );
  }
}
