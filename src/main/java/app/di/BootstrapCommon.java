/*
 * Host-supplied objects that KoinBootstrap reads to build its modules: session, cache, event
 * handler, settings and a cache path.
 */
package app.di;

import app.core2.EventHandler;
import app.core2.SessionProvider;
import app.core2.SessionSource;
import app.core2.SettingsProvider;

public interface BootstrapCommon {
    SessionProvider getConfig();

    SessionSource getCache();

    EventHandler getAuth();

    SettingsProvider getSettings();

    String getCachePath();
}
