/*
 * Schema holder whose type can be set to a SchemaType value.
 */
package json.schema;

public interface SchemaTypeSetter extends SchemaHolder
{
    void setType(SchemaType value);
}
