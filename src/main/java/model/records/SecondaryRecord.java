/*
 * Abstract BaseRecord subtype with no members of its own.
 */
package model.records;

public abstract class SecondaryRecord extends BaseRecord {
}
