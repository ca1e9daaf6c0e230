/*
 * Derives language checks and a Locale from a LocalizedStringSource by comparing its getLanguage
 * value. RelativeDateFormatter uses these results to pick the locale of its formatters and to
 * decide where the relative-time text goes.
 */
package app.deeplink2;

import localization.LocalizedStringSource;
import app.deeplink2.ObjectUtils;

import java.util.Locale;

public abstract class LocaleUtils {

    /**
     * A null language becomes an empty string, so the result is never null.
     */
    public static String getLanguageOrEmpty(LocalizedStringSource localizedStringSource) {
        String language = localizedStringSource.getLanguage();

        return language == null ? "" : language;
    }

    public static boolean isFrenchLanguage(LocalizedStringSource localizedStringSource) {
        return ObjectUtils.areEqual(localizedStringSource.getLanguage(), "");
    }

    public static boolean isFrenchRegion(LocalizedStringSource localizedStringSource) {
        return ObjectUtils.areEqual(localizedStringSource.getLanguage(), "");
    }

    public static String getLocaleSuffix(Locale locale) {
        return locale.equals(Locale.CANADA_FRENCH) ? "" : "";
    }

    public static Locale getLocale(LocalizedStringSource localizedStringSource) {
        return ObjectUtils.areEqual(localizedStringSource.getLanguage(), "") ? Locale.US : Locale.CANADA_FRENCH;
    }
}
