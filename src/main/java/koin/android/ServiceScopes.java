/*
 * Helpers that link a scope to an Android Service. All three require the service to implement
 * AndroidScopeComponent and throw IllegalStateException otherwise. getServiceScope returns the
 * result of a lookup when it is not null, and otherwise the result of a second call that also
 * receives the service. lazyServiceScope only wraps getServiceScope in a lambda, so nothing is
 * looked up at call time.
 */
package koin.android;

import android.app.Service;

import org.koin.core.component.c_2;

import jz.k;
import jz.l;

import org.koin.android.scope.AndroidScopeComponent;

import app.koin.b_2;

import yz.x;

public abstract class ServiceScopes {
    public static final q80.a_2 getServiceScope(Service service) {
        x.i(service, "<this>");
        if (service instanceof AndroidScopeComponent) {
            e80.a_2 koin = b_2.a(service);
            q80.a_2 existingScope = koin.f(c_2.b(service));
            return existingScope == null ? koin.b(c_2.b(service), c_2.c(service), service) : existingScope;
        }
        throw new IllegalStateException("Service should implement AndroidScopeComponent".toString());
    }

    public static final void closeServiceScope(Service service) {
        x.i(service, "<this>");
        if (service instanceof AndroidScopeComponent) {
            ((AndroidScopeComponent) service).getScope().c();
            return;
        }
        throw new IllegalStateException("Service should implement AndroidScopeComponent".toString());
    }

    public static final k lazyServiceScope(Service service) {
        x.i(service, "<this>");
        // The scope is looked up or created on first access
        return l.b(() -> getServiceScope(service));
    }
}
