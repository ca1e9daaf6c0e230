package app.deeplink2;

import app.constants.LocalizedStringKey;
import localization.CacheKey;

/**
 * The count variant of a key: a count of 0 gives key + "_zero", 1 gives the key itself, and any
 * other count gives key + "_plural" (the three keys of a group such as GAME_HEADER_SHOT).
 */
public class IndexedCacheKey implements CacheKey {
    private final String key;

    IndexedCacheKey(LocalizedStringKey key, int index) {
        String base = key.key();
        this.key = index == 0 ? base + "_zero" : index == 1 ? base : base + "_plural";
    }

    @Override
    public String key() {
        return key;
    }
}
