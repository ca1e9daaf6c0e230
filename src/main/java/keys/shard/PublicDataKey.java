/*
 * Public key that exposes its public material as a byte array.
 */
package keys.shard;

import java.security.Key;
import java.security.PublicKey;

public interface PublicDataKey
    extends Key, PublicKey
{
    byte[] getPublicData();
}
