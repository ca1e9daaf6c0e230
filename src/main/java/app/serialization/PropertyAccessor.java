/*
 * Abstract view of an annotated member, with its name, declared type and annotations. Subclasses
 * must define equality, hashing and text themselves. They also supply the raw modifier bits from
 * which isPublic is derived.
 */
package app.serialization;

import com.fasterxml.jackson.databind.JavaType;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Modifier;

public abstract class PropertyAccessor {
    protected PropertyAccessor() {}

    @Override
    public abstract boolean equals(Object obj);

    public abstract AnnotatedElement getAnnotated();

    public abstract Annotation getAnnotation(Class<?> cls);

    public abstract String getName();

    public abstract Class<?> getRawType();

    public abstract JavaType getType();

    @Override
    public abstract int hashCode();

    public abstract boolean hasAnnotation(Class<?> cls);

    public abstract boolean hasOneOf(Class<? extends Annotation>[] annotationTypes);

    @Override
    public abstract String toString();

    protected abstract int getModifiers();

    /**
     * Tests only the public bit; for example, Modifier.PUBLIC | Modifier.FINAL gives true.
     */
    public boolean isPublic() {
        return Modifier.isPublic(getModifiers());
    }
}
