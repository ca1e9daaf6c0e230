/*
 * Builds a validated TranslationsModel from JSON: a null input gives null, otherwise the parsed
 * map is set and validate throws if it is null.
 */
package app.translations;

import app.codec.BodyOperation;
import app.json.JsonObject;

public abstract class TranslationsFactory extends BodyOperation {

    private static TranslationsParser parser = new TranslationsParser();

    public static TranslationsModel create(JsonObject json) {
        if (json == null) {
            return null;
        }
        Translations translations = new Translations();
        translations.setMap(parser.parseMap(json, "map"));
        return translations.self().validate();
    }
}
