/*
 * Serializable read access to typed field values by FieldKey, plus the transaction's field keys.
 */
package app.viewmodel2;

import java.io.Serializable;
import java.util.Set;

public interface Fields extends Serializable {
    <T> T get(FieldKey key);
    Set<FieldKey> getTransactionFields();
}
