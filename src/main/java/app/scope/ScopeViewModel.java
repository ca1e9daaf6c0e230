/*
 * Ties a Koin scope's life to an AndroidX ViewModel by closing the scope when the ViewModel is
 * cleared.
 */
package app.scope;

import androidx.lifecycle.ViewModel;

import org.koin.core.scope.Scope;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

public final class ScopeViewModel extends ViewModel {

  private Scope scope;

  public final Scope getScope() {
    return scope;
  }

  public final void setScope(Scope scope) {
    this.scope = scope;
  }

  @Override protected void onCleared() {
    super.onCleared();
    Scope s;
    // Closes only a set, still-open scope, logging at debug level first. The field is then nulled,
    // so a later clear does nothing.
    if ((s = scope) != null && !s.getClosed()) {
      Logger logger = s.getLogger();
      String messageA = "Closing scope " + scope;
      Level logLevel = Level.DEBUG;
      if (logger.isAt(logLevel)) {
        logger.log(logLevel, messageA);
      }
      s.close();
    }
    scope = null;
  }
}
