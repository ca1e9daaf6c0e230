/*
 * Turns a JSON boolean, or any input the shared boolean parsing accepts, into a new AtomicBoolean.
 * It reports itself as a Boolean logical type and uses false as its empty value.
 */
package app.json.deserializers;

import core.JsonParser;
import core.JsonToken;

import databind.DeserializationContext;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import type.LogicalType;

/**
 * Simple deserializer for {@link AtomicBoolean} objects.
 */
public class AtomicBooleanDeserializer
    extends StdScalarDeserializer<AtomicBoolean>
{
    private static final long serialVersionUID = 1L;

    public AtomicBooleanDeserializer() {
        super(AtomicBoolean.class);
    }

    @Override
    public AtomicBoolean deserialize(JsonParser p, DeserializationContext ctxt)
        throws IOException
    {
        // first, quick check for common cases:
        JsonToken t = p.D();
        // Literal true and false tokens are wrapped directly without going through _parseBoolean.
        if (t == JsonToken.VALUE_TRUE) {
            return new AtomicBoolean(true);
        }
        if (t == JsonToken.VALUE_FALSE) {
            return new AtomicBoolean(false);
        }
        Boolean b = _parseBoolean(p, ctxt, AtomicBoolean.class);
        // A null from _parseBoolean stays null rather than becoming an AtomicBoolean.
        return (b == null) ? null : new AtomicBoolean(b.booleanValue());
    }

    @Override
    public Object getEmptyValue(DeserializationContext ctxt) {
        // A new instance is built on every call, so callers never share one mutable object.
        return new AtomicBoolean(false);
    }

    @Override
    public LogicalType logicalType() { return LogicalType.Boolean; }
}
