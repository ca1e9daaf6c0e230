package localization;

/** A key with a fixed string form, e.g. a localised string key. */
public interface CacheKey {
    String key();
}
