/*
 * Holds one static ServiceFactory that both nested providers call. Each get() asks it for a new
 * object, so the factory is shared but the token stores and HTTP engines it returns are not.
 */
package app.di4;

import te.ComponentFactory;

import app.codec.HttpOperationFactory;

import app.core.ContextAware;

public abstract class ServiceFactoryHolder {
    private static ServiceFactory factory = new ServiceFactory();

    static ServiceFactory getFactory() {
        return factory;
    }

    public static class TokenStoreProvider extends ContextAware {
        @Override
        public ComponentFactory get() {
            return ServiceFactoryHolder.getFactory().createTokenStore(this.context);
        }
    }

    public static class HttpEngineProvider extends ContextAware {
        @Override
        public HttpOperationFactory get() {
            return ServiceFactoryHolder.getFactory().createHttpEngine();
        }
    }
}
