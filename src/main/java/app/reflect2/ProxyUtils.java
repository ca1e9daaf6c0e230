/*
 * Puts an object behind a dynamic interface proxy whose handler forwards each call to that object,
 * finding the method again in the object's own class loader. createHandler and unwrap convert
 * between an object and its DelegatingHandler, and newProxy turns a handler into a proxy.
 * containsFlag is a separate flag lookup tied to the build type.
 */
package app.reflect2;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public abstract class ProxyUtils {

    private static boolean isDebugBuild() {
        String buildType = Build.TYPE;
        // A Build.TYPE of eng or userdebug counts as a debug build; user builds and all others do
        // not.
        return "eng".equals(buildType) || "userdebug".equals(buildType);
    }

    public static Object newProxy(Class<?> type, InvocationHandler handler) {
        if (handler == null) return null;
        // The proxy is defined in this class's loader and implements only the given type; the cast
        // checks that the proxy is an instance of that type.
        return type.cast(Proxy.newProxyInstance(ProxyUtils.class.getClassLoader(), new Class[]{type}, handler));
    }

    // On debug builds a flag also matches its ":dev" variant.
    public static boolean containsFlag(Collection<String> flags, String flag) {
        // For example, flags holding "beta:dev" match the flag "beta" on a userdebug build, but
        // not on a user build.
        return flags.contains(flag) || (ProxyUtils.isDebugBuild() && flags.contains(flag + ":dev"));
    }

    public static InvocationHandler createHandler(Object obj) {
        if (obj == null) return null;
        return new DelegatingHandler(obj);
    }

    public static Method resolveMethod(Method method, ClassLoader classLoader) throws ClassNotFoundException, NoSuchMethodException {
        // Reloads the declaring class by name in the given loader, so an interface method from one
        // loader is matched to the same-named class in another; the lookup uses the method name
        // and parameter types.
        Class<?> clazz = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
        return clazz.getDeclaredMethod(method.getName(), method.getParameterTypes());
    }

    public static Object unwrap(InvocationHandler handler) {
        if (handler == null) return null;
        // Precondition: the handler must come from createHandler, since any other handler type
        // fails this cast.
        return ((DelegatingHandler) handler).getTarget();
    }

    private static class DelegatingHandler implements InvocationHandler {
        private final Object target;

        public DelegatingHandler(Object target) {
            this.target = target;
        }

        public Object getTarget() {
            return target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ClassLoader classLoader = target.getClass().getClassLoader();
            try {
                Method resolved = resolveMethod(method, classLoader);
                return resolved.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception, so the proxy caller sees it rather than the
                // reflection wrapper; other reflective failures become a RuntimeException naming
                // the method.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }
}
