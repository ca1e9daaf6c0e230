package staticpage;

import app.sports.api.QueryApi;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.api.SettingsResponse;
import app.graph.AppConfig;
import app.repository.CachedResource;
import storage.path.FilePath;
import app.store.CacheKeyFactory;

/**
 * Caches the application settings (current season, tickets FAQ url, review cohorts, messages).
 * The response is stored to disk unchanged, and the settings are extracted when read.
 */
public class SettingsCache extends CachedResource<SettingsResponse, SettingsResponse, AppConfig> {

    /**
     * Set by SettingsCacheInjector before the first fetch.
     */
    transient QueryApi compiledQueryApi;

    @Override
    protected Class<SettingsResponse> diskClass() {
        return SettingsResponse.class;
    }

    @Override
    protected SCRATCHObservable<SettingsResponse> fetchObservable(SubscriptionGroup queue) {
        return compiledQueryApi.fetchApplicationSettings();
    }

    @Override
    protected AppConfig diskToModel(SettingsResponse settingsResponse) {
        return settingsResponse.getSettings();
    }

    @Override
    protected SettingsResponse networkToDisk(SettingsResponse settingsResponse) {
        return settingsResponse;
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), "fetchApplicationSettings-f1fdbffc522b556ea2760d4c7f76e634");
    }
}
