package util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a map by chained puts; entries keep their insertion order. Raw on purpose: callers
 * assign the built map to Map of any key and value types.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MapBuilder {

    private final Map map = new LinkedHashMap();

    public static MapBuilder create() {
        return new MapBuilder();
    }

    public static MapBuilder builder() {
        return new MapBuilder();
    }

    public static MapBuilder newBuilder() {
        return new MapBuilder();
    }

    public static MapBuilder of(Object key, Object value) {
        return new MapBuilder().put(key, value);
    }

    public MapBuilder put(Object key, Object value) {
        map.put(key, value);
        return this;
    }

    public Map build() {
        return map;
    }

    public Map buildUnmodifiable() {
        return Collections.unmodifiableMap(map);
    }
}
