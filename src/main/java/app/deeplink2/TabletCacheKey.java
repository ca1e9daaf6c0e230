/*
 * A CacheKey whose string is the given constant's key plus "_tablet", read once at construction.
 */
package app.deeplink2;

import app.constants.LocalizedStringKey;
import localization.CacheKey;

public class TabletCacheKey implements CacheKey {
    private final String key;

    TabletCacheKey(LocalizedStringKey key) {
        this.key = key.key();
    }

    @Override
    public String key() {
        return key + "_tablet";
    }
}
