/*
 * Builds a SchemaNode describing a Java type with a SerializationProvider; one overload adds a
 * wrappedOnly flag.
 */
package serial.schema;

import java.lang.reflect.Type;

import json.SchemaNode;
import json.SerializationProvider;

public interface SchemaProvider {
  SchemaNode getSchema(SerializationProvider instance, Type type);

  SchemaNode getSchema(SerializationProvider instance, Type type, boolean wrappedOnly);
}
