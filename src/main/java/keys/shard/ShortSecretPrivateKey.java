/*
 * Private key that exposes its secret material as short values.
 */
package keys.shard;

import java.security.Key;
import java.security.PrivateKey;

public interface ShortSecretPrivateKey
    extends Key, PrivateKey
{
    short[] getSecretData();
}
