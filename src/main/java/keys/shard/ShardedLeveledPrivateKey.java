package keys.shard;

import java.security.PrivateKey;

public interface ShardedLeveledPrivateKey
    extends LeveledKey, PrivateKey
{
    /**
     * Return the current index of the private key.
     */
    long getIndex();

    /**
     * Return the number of usages remaining.
     */
    long getUsagesRemaining();

    /**
     * The result is again a sharded leveled key, selected by tree index.
     */
    ShardedLeveledPrivateKey extractKeyShard(int treeIndex);

    /**
     * return the number of levels
     */
    @Override
    int getLevels();
}
