/*
 * Caches one static page per page type. The type's key selects both the page fetched from the
 * query API and the cache file name, so each type has its own file. The response is stored
 * unchanged, and its page object becomes the model.
 */
package staticpage;

import app.sports.api.QueryApi;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.graph.GraphNhlPage;
import app.graph.League;
import app.repository.CachedResource;
import app.api.StaticPageResponse;
import storage.path.FilePath;
import app.store.CacheKeyFactory;

public class StaticPageCache extends CachedResource<StaticPageResponse, StaticPageResponse, GraphNhlPage> {

    /**
     * Final and set at construction, so a cache instance never switches to another page.
     */
    private final League pageType;
    transient QueryApi compiledQueryApi;

    public StaticPageCache(League pageType) {
        this.pageType = pageType;
    }

    @Override
    protected Class<StaticPageResponse> diskClass() {
        return StaticPageResponse.class;
    }

    @Override
    protected SCRATCHObservable<StaticPageResponse> fetchObservable(SubscriptionGroup queue) {
        // The same getKey() value is used here and in fileDescriptor, which keeps the fetched page
        // matched to its file.
        return compiledQueryApi.fetchStaticPage(pageType.getKey());
    }

    @Override
    protected GraphNhlPage diskToModel(StaticPageResponse staticPageResponse) {
        return staticPageResponse.getStaticPage();
    }

    @Override
    protected StaticPageResponse networkToDisk(StaticPageResponse staticPageResponse) {
        return staticPageResponse;
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        // The file name is the prefix, then the key, then .json. A key of "about" gives the prefix
        // followed by "about.json".
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), "fetchStaticPage-3dc3e19efe5522a86f34c7798422a4bb" + pageType.getKey() + ".json");
    }
}
