/*
 * Declares hooks that rename a property's external name, given the getter, field, setter or
 * builder method it came from. A serializable factory builds one transformer per builder class,
 * plain object class or record class, using the mapper configuration.
 */
package app.serialization;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.cfg.MapperConfig;

import java.io.Serializable;

public abstract class NameTransformer {
    public abstract String transformGetterName(AnnotatedMethod method, String name);

    public abstract String transformParamName(AnnotatedField field, String name);

    public abstract String transformSetterName(AnnotatedMethod method, String name);

    public abstract String transformBuilderName(AnnotatedMethod method, String name);

    public static abstract class Factory implements Serializable {
        private static final long serialVersionUID = 1;

        public abstract NameTransformer forBuilder(MapperConfig config, AnnotatedClass builderClass, BeanDescription valueDescription);

        public abstract NameTransformer forPOJO(MapperConfig config, AnnotatedClass pojoClass);

        public abstract NameTransformer forRecord(MapperConfig config, AnnotatedClass recordClass);
    }

}
