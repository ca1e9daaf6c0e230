/*
 * Callback for a state change, passed a Koin scope.
 */
package app.listener;

import org.koin.core.scope.Scope;

public interface StateListener {
  void onStateChanged(Scope scope);
}
