package keys.shard;

import java.security.Key;

/**
 * Key made of levels, with the count reported by getLevels.
 */
public interface LeveledKey
    extends Key
{
    /**
     * return the number of levels
     */
    int getLevels();
}
