/*
 * Abstract Parameters implementation with no members of its own.
 */
package model.records;

import params.Parameters;

public abstract class RecordHandle implements Parameters {
}
