/*
 * Serializable marker type for the keys that field values are stored under.
 */
package app.viewmodel2;

import java.io.Serializable;

public interface FieldKey extends Serializable {
}
