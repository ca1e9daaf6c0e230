/*
 * Process-wide KoinContext held in one static instance. startApplication creates an application,
 * registers it under the object's lock, runs the caller's declaration on it and returns it; get()
 * returns the object stored at registration and throws IllegalStateException before that. A second
 * registration while one is started fails with KoinAppAlreadyStartedException.
 */
package koin.context;

import e80.a_2;
import e80.b_2;

import org.koin.core.error.KoinAppAlreadyStartedException;

import xz.k;

import yz.x;

public final class GlobalKoinContext implements KoinContext {
    private static a_2 startedKoin;
    private static b_2 startedApplication;

    public static final GlobalKoinContext instance = new GlobalKoinContext();

    private GlobalKoinContext() {
    }

    private final void registerApplication(b_2 koinApplication) {
        try {
            // Thrown inside the try, so it passes through the catch and sneakyThrow unchanged.
            if (startedKoin != null) {
                throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
            }
            startedApplication = koinApplication;
            // Both statics are set only after the started check passes; the second is the result
            // of calling b() on the registered application.
            startedKoin = koinApplication.b();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public b_2 startApplication(k function1) {
        b_2 newInstance;
        x.i(function1, "appDeclaration");
        // The lock covers creation, registration, the caller's declaration and the final a() call,
        // so two starts can't interleave; the second one throws at registration.
        synchronized (this) {
            newInstance = b_2.c.a();
            instance.registerApplication(newInstance);
            function1.invoke(newInstance);
            newInstance.a();
        }
        return newInstance;
    }

    @Override
    public a_2 get() {
        a_2 koinInstance = startedKoin;
        if (koinInstance != null) {
            return koinInstance;
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
