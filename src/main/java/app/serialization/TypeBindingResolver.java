/*
 * Narrows type-variable bindings for a generic method by matching the method's parameterized
 * return type against a concrete JavaType, then wraps the result in a new resolution context.
 * resolveMethodBindings walks the return type's arguments and pairs each method type variable with
 * the concrete type at the same position. It checks that type against the variable's declared
 * bounds through isAssignable, which recurses into type arguments. The two as* helpers unwrap
 * wildcards of the form "? extends X". A conflict makes resolution give up with null, and
 * refineTypeResolver then keeps the caller's context.
 */
package app.serialization;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Objects;

abstract class TypeBindingResolver {

    static TypeBindings resolveMethodBindings(Method method, JavaType javaType, TypeResolutionContext context) {
        TypeVariable<Method>[] typeParameters = method.getTypeParameters();
        // There is nothing to bind unless the method declares type variables and the concrete type
        // carries bindings of its own.
        if (typeParameters.length == 0 || javaType.getBindings().isEmpty()) {
            return null;
        }
        Type genericReturnType = method.getGenericReturnType();
        if (!(genericReturnType instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType parameterizedType = (ParameterizedType) genericReturnType;
        // Positions only line up when the return type and the concrete type share a raw class, for
        // example both List.
        if (!Objects.equals(javaType.getRawClass(), parameterizedType.getRawType())) {
            return null;
        }
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        ArrayList names = new ArrayList(typeParameters.length);
        ArrayList types = new ArrayList(typeParameters.length);
        for (int i = 0; i < actualTypeArguments.length; i++) {
            TypeVariable<Method> asTypeVariable = asTypeVariable(actualTypeArguments[i]);
            if (asTypeVariable != null) {
                String name = asTypeVariable.getName();
                if (name == null) {
                    return null;
                }
                // Argument i of the return type is read from binding i of the concrete type.
                JavaType boundType = javaType.getBindings().getBoundType(i);
                if (boundType == null) {
                    return null;
                }
                TypeVariable<Method> findTypeVariable = findTypeVariable(typeParameters, name);
                if (findTypeVariable == null) {
                    return null;
                }
                // A concrete type that fails the variable's bounds is skipped rather than
                // rejected, which leaves that variable unbound.
                if (areAllAssignable(context, boundType, findTypeVariable.getBounds())) {
                    // A variable used twice keeps the narrower type. For <T> Map<T,T> against
                    // Map<Integer,Number>, T first gets Integer; then Number arrives, and since
                    // Integer is a subtype of Number, Integer stays. Unrelated types such as
                    // Integer and String end resolution with null. When each type is a subtype of
                    // the other's raw class, the first one is kept.
                    int indexOf = names.indexOf(name);
                    if (indexOf != -1) {
                        JavaType existingType = (JavaType) types.get(indexOf);
                        if (!boundType.equals(existingType)) {
                            boolean existingIsSubtype = existingType.isTypeOrSubTypeOf(boundType.getRawClass());
                            boolean boundIsSubtype = boundType.isTypeOrSubTypeOf(existingType.getRawClass());
                            if (!existingIsSubtype && !boundIsSubtype) {
                                return null;
                            }
                            if (existingIsSubtype ^ boundIsSubtype) {
                                if (boundIsSubtype) {
                                    types.set(indexOf, boundType);
                                }
                            }
                        }
                    } else {
                        names.add(name);
                        types.add(boundType);
                    }
                }
            }
        }
        if (names.isEmpty()) {
            return null;
        }
        return TypeBindings.create(names, types);
    }

    private static TypeVariable<Method> findTypeVariable(TypeVariable<Method>[] typeVariables, String name) {
        if (!(typeVariables == null || name == null)) {
            for (TypeVariable<Method> typeVariable : typeVariables) {
                if (name.equals(typeVariable.getName())) {
                    return typeVariable;
                }
            }
        }
        return null;
    }

    private static ParameterizedType asParameterized(Type type) {
        if (type instanceof ParameterizedType) {
            return (ParameterizedType) type;
        }
        // Only "? extends" with a single bound is unwrapped; "? super" and multi-bound wildcards
        // give null.
        if ((type instanceof WildcardType) && ((WildcardType) type).getLowerBounds().length == 0) {
            Type[] upperBounds = ((WildcardType) type).getUpperBounds();
            if (upperBounds.length == 1) {
                return asParameterized(upperBounds[0]);
            }
        }
        return null;
    }

    private static TypeVariable<Method> asTypeVariable(Type type) {
        if (type instanceof TypeVariable) {
            return (TypeVariable) type;
        }
        if ((type instanceof WildcardType) && ((WildcardType) type).getLowerBounds().length == 0) {
            Type[] upperBounds = ((WildcardType) type).getUpperBounds();
            if (upperBounds.length == 1) {
                return asTypeVariable(upperBounds[0]);
            }
        }
        return null;
    }

    public static TypeResolutionContext refineTypeResolver(Method method, JavaType javaType, TypeFactory typeFactory, TypeResolutionContext context) {
        TypeBindings resolveMethodBindings = resolveMethodBindings(method, javaType, context);
        return resolveMethodBindings != null ? new TypeResolutionContext.Basic(typeFactory, resolveMethodBindings) : context;
    }

    private static boolean isAssignable(TypeResolutionContext context, JavaType javaType, Type type) {
        // The concrete type must first be a subtype of the resolved bound's raw class. Only when
        // the bound is parameterized on that same raw class are the type arguments compared one by
        // one, and a count mismatch fails.
        if (!javaType.isTypeOrSubTypeOf(context.resolveType(type).getRawClass())) {
            return false;
        }
        ParameterizedType asParameterized = asParameterized(type);
        if (!(asParameterized == null || !Objects.equals(javaType.getRawClass(), asParameterized.getRawType()))) {
            Type[] actualTypeArguments = asParameterized.getActualTypeArguments();
            TypeBindings bindings = javaType.getBindings();
            if (!(bindings.size() == actualTypeArguments.length)) {
                return false;
            }
            for (int i = 0; i < bindings.size(); i++) {
                if (!isAssignable(context, bindings.getBoundType(i), actualTypeArguments[i])) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean areAllAssignable(TypeResolutionContext context, JavaType javaType, Type[] typeArr) {
        // An empty bound array passes.
        int length = typeArr.length;
        for (int i = 0; i < length; i++) {
            if (!isAssignable(context, javaType, typeArr[i])) {
                return false;
            }
        }
        return true;
    }
}
