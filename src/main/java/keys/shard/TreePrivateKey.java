/*
 * Adds a layer count to the index, usages, digest and height; extractKeyShard returns a
 * TreePrivateKey.
 */
package keys.shard;

import java.security.PrivateKey;

public interface TreePrivateKey
    extends PrivateKey
{
    long getIndex();

    long getUsagesRemaining();

    String getTreeDigest();

    int getHeight();

    int getLayers();

    TreePrivateKey extractKeyShard(int height);
}
