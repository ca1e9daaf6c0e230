/*
 * Supplies a new WebViewModel on every get, sharing no state between them.
 */
package app.webview;

import app.core.ContextAware;

public final class WebViewModelFactory extends ContextAware {
  @Override
  public WebViewModel get() {
    return new WebViewModel();
  }
}
