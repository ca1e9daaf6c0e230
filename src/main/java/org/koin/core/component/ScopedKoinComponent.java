/*
 * A component that exposes a scope, with a helper that calls close() only when getClosed() reports
 * the scope still open.
 */
package org.koin.core.component;

public interface ScopedKoinComponent extends KoinAware {
  org.koin.core.scope.Scope getScope();

  public static abstract class ScopedKoinComponentDefaults {
    public static void closeScopeIfOpen(ScopedKoinComponent scopedKoinComponent) {
      if (!scopedKoinComponent.getScope().getClosed()) {
        scopedKoinComponent.getScope().close();
      }
    }
  }
}
