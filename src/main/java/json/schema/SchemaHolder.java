/*
 * Gives get and set access to an ElementType schema for the schema interfaces.
 */
package json.schema;

import json.model.ElementType;

public interface SchemaHolder
{
    ElementType getSchema();

    void setSchema(ElementType schema);
}
