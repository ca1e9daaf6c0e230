package localization;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The app's translated strings in the current language. A string with arguments is formatted
 * with String.format in that language.
 */
public interface LocalizedStringSource {

    /** The text of key in the given language ("en", "fr" ...). */
    String getStringForLanguage(String language, CacheKey key);

    String getLanguage();

    void setLanguage(String language);

    default String getString(CacheKey key) {
        return getStringForLanguage(getLanguage(), key);
    }

    default String getString(CacheKey key, Object... args) {
        String text = getString(key);
        if (text == null || args == null || args.length == 0) {
            return text;
        }
        try {
            return String.format(new Locale(getLanguage()), text, args);
        } catch (IllegalFormatException e) {
            return text;
        }
    }

    default String getFormattedString(CacheKey key, Object... args) {
        return getString(key, args);
    }

    default String get(CacheKey key) {
        return getString(key);
    }

    default String get(CacheKey key, Object... args) {
        return getString(key, args);
    }

    default String resolve(CacheKey key) {
        return getString(key);
    }

    default String resolve(CacheKey key, Object... args) {
        return getString(key, args);
    }

    default String localize(CacheKey key) {
        return getString(key);
    }

    /** Appended to cache paths so that content cached in one language is not shown in another. */
    default String getPathSuffix() {
        return "/" + getLanguage();
    }
}
