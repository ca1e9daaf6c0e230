/*
 * Values of this class serve as the qualifier half of a binding key, so they are compared by
 * content: equals and hashCode cover the annotation type and the attribute map, and toString
 * prints "default" or "@Name{...}". Every no-argument factory returns the one shared default
 * value, which has a null annotation type. Qualified values come from a Builder, which copies its
 * attributes into a sorted, unmodifiable map, so later builder calls cannot change a built value
 * and toString lists attributes in name order.
 */
package scopes;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * The qualifier part of a binding key: none (the default) or an annotation type with its
 * attribute values, e.g. Qualifier with value "non_authenticated_http". Two Scopes are equal when
 * their annotation type and attributes are.
 */
public final class Scopes {

    private static final Scopes DEFAULT = new Scopes(null, Collections.<String, Object>emptyMap());

    private final Class<?> annotationType;
    private final Map<String, Object> attributes;

    private Scopes(Class<?> annotationType, Map<String, Object> attributes) {
        this.annotationType = annotationType;
        this.attributes = attributes;
    }

    /** No qualifier. The other no-argument factories below are the same value under other names. */
    public static Scopes defaultScope() {
        return DEFAULT;
    }

    public static Scopes singleton() {
        return DEFAULT;
    }

    public static Scopes current() {
        return DEFAULT;
    }

    public static Scopes root() {
        return DEFAULT;
    }

    public static Scopes rootScope() {
        return DEFAULT;
    }

    public static Scopes unscoped() {
        return DEFAULT;
    }

    public static Scopes none() {
        return DEFAULT;
    }

    public static Scopes defaults() {
        return DEFAULT;
    }

    public static Scopes application() {
        return DEFAULT;
    }

    public static Scopes getDefault() {
        return DEFAULT;
    }

    public static Builder builder(Class<?> annotationType) {
        return new Builder(annotationType);
    }

    public static Builder forAnnotation(Class<?> annotationType) {
        return new Builder(annotationType);
    }

    public static Builder of(Class<?> annotationType) {
        return new Builder(annotationType);
    }

    public Class<?> getAnnotationType() {
        return annotationType;
    }

    /**
     * Gives null both for a name that was never set and for a name set to null.
     */
    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public boolean isDefault() {
        return annotationType == null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Scopes)) {
            return false;
        }
        Scopes other = (Scopes) o;
        // The null-aware test is needed because the default has no annotation type; a qualified
        // value therefore never equals the default, even with no attributes.
        return (annotationType == null ? other.annotationType == null : annotationType.equals(other.annotationType))
                && attributes.equals(other.attributes);
    }

    @Override
    public int hashCode() {
        // Keeps the contract with equals: the same type and attributes give the same hash, with 0
        // standing in for the missing type.
        return (annotationType == null ? 0 : annotationType.hashCode()) * 31 + attributes.hashCode();
    }

    @Override
    public String toString() {
        return annotationType == null ? "default" : "@" + annotationType.getSimpleName() + attributes;
    }

    /** Collects the attribute values of a qualifier annotation. */
    public static final class Builder {
        private final Class<?> annotationType;
        /**
         * A TreeMap keeps names sorted, and setting a repeated name overwrites its earlier value.
         */
        private final Map<String, Object> attributes = new TreeMap<>();

        Builder(Class<?> annotationType) {
            this.annotationType = annotationType;
        }

        public Builder set(String name, Object value) {
            attributes.put(name, value);
            return this;
        }

        public Builder with(String name, Object value) {
            return set(name, value);
        }

        public Builder put(String name, Object value) {
            return set(name, value);
        }

        public Scopes build() {
            // Copying here means the built value keeps its attributes even if the builder is
            // changed and built again afterwards.
            return new Scopes(annotationType, Collections.unmodifiableMap(new TreeMap<>(attributes)));
        }
    }
}
