package app.di4;

import components.TokenStore;
import components.TokenStoreImpl;

import injection.InjectionContext;

import http.HttpEngine;
import http.HttpEngineImpl;

/**
 * Every call builds a new instance; nothing is cached here.
 */
public class ServiceFactory {
    HttpEngine createHttpEngine() {
        return new HttpEngineImpl();
    }

    TokenStore createTokenStore(InjectionContext context) {
        return new TokenStoreImpl(context);
    }
}
