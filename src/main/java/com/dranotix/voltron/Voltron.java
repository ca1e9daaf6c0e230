/*
 * A process-wide static registry. with() stores the application context, the config and the units
 * keyed by their concrete class, and getUnit() returns a unit by that class or throws if none was
 * registered. Every accessor is synchronized on the class, so reads from any thread see the latest
 * with(). Before with() runs, getConfig() returns a default-built config and getContext() returns
 * null.
 */
package com.dranotix.voltron;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the configured units by class. with() may run again: the last unit of a class wins.
 */
public final class Voltron {
    /**
     * Keys are runtime classes from getClass(), so lookups need the exact concrete class. An
     * interface or superclass key finds nothing.
     */
    private static final Map<Class<?>, VoltronUnit> UNITS = new HashMap<>();
    private static VoltronConfig config = new VoltronConfig.Builder().build();
    private static Context context;

    private Voltron() {
    }

    public static synchronized void with(Context context, VoltronConfig config, VoltronUnit... units) {
        // A null context leaves the previously stored one in place. Only the application context
        // is kept, so this static field never retains an Activity.
        if (context != null) {
            Voltron.context = context.getApplicationContext();
        }
        // Unlike the context, the config is replaced unconditionally, even by null.
        Voltron.config = config;
        // Registrations accumulate across calls, and a unit stays until a unit of the same class
        // replaces it. A null element throws NullPointerException at getClass().
        for (VoltronUnit unit : units) {
            UNITS.put(unit.getClass(), unit);
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static synchronized <T extends VoltronUnit> T getUnit(Class<T> unitClass) {
        // The cast matches because each value was stored under its own getClass().
        T unit = (T) UNITS.get(unitClass);
        if (unit == null) {
            throw new IllegalStateException(unitClass.getSimpleName() + " is not set up: call Voltron.with first");
        }
        return unit;
    }

    public static synchronized VoltronConfig getConfig() {
        return config;
    }

    public static synchronized Context getContext() {
        return context;
    }

    /**
     * True when the device has a connected network; false before with() gave a context.
     */
    public static synchronized boolean isNetworkAvailible() {
        if (context == null) {
            return false;
        }
        // A missing ConnectivityManager and the absence of an active network both count as
        // offline.
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
