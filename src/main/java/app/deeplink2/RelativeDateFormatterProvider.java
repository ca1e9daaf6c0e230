/*
 * Builds a new RelativeDateFormatter on each get call from the injector's LocalizedStringSource,
 * Clock and FormatterFactory, passed in the constructor's settings, clock, factory order.
 */
package app.deeplink2;

import app.core.ContextAware;
import scopes.Scopes;
import keys.TypeKey;
import localization.LocalizedStringSource;
import time.Clock;
import time.FormatterFactory;

public final class RelativeDateFormatterProvider extends ContextAware
{
  @Override
  public RelativeDateFormatter get()
  {
    return new RelativeDateFormatter(
      injector.inject(TypeKey.of(LocalizedStringSource.class), Scopes.unscoped()),
      injector.inject(TypeKey.of(Clock.class), Scopes.unscoped()),
        injector.inject(TypeKey.of(FormatterFactory.class), Scopes.unscoped())
    );
  }
}
