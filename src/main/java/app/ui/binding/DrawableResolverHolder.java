/*
 * Holds one process-wide DrawableResolver that every binder reads. It stays null until setResolver
 * is called, and binders then show no drawable.
 */
package app.ui.binding;

public abstract class DrawableResolverHolder {
    private static DrawableResolver resolver;

    public static DrawableResolver getResolver() {
        return resolver;
    }

    public static void setResolver(DrawableResolver value) {
        resolver = value;
    }
}
