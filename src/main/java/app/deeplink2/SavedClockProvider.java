/*
 * Creates a new SavedClock on each get call, backed by the injector's PreferenceStore.
 */
package app.deeplink2;

import app.core.ContextAware;
import app.preferences.PreferenceStore;
import scopes.Scopes;
import keys.TypeKey;

public final class SavedClockProvider extends ContextAware
{
  @Override
  public SavedClock get()
  {
    return new SavedClock(injector.inject(TypeKey.of(PreferenceStore.class), Scopes.unscoped()));
  }
}
