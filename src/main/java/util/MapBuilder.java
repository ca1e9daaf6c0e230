package util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a map by chained puts; entries keep their insertion order. */
public final class MapBuilder<K, V> {

    private final Map<K, V> map = new LinkedHashMap<>();

    public static <K, V> MapBuilder<K, V> create() {
        return new MapBuilder<>();
    }

    public static <K, V> MapBuilder<K, V> builder() {
        return new MapBuilder<>();
    }

    public static <K, V> MapBuilder<K, V> newBuilder() {
        return new MapBuilder<>();
    }

    public static <K, V> MapBuilder<K, V> of(K key, V value) {
        return new MapBuilder<K, V>().put(key, value);
    }

    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }

    public Map<K, V> build() {
        return map;
    }

    public Map<K, V> buildUnmodifiable() {
        return Collections.unmodifiableMap(map);
    }
}
