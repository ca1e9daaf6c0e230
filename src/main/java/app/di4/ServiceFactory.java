/*
 * Creates an OkHttpRequestFactory from a default builder and a TokenStoreImpl bound to the given
 * injection context, returning a new object on each call.
 */
package app.di4;

import te.ComponentFactory;
import components.TokenStoreImpl;

import injection.InjectionContext;

import app.codec.HttpOperationFactory;
import okhttp.OkHttpRequestFactory;

public class ServiceFactory {
    HttpOperationFactory createHttpEngine() {
        return new OkHttpRequestFactory.Builder().build();
    }

    ComponentFactory createTokenStore(InjectionContext context) {
        return new TokenStoreImpl(context);
    }
}
