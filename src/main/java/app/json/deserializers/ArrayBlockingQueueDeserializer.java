/*
 * Deserializes a JSON array into an ArrayBlockingQueue. The collection superclass first fills a
 * temporary ArrayList, and the contents are then copied into a queue sized to fit.
 * createDefaultInstance returns null, so the array path always starts from a fresh list rather
 * than from an instantiated queue. withResolved carries the resolved element, type and delegate
 * settings into a new instance of this class. Typed input goes through the type deserializer's
 * array handling.
 */
package app.json.deserializers;

import core.JsonParser;

import databind.DeserializationContext;
import databind.JavaType;
import databind.JsonDeserializer;

import deser.NullValueProvider;
import deser.ValueInstantiator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;

import jsontype.TypeDeserializer;

public class ArrayBlockingQueueDeserializer extends CollectionDeserializer
{
    private static final long serialVersionUID = 1L;

    public ArrayBlockingQueueDeserializer(JavaType collectionType, JsonDeserializer<Object> valueDeser, TypeDeserializer typeDeser,
            ValueInstantiator valueInstantiator) {
        super(collectionType, valueDeser, typeDeser, valueInstantiator);
    }

    protected ArrayBlockingQueueDeserializer(JavaType collectionType, JsonDeserializer<Object> valueDeser,
            TypeDeserializer typeDeser, ValueInstantiator valueInstantiator,
            JsonDeserializer<Object> delegateDeser, NullValueProvider delegateCreator,
            Boolean unwrapSingle) {
        super(collectionType, valueDeser, typeDeser, valueInstantiator,
                delegateDeser, delegateCreator, unwrapSingle);
    }

    @Override
    protected ArrayBlockingQueueDeserializer withResolved(JsonDeserializer<Object> delegateDeser,
            JsonDeserializer<Object> valueDeser, TypeDeserializer typeDeser,
            NullValueProvider delegateCreator, Boolean unwrapSingle)
    {
        return new ArrayBlockingQueueDeserializer(_containerType, valueDeser, typeDeser, _valueInstantiator,
                delegateDeser, delegateCreator, unwrapSingle);
    }

    protected ArrayBlockingQueueDeserializer(ArrayBlockingQueueDeserializer src) {
        super(src);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Collection<Object> _deserializeFromArray(JsonParser parser, DeserializationContext ctxt, Collection<Object> result)
            throws IOException
    {
        // A null result, which createDefaultInstance supplies, is replaced by a growable list
        // because the element count is only known once the whole array has been read.
        Collection<Object> collection = super._deserializeFromArray(parser, ctxt, result == null ? new ArrayList<>() : result);
        // an ArrayBlockingQueue needs a capacity of at least one
        if (collection.isEmpty()) {
            return new ArrayBlockingQueue<>(1, false);
        }
        // Capacity equals the element count, so the queue comes back full. For example, [1, 2, 3]
        // gives a capacity-3 queue holding 1, 2, 3 in array order, while [] takes the branch
        // above. The false argument selects non-fair access ordering.
        return new ArrayBlockingQueue<>(collection.size(), false, collection);
    }

    @Override
    protected Collection<Object> createDefaultInstance(DeserializationContext ctxt) {
        // Returning null leaves creation to _deserializeFromArray, which swaps in an ArrayList.
        return null;
    }

    @Override
    public Object deserializeWithType(JsonParser parser, DeserializationContext ctxt,
            TypeDeserializer typeDeserializer)
            throws IOException
    {
        return typeDeserializer.deserializeTypedFromArray(parser, ctxt);
    }
}
