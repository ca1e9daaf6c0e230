/*
 * Supplies a ChallengeSurveyPresenter by looking up its five dependencies by type in the root
 * scope of the inherited context.
 */
package app.feed2;

import app.auth2.GraphqlService;
import app.core.ContextAware;
import app.remote.RemoteService;
import app.tracking3.AnalyticsTracker;
import localization.LocalizedStringSource;
import scopes.Scopes;
import time.Clock;
import keys.TypeKey;

public final class DependencyProvider extends ContextAware {
   @Override
   public ChallengeSurveyPresenter get() {
      // Every get call builds a new presenter; the lookups run in the order of the constructor
      // parameters, each keyed by type and root scope.
      return new ChallengeSurveyPresenter(
              this.context.get(TypeKey.of(LocalizedStringSource.class), Scopes.rootScope()),
              this.context.get(TypeKey.of(GraphqlService.class), Scopes.rootScope()),
              this.context.get(TypeKey.of(RemoteService.class), Scopes.rootScope()),
              this.context.get(TypeKey.of(Clock.class), Scopes.rootScope()),
              this.context.get(TypeKey.of(AnalyticsTracker.class), Scopes.rootScope()));
   }
}
