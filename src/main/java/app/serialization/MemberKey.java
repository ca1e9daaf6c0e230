/*
 * Identifies a method or constructor by its name and parameter types, so it can serve as a
 * hash-map key. Every constructor gets the empty name, so constructors differ only by parameter
 * types. Equality compares the name and then each parameter class by identity. The hash adds the
 * name's hash to the parameter count.
 */
package app.serialization;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class MemberKey {
    static final Class<?>[] NO_ARGS = new Class[0];
    final String name;
    final Class<?>[] paramTypes;

    public MemberKey(Method method) {
        this(method.getName(), method.getParameterTypes());
    }

    public MemberKey(Constructor<?> constructor) {
        this("", constructor.getParameterTypes());
    }

    public MemberKey(String name, Class<?>[] types) {
        this.name = name;
        // A null type array becomes the shared empty array, so getParameterCount and equals never
        // dereference null.
        this.paramTypes = types == null ? NO_ARGS : types;
    }

    public int getParameterCount() {
        return this.paramTypes.length;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != MemberKey.class) {
            return false;
        }
        MemberKey memberKey = (MemberKey) obj;
        if (!this.name.equals(memberKey.name)) {
            return false;
        }
        Class<?>[] otherTypes = memberKey.paramTypes;
        int length = this.paramTypes.length;
        if (otherTypes.length != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (otherTypes[i] != this.paramTypes[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal keys share a name and a parameter count, so their hashes match. For example, name
        // "a" (hash 97) with two parameters hashes to 99, the same as any other two-parameter
        // overload of "a".
        return this.name.hashCode() + this.paramTypes.length;
    }

    @Override
    public String toString() {
        return this.name + "(" + this.paramTypes.length + "-args)";
    }
}
