/*
 * A shared single instance whose writing is done by the value itself: serialize and
 * serializeWithType pass the generator, provider and type serializer straight to the value's own
 * methods. isEmpty asks only values of the nested a_2 type and reports every other value as not
 * empty.
 */
package json.serialize;

import json.serialize.j0;

public class JsonNodeSerializer
    extends j0<kg.m>
{
    public final static JsonNodeSerializer instance = new JsonNodeSerializer();

    protected JsonNodeSerializer() {
        super(kg.m.class);
    }

    @Override
    public boolean isEmpty(kg.c0_2 provider, kg.m value) {
        return (value instanceof kg.m.a_2)
                ? ((kg.m.a_2) value).isEmpty(provider)
                : false;
    }

    @Override
    public void serialize(kg.m value, yf.h_2 g, kg.c0_2 provider)
    {
        value.serialize(g, provider);
    }

    @Override
    public final void
    serializeWithType(kg.m value, yf.h_2 g, kg.c0_2 provider, wg.h_2 typeSer)
    {
        value.serializeWithType(g, provider, typeSer);
    }

    @Override
    public void acceptJsonFormatVisitor(ug.f_2 visitor, kg.j_2 typeHint)
    {
        visitor.a(typeHint);
    }
}
