/*
 * Builds a Collator for the source's language that compares at PRIMARY strength with canonical
 * decomposition, so accent and case differences are ignored and composed and decomposed accented
 * characters compare equal.
 */
package app.deeplink2;

import localization.LocalizedStringSource;

import java.text.Collator;
import java.util.Locale;

public abstract class CollatorFactory
{
  public static Collator createCollator(LocalizedStringSource localizedStringSource)
  {
    Locale locale = new Locale(localizedStringSource.getLanguage());
    Collator collator = Collator.getInstance(locale);

    collator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
    collator.setStrength(Collator.PRIMARY);

    return collator;
  }
}
