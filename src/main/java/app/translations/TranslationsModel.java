/*
 * Read-only view of a translation map.
 */
package app.translations;

import java.util.Map;

public interface TranslationsModel {
    public Map getMap();
}
