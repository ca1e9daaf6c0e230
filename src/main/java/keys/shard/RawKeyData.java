/*
 * Key that exposes its raw key material as a byte array.
 */
package keys.shard;

import java.security.Key;

public interface RawKeyData
    extends Key
{
    byte[] getKeyData();
}
