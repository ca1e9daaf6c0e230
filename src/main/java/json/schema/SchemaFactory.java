/*
 * Declares a factory that turns a SchemaNode into a typed schema object for each kind, while also
 * acting as a schema holder. SchemaFactoryBase is a skeletal implementation that stores the
 * ElementType given at construction or through setSchema. Each create method it implements returns
 * null, so callers must handle null for kinds a subclass does not override.
 */
package json.schema;

import json.model.ElementType;
import json.model.SchemaNode;

public interface SchemaFactory extends SchemaHolder
{
    ArrayType createArrayType(SchemaNode node);
    ObjectType createObjectType(SchemaNode node);
    ConstrainedSchema createOneOfType(SchemaNode node);
    EnumType createEnumType(SchemaNode node);
    NullType createNullType(SchemaNode node);
    SchemaTypeSetter createBooleanType(SchemaNode node);
    IntegerType createIntegerType(SchemaNode node);
    SchemaRef createSchemaRef(SchemaNode node);

    /**
     * Abstract because createOneOfType has no body here; every concrete subclass must supply it.
     */
    abstract class SchemaFactoryBase implements SchemaFactory
    {
        /**
         * Protected and replaceable through setSchema, so subclasses may read it directly while
         * creating types.
         */
        protected ElementType schema;

        public SchemaFactoryBase(ElementType schema)
        {
            this.schema = schema;
        }

        @Override
        public ArrayType createArrayType(SchemaNode node)
        {
            return null;
        }

        @Override
        public ElementType getSchema()
        {
            return schema;
        }

        @Override
        public ObjectType createObjectType(SchemaNode node)
        {
            return null;
        }

        @Override
        public void setSchema(ElementType schema)
        {
            this.schema = schema;
        }

        @Override
        public EnumType createEnumType(SchemaNode node)
        {
            return null;
        }

        @Override
        public NullType createNullType(SchemaNode node)
        {
            return null;
        }

        @Override
        public SchemaTypeSetter createBooleanType(SchemaNode node)
        {
            return null;
        }

        @Override
        public IntegerType createIntegerType(SchemaNode node)
        {
            return null;
        }

        @Override
        public SchemaRef createSchemaRef(SchemaNode node)
        {
            return null;
        }

        @Override
        public StringType createStringType(SchemaNode node)
        {
            return null;
        }
    }

    /**
     * Part of the interface, although declared after the nested class; SchemaFactoryBase
     * implements it as null.
     */
    public StringType createStringType(SchemaNode node);
}
