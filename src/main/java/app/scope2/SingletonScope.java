/*
 * Bean scope that keeps one stored instance in a field. a returns the stored instance once it is
 * set. b fills the field on first use and then returns it. The instance is created only while the
 * field is null, so later calls reuse the same object whatever context is passed.
 */
package app.scope2;

import app.di.definition.BeanDefinition;
import jz.g0_2;
import kotlin.jvm.functions.Function0;
import yz.x;

public final class SingletonScope extends BeanFactory {
    private Object instance;

    public SingletonScope(BeanDefinition beanDefinition) {
        super(beanDefinition);
        x.i(beanDefinition, "beanDefinition");
    }

    /**
     * Checks only the stored field; the context is not consulted.
     */
    public boolean hasInstance(ScopeContext context) {
        return instance != null;
    }

    private void storeInstance(Object instance) {
        this.instance = instance;
    }

    /**
     * Throws IllegalStateException when nothing non-null has been stored, e.g. if the creation
     * step produced null.
     */
    private Object requireInstance() {
        Object instance = this.instance;
        if (instance == null) {
            throw new IllegalStateException("Single instance created couldn't return value".toString());
        }
        return instance;
    }

    @Override
    public Object a(ScopeContext context) {
        x.i(context, "context");
        // Until the field is set this defers to the inherited a; afterwards it returns the stored
        // object.
        return instance == null ? super.a(context) : requireInstance();
    }

    @Override
    public Object b(final ScopeContext context) {
        x.i(context, "context");
        // Creates the instance at most once while holding this factory's lock.
        u80.b_2.a.g(this, new Function0() {
            private final void invokeCreator() {
                // Checked inside the callback, so the creation step runs only while no instance is
                // stored.
                if (!SingletonScope.this.hasInstance(context)) {
                    // The field is still null at this point, so SingletonScope.this.a reaches the
                    // inherited a instead of returning a stored value.
                    storeInstance(SingletonScope.this.a(context));
                }
            }

            @Override
            public Object invoke() {
                invokeCreator();
                return g0_2.a;
            }
        });
        // The field is read after the callback, and this throws if it is still null.
        return requireInstance();
    }
}
