/*
 * Names the JSON schema types and converts them to and from lowercase text, so "integer" maps to
 * INTEGER.
 */
package json.schema;

import java.util.HashMap;
import java.util.Map;

import json.annotation.Creator;
import json.annotation.ValueAccessor;

public enum SchemaType
{
    STRING,
    NUMBER,
    INTEGER,
    BOOLEAN,
    OBJECT,
    ARRAY,
    NULL,
    ANY;

    /**
     * Filled once in the static block below with each constant's lowercase name as its key.
     */
    private static final Map lookup = new HashMap<>();

    static
    {
        for (SchemaType s : values())
        {
            lookup.put(s.name().toLowerCase(), s);
        }
    }

    @Creator
    public static SchemaType forValue(String value)
    {
        // The lookup is case-sensitive; "Integer" or an unknown name returns null.
        return (SchemaType) lookup.get(value);
    }

    @ValueAccessor
   public String value()
   {
      return name().toLowerCase();
   }
}
