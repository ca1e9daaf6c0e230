/*
 * Part of the stand-in for the club's servers (see ClubServer): small JSON helpers over Gson's tree.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class Json {
  static final Gson GSON = new Gson();

  private Json() {
  }

  /** An object from key, value pairs; values may be JsonElements, strings, numbers, booleans or null. */
  static JsonObject o(Object... keyValues) {
    JsonObject object = new JsonObject();
    for (int i = 0; i < keyValues.length; i += 2) {
      object.add((String) keyValues[i], el(keyValues[i + 1]));
    }
    return object;
  }

  static JsonElement el(Object value) {
    if (value == null) return JsonNull.INSTANCE;
    if (value instanceof JsonElement) return (JsonElement) value;
    if (value instanceof Collection) return arr((Collection<?>) value);
    return GSON.toJsonTree(value);
  }

  static JsonArray arr(Collection<?> values) {
    JsonArray array = new JsonArray();
    for (Object value : values) array.add(el(value));
    return array;
  }

  static List<JsonObject> objects(JsonObject parent, String key) {
    List<JsonObject> list = new ArrayList<>();
    if (parent != null && parent.has(key) && parent.get(key).isJsonArray()) {
      for (JsonElement element : parent.getAsJsonArray(key)) list.add(element.getAsJsonObject());
    }
    return list;
  }

  static List<String> strings(JsonObject parent, String key) {
    List<String> list = new ArrayList<>();
    if (parent != null && parent.has(key) && parent.get(key).isJsonArray()) {
      for (JsonElement element : parent.getAsJsonArray(key)) list.add(element.getAsString());
    }
    return list;
  }

  static String str(JsonObject object, String key) {
    return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
  }

  static int num(JsonObject object, String key) {
    return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsInt() : 0;
  }

  static Integer optInt(JsonObject object, String key) {
    try {
      return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsInt() : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  static boolean bool(JsonObject object, String key) {
    return object != null && object.has(key) && !object.get(key).isJsonNull() && object.get(key).getAsBoolean();
  }

  static JsonObject obj(JsonObject object, String key) {
    return object != null && object.has(key) && object.get(key).isJsonObject() ? object.getAsJsonObject(key) : null;
  }

  /** ISO-8601 UTC to the second, the form the app's date readers take. */
  static String iso(Instant instant) {
    return instant.truncatedTo(ChronoUnit.SECONDS).toString();
  }
}
