/*
 * Loads a class by name through the class loader of a given class, returning null instead of
 * throwing when the class cannot be found.
 */
package app.reflect;

import java.security.AccessController;
import java.security.PrivilegedAction;

public abstract class ClassLoaders {
    public static Class loadClass(Class sourceClass, final String className) {
        try {
            ClassLoader loader = sourceClass.getClassLoader();
            if (loader != null)
                return loader.loadClass(className);
            else {
                // No class loader means the bootstrap loader; fall back to Class.forName.
                return (Class) AccessController.doPrivileged(new PrivilegedAction() {
                    @Override
                    public Object run() {
                        try {
                            return Class.forName(className);
                        } catch (Exception e) {
                            return null;
                        }
                    }
                });
            }
        }
        catch (ClassNotFoundException e) {
            return null;
        }
    }
}
