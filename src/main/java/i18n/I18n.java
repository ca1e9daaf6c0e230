package i18n;

import kotlin.Pair;

import localization.LocalizedStringSource;
import translation.TranslationKeyHolder;

/**
 * The app's translations looked up by translation key, in the current language. Values given as
 * pairs fill the "{name}" placeholders of the text; a count other than one picks the key's
 * "_plural" text when the translations have one.
 */
public class I18n {
    private static final String PLURAL_SUFFIX = "_plural";

    private final LocalizedStringSource strings;

    public I18n(LocalizedStringSource strings) {
        this.strings = strings;
    }

    public String get(TranslationKeyHolder key) {
        return lookup(key.getTranslationKey());
    }

    public String getString(TranslationKeyHolder key) {
        return get(key);
    }

    @SafeVarargs
    public final String format(TranslationKeyHolder key, Pair<String, ?>... values) {
        return fill(get(key), values);
    }

    @SafeVarargs
    public final String translate(TranslationKeyHolder key, Pair<String, ?>... values) {
        return format(key, values);
    }

    @SafeVarargs
    public final String getFormattedString(TranslationKeyHolder key, Pair<String, ?>... values) {
        return format(key, values);
    }

    @SafeVarargs
    public final String getPluralString(TranslationKeyHolder key, int count, Pair<String, ?>... values) {
        String text = null;
        if (count != 1) {
            String pluralKey = key.getTranslationKey() + PLURAL_SUFFIX;
            text = lookup(pluralKey);
            // A source without the plural text answers with the key itself.
            if (text.isEmpty() || text.equals(pluralKey)) {
                text = null;
            }
        }
        return fill(text != null ? text : get(key), values);
    }

    private String lookup(String key) {
        String text = strings.getString(() -> key);
        return text != null ? text : "";
    }

    private static String fill(String text, Pair<String, ?>[] values) {
        if (values == null) {
            return text;
        }
        for (Pair<String, ?> value : values) {
            text = text.replace("{" + value.getFirst() + "}", String.valueOf(value.getSecond()));
        }
        return text;
    }
}
