/*
 * Private key holding an index, remaining usages, a tree digest and a height; extractKeyShard
 * returns the same type.
 */
package keys.shard;

import java.security.PrivateKey;

public interface SimpleTreePrivateKey
    extends PrivateKey
{
    long getIndex();

    long getUsagesRemaining();

    String getTreeDigest();

    int getHeight();

    SimpleTreePrivateKey extractKeyShard(int height);
}
