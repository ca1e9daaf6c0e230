/*
 * Holds a type's object identity settings: the id property name, its scope, the generator and
 * resolver classes, and whether references are always written as ids. Instances are immutable.
 * withAlwaysAsId returns a changed copy, and empty returns one shared default.
 */
package app.serialization;

import com.fasterxml.jackson.annotation.SimpleObjectIdResolver;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.util.ClassUtil;

public class ObjectIdInfo {

    /**
     * Shared default with no property name, Object scope and no generator; the constructor gives
     * it the simple resolver.
     */
    private static final ObjectIdInfo DEFAULT = new ObjectIdInfo(PropertyName.NO_NAME, Object.class, null, false, null);
    protected final boolean alwaysAsId;
    protected final Class<?> generatorType;
    protected final PropertyName propName;
    protected final Class<?> resolverType;
    protected final Class<?> scope;

    public ObjectIdInfo(PropertyName name, Class<?> scope, Class<?> generatorType, Class<?> resolverType) {
        this(name, scope, generatorType, false, resolverType);
    }

    protected ObjectIdInfo(PropertyName propName, Class<?> scope, Class<?> generatorType, boolean alwaysAsId, Class<?> resolverType) {
        this.propName = propName;
        this.scope = scope;
        this.generatorType = generatorType;
        this.alwaysAsId = alwaysAsId;
        // A null resolver falls back to SimpleObjectIdResolver, so getResolverType never returns
        // null.
        this.resolverType = resolverType == null ? SimpleObjectIdResolver.class : resolverType;
    }

    public static ObjectIdInfo empty() {
        return DEFAULT;
    }

    public boolean isAlwaysAsId() {
        return this.alwaysAsId;
    }

    public Class<?> getGeneratorType() {
        return this.generatorType;
    }

    public PropertyName getPropName() {
        return this.propName;
    }

    public Class<?> getResolverType() {
        return this.resolverType;
    }

    public Class<?> getScope() {
        return this.scope;
    }

    public ObjectIdInfo withAlwaysAsId(boolean alwaysAsId) {
        // Returning this instance when the flag already matches avoids allocating an identical
        // copy.
        if (this.alwaysAsId == alwaysAsId) {
            return this;
        }
        return new ObjectIdInfo(this.propName, this.scope, this.generatorType, alwaysAsId, this.resolverType);
    }

    @Override
    public String toString() {
        return "ObjectIdInfo: propName=" + this.propName + ", scope=" + ClassUtil.nameOf(this.scope)
                + ", generatorType=" + ClassUtil.nameOf(this.generatorType) + ", alwaysAsId=" + this.alwaysAsId;
    }


}
