/*
 * Wraps a JsonReaderFactory. create builds a holder and records it in a static slot, so the latest
 * create call replaces any earlier one.
 */
package time;

import app.json.JsonReaderFactory;

public class FactoryHolder {
    private static FactoryHolder instance;
    private final JsonReaderFactory factory;

    public FactoryHolder(JsonReaderFactory instantSource) {
        this.factory = instantSource;
    }

    public static FactoryHolder create(JsonReaderFactory instantSource) {
        FactoryHolder holder = new FactoryHolder(instantSource);
        instance = holder;
        return holder;
    }
}
