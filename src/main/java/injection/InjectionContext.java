/*
 * Keeps two maps, one from type-and-qualifier keys to bindings and one from classes to member
 * injectors, and guards both with the context's own monitor. getInstance looks in its own map
 * first, then up the parent chain, then falls back to the unqualified binding. A Binding builds a
 * provider's value lazily under its own lock. Every other lookup and injector method funnels into
 * getInstance or getInjector.
 */
package injection;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import keys.TypeKey;
import scopes.Scopes;

/**
 * The app's dependency container. Bindings are looked up by type and qualifier ({@link Scopes}):
 * a bound instance, or a provider (asked on each lookup, or once when registered as a singleton).
 * A lookup that finds no binding here asks the parent context; a qualified lookup then falls back to
 * the unqualified binding; null when none has one.
 * Member injectors are registered per class. Subclasses register their bindings in configure(),
 * which the constructor runs.
 */
public class InjectionContext {

    /**
     * A later bind for the same type and qualifier replaces the earlier entry, while the same type
     * bound under two qualifiers gives two entries.
     */
    private final Map<Key, Binding> bindings = new HashMap<>();
    private final Map<Class<?>, Injector<?>> injectors = new HashMap<>();
    /**
     * Collects the PropertySource instances bound in this context, but properties() hands out only
     * the root context's resolver.
     */
    private final PropertyResolver properties = new PropertyResolver();
    /**
     * Null for a root context. Both lookups and properties() follow this chain upward.
     */
    private InjectionContext parent;

    public InjectionContext() {
        // Runs after this class's maps are created, but before any subclass field initialisers and
        // constructor body.
        configure();
    }

    /** Registers the bindings of this context; runs once, from the constructor. */
    protected void configure() {
    }

    // ---- registration

    public void setParent(InjectionContext parent) {
        this.parent = parent;
    }

    public InjectionContext getParent() {
        return parent;
    }

    public <T> void bind(Class<T> type, T instance) {
        bind(type, Scopes.defaultScope(), instance);
    }

    public synchronized <T> void bind(Class<T> type, Scopes qualifier, T instance) {
        bindings.put(new Key(TypeKey.of(type), qualifier), new Binding(instance));
        // A bound PropertySource becomes a fallback of this context's resolver. addSource skips a
        // source that is already there.
        if (instance instanceof PropertySource) {
            properties.addSource((PropertySource) instance);
        }
    }

    public synchronized void bindProvider(List<? extends TypeKey<?>> keys, Provider<?> provider, boolean singleton,
            Scopes qualifier) {
        // One Binding is shared by all the keys, so a singleton provider is asked once and gives
        // the same instance under each key.
        Binding binding = new Binding(provider, singleton);
        for (TypeKey<?> key : keys) {
            bindings.put(new Key(key, qualifier), binding);
        }
    }

    public <T> void bindProvider(Class<T> type, Provider<? extends T> provider, boolean singleton) {
        bindProvider(Collections.singletonList(TypeKey.of(type)), provider, singleton, Scopes.defaultScope());
    }

    public synchronized void registerInjector(Class<?> type, Injector<?> injector) {
        injectors.put(type, injector);
    }

    // ---- lookup

    @SuppressWarnings("unchecked")
    public <T> T getInstance(TypeKey<T> key, Scopes qualifier) {
        // A null qualifier counts as the default one.
        Scopes scopes = qualifier == null ? Scopes.defaultScope() : qualifier;
        Binding binding;
        // Only the map read holds this context's lock. The parent lookup and binding.get run
        // outside it.
        synchronized (this) {
            binding = bindings.get(new Key(key, scopes));
        }
        // Example: a lookup of X under qualifier Q, with no (X, Q) here. The parent is asked for X
        // under Q first, and it falls back to its own unqualified X. So the parent's unqualified X
        // wins over this context's unqualified X.
        if (binding == null && parent != null) {
            T fromParent = parent.getInstance(key, scopes);
            // A parent lookup that yields null falls through to the steps below, as if the parent
            // had no binding.
            if (fromParent != null) {
                return fromParent;
            }
        }
        // Recursing with the default qualifier repeats the parent check, this time for the
        // unqualified key.
        if (binding == null && !scopes.isDefault()) {
            // A qualified lookup with no qualified binding takes the unqualified one.
            return getInstance(key, Scopes.defaultScope());
        }
        // A default-qualified lookup with no binding here or in any parent ends with null.
        return binding != null ? (T) binding.get(this) : null;
    }

    public <T> T getInstance(TypeKey<T> key) {
        return getInstance(key, Scopes.defaultScope());
    }

    public <T> T resolve(TypeKey<T> key, Scopes qualifier) {
        return getInstance(key, qualifier);
    }

    public <T> T inject(TypeKey<T> key, Scopes qualifier) {
        return getInstance(key, qualifier);
    }

    /**
     * The only lookup that throws instead of returning null.
     */
    public <T> T require(TypeKey<T> key, Scopes qualifier) {
        T instance = getInstance(key, qualifier);
        if (instance == null) {
            throw new IllegalStateException("No binding for " + key + " " + qualifier);
        }
        return instance;
    }

    public <T> T get(TypeKey<T> key, Scopes qualifier) {
        return getInstance(key, qualifier);
    }

    public <T> T get(Class<T> type, Scopes qualifier) {
        return getInstance(TypeKey.of(type), qualifier);
    }

    public <T> T getQualified(Class<T> type, Scopes qualifier) {
        return getInstance(TypeKey.of(type), qualifier);
    }

    public <T> T lookupQualified(Class<T> type, Scopes qualifier) {
        return getInstance(TypeKey.of(type), qualifier);
    }

    public <T> T get(Class<T> type) {
        return getInstance(TypeKey.of(type), Scopes.defaultScope());
    }

    public <T> T lookup(Class<T> type) {
        return get(type);
    }

    public <T> T find(Class<T> type) {
        return get(type);
    }

    public <T> T findOrNull(Class<T> type) {
        return get(type);
    }

    public <T> T find(Class<T> type, Scopes qualifier) {
        return getInstance(TypeKey.of(type), qualifier);
    }

    public <T> T findOrNull(Class<T> type, Scopes qualifier) {
        return getInstance(TypeKey.of(type), qualifier);
    }

    /** The member injector registered for the class here or in a parent; a no-op one when none is. */
    @SuppressWarnings("unchecked")
    public <T> Injector<T> getInjector(Class<T> type) {
        Injector<?> injector;
        synchronized (this) {
            // Keyed by the exact class, so an injector registered for a superclass is not found
            // for a subclass.
            injector = injectors.get(type);
        }
        if (injector == null && parent != null) {
            return parent.getInjector(type);
        }
        // The fallback's inject chain ends in Injector.handle, which does nothing, so the target
        // of an unregistered class is left untouched. A new fallback is created on each miss.
        return injector != null ? (Injector<T>) injector : new Injector<T>(this) {
        };
    }

    public <T> Injector<T> getMembersInjector(Class<T> type) {
        return getInjector(type);
    }

    public <T> Injector<T> getMemberInjector(Class<T> type) {
        return getInjector(type);
    }

    public <T> Injector<T> membersInjector(Class<T> type) {
        return getInjector(type);
    }

    public <T> Injector<T> injectorFor(Class<T> type) {
        return getInjector(type);
    }

    /** Fills the fields of target with the injector registered for its class. */
    @SuppressWarnings("unchecked")
    public void injectMembers(Object target) {
        // target must be non-null, since getClass is called on it.
        getInjector((Class<Object>) target.getClass()).inject(target);
    }

    // ---- properties

    /** Resolves "{name}" placeholders (base URLs, the current locale ...); the root context's. */
    public PropertyResolver properties() {
        // Walks up to the root, so every context in a chain shares the root's resolver and the
        // properties set on it.
        return parent != null ? parent.properties() : properties;
    }

    public PropertyResolver getBaseUrl() {
        return properties();
    }

    public PropertyResolver getBaseUri() {
        return properties();
    }

    public PropertyResolver getResolver() {
        return properties();
    }

    public PropertyResolver getUrlResolver() {
        return properties();
    }

    private static final class Key {
        final TypeKey<?> type;
        final Scopes qualifier;

        Key(TypeKey<?> type, Scopes qualifier) {
            this.type = type;
            this.qualifier = qualifier;
        }

        @Override
        public boolean equals(Object o) {
            // hashCode combines the same two parts, which keeps HashMap lookups consistent with
            // this equality.
            return o instanceof Key && ((Key) o).type.equals(type) && ((Key) o).qualifier.equals(qualifier);
        }

        @Override
        public int hashCode() {
            return type.hashCode() * 31 + qualifier.hashCode();
        }
    }

    /**
     * An instance binding starts with created set to true. A provider binding sets it only after a
     * singleton's first get.
     */
    private static final class Binding {
        private final Provider<?> provider;
        private final boolean singleton;
        private Object instance;
        private boolean created;

        Binding(Object instance) {
            this.provider = null;
            this.singleton = true;
            this.instance = instance;
            this.created = true;
        }

        Binding(Provider<?> provider, boolean singleton) {
            this.provider = provider;
            this.singleton = singleton;
        }

        synchronized Object get(InjectionContext context) {
            // For a singleton, created stays true even when the provider returned null, so that
            // null is kept and the provider is not asked again. A non-singleton provider is called
            // on every get.
            if (created) {
                return instance;
            }
            // The context passed here is the one whose map holds this binding, which is a parent
            // for a value found through the parent chain.
            provider.setContext(context);
            Object value = provider.get();
            if (singleton) {
                instance = value;
                created = true;
            }
            return value;
        }
    }
}
