/*
 * Load fills texts with one string map per language, skipping entries that are not objects and
 * values that are not strings. Lookups, load and the first language choice all lock on texts.
 * getLanguage fixes the language on its first call. If it runs before load, it picks English even
 * when the document later has the device's language, unless setLanguage is called afterwards.
 * baseUrl is only stored and returned.
 */
package localization;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Translations read from a JSON document of the form {"en": {"key": "text", ...}, "fr": {...}}.
 * The language starts as the device's when the document has it, else English. A key with no text
 * in the language falls back to English, then to the key itself.
 */
public class LocalizedStringJsonSource implements LocalizedStringSource {

    private static final String FALLBACK_LANGUAGE = "en";

    private final Map<String, Map<String, String>> texts = new HashMap<>();
    /**
     * Volatile, so a language set or chosen on one thread is seen by readers on others without
     * taking the lock.
     */
    private volatile String language;
    private String baseUrl;

    /** Reads the translations; a null stream leaves them empty. */
    public void load(InputStream stream) throws IOException {
        if (stream == null) {
            return;
        }
        // A malformed document makes Json.parse throw before anything is stored. The stream is
        // never closed here, so the caller keeps it.
        JsonValue root = Json.parse(new InputStreamReader(stream, StandardCharsets.UTF_8));
        if (!root.isObject()) {
            return;
        }
        synchronized (texts) {
            for (JsonObject.Member languageEntry : root.asObject()) {
                if (!languageEntry.getValue().isObject()) {
                    continue;
                }
                Map<String, String> strings = new HashMap<>();
                for (JsonObject.Member entry : languageEntry.getValue().asObject()) {
                    if (entry.getValue().isString()) {
                        strings.put(entry.getName(), entry.getValue().asString());
                    }
                }
                // Loading a language again replaces its whole map, so its keys from an earlier
                // load are dropped while other languages stay.
                texts.put(languageEntry.getName(), strings);
            }
        }
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public String getStringForLanguage(String language, CacheKey key) {
        if (key == null) {
            return null;
        }
        String text = lookup(language, key.key());
        if (text == null) {
            text = lookup(FALLBACK_LANGUAGE, key.key());
        }
        // For example, "title" missing in "fr" and in "en" returns "title". A null key returns
        // null instead of falling back.
        return text != null ? text : key.key();
    }

    private String lookup(String language, String key) {
        synchronized (texts) {
            Map<String, String> strings = texts.get(language);
            return strings != null ? strings.get(key) : null;
        }
    }

    @Override
    public String getLanguage() {
        if (language == null) {
            String device = Locale.getDefault().getLanguage();
            synchronized (texts) {
                language = texts.containsKey(device) ? device : FALLBACK_LANGUAGE;
            }
        }
        return language;
    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
    }
}
