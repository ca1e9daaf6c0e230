/*
 * Holds an event name and a raw property map, and offers lowercase, underscore-joined forms of the
 * name and the property keys. Its builder creates the event up front around the builder's own map,
 * so build returns one shared instance that later addProperty calls still change.
 */
package app.analytics2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class AnalyticEvent {

    private final String name;
    private final Map properties;

    public AnalyticEvent(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    /**
     * Spaces become underscores, hyphens are removed, the text is lowercased, then slashes become
     * underscores: "Buy Now-Page/Two" gives "buy_nowpage_two".
     */
    private String normalize(String name) {
        return name
                .replaceAll(" ", "_")
                .replaceAll("-", "")
                .toLowerCase()
                .replaceAll("/", "_")
                .toLowerCase();
    }

    public String getNormalizedName() {
        return normalize(name);
    }

    public Map getNormalizedProperties() {
        Map map = new HashMap();
        // Keys and values must be Strings. Keys that normalize alike, such as "A-B" and "ab", keep
        // whichever entry came last.
        for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
            map.put(
                normalize((String) entry.getKey()),
                (String) entry.getValue()
            );
        }
        return map;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnalyticEvent that = (AnalyticEvent) obj;
        // name must be non-null, because it is dereferenced directly.
        return name.equals(that.name) && Objects.equals(properties, that.properties);
    }

    public Map getProperties() {
        return properties;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, properties);
    }

    @Override
    public String toString() {
        return "AnalyticEvent {"
                + "name='" + name + "'"
                + ",properties='" + properties + "'"
                + "}";
    }

    public static class Builder {

        private final Map properties = new HashMap();
        private final AnalyticEvent event;

        public Builder(String name, Map properties) {
            // Copies the caller's entries, so later changes to that map don't reach the event.
            this.properties.putAll(properties);
            this.event = new AnalyticEvent(name, this.properties);
        }

        public Builder(String name) {
            this.event = new AnalyticEvent(name, properties);
        }

        Builder addProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public AnalyticEvent build() {
            return event;
        }
    }
}
