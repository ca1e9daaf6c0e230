/*
 * Gives subclasses a separate authenticated cache root, adding a lowercased backend segment after
 * the API version and locale path.
 */
package app.repository;

import ticketing2.TicketProvider;
import app.config2.AppConfig;
import localization.LocalizedStringSource;

public abstract class AuthenticatedCachedResource<N, D, M> extends CachedResource<N, D, M> {

    public static String buildCachePath(AppConfig config, LocalizedStringSource localizedStringSource, TicketProvider backendName) {
        return "httpCacheAuthenticated/" + config.getApiVersionPath() + localizedStringSource.getPathSuffix() + "/" + backendName.toString().toLowerCase();
    }

    protected abstract TicketProvider backendName();

    @Override
    protected String baseCachePath() {
        // The subclass chooses the backend, and the path is rebuilt on each call.
        return buildCachePath(config, localizedStringSource, backendName());
    }
}
