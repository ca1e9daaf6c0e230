/*
 * A cache key that adds a plural suffix to a localized string key according to quantity. 0 gives
 * "_zero", 1 gives no suffix, and anything else, negatives included, gives "_plural", so "items"
 * with 3 becomes "items_plural".
 */
package app.deeplink2;

import app.constants.LocalizedStringKey;
import localization.CacheKey;

public class PluralizedKey implements CacheKey
{
  private final String baseKey;
  private final int quantity;

  PluralizedKey(LocalizedStringKey baseKey, int quantity)
  {
    this.baseKey = baseKey.key();
    this.quantity = quantity;
  }

  private String getPluralSuffix()
  {
    if(quantity == 0)
    {
      return "_zero";
    }

    if(quantity == 1)
    {
      return "";
    }

    return "_plural";
  }

  @Override
  public String key()
  {
    return baseKey + getPluralSuffix();
  }
}
