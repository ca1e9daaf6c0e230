/*
 * Turns a JSON object of objects into a two-level map: each top-level key maps to a map from inner
 * keys to string values. Example: {"en":{"a":"x"}} becomes {en={a=x}}.
 */
package app.translations;

import app.json.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TranslationsParser {
    public Map parseMap(JsonObject json, String field) {
        Map map = new HashMap();
        // Iterates the top-level keys of json itself; every value there is read as a JSON object.
        for (String key : (Set<String>) json.keySet()) {
            Map offsetsMap = new HashMap();
            JsonObject offsetsJson = json.getJsonObject(key);
            for (String offsetKey : (Set<String>) offsetsJson.keySet()) {
                offsetsMap.put(offsetKey, offsetsJson.getString(offsetKey));
            }
            map.put(key, offsetsMap);
        }
        return map;
    }
}
