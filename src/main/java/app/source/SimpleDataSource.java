/*
 * Fetches the ticket product list and stores the response as is; the model is the raw List taken
 * from it. SimpleDataSourceInjector sets compiledQueryApi, which must be present before a fetch.
 */
package app.source;

import java.util.List;

import app.api.HasTicketProducts;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.repository.CachedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import storage.path.FilePath;

/**
 * Caches the ticket products offered in the tickets tab. The response is stored unchanged and the
 * product list is read from it.
 */
public class SimpleDataSource extends CachedResource<HasTicketProducts, HasTicketProducts, List> {
    /**
     * transient keeps it out of the object's serialized state.
     */
    transient QueryApi compiledQueryApi;

    @Override
    protected Class<HasTicketProducts> diskClass() {
        return HasTicketProducts.class;
    }

    @Override
    protected SCRATCHObservable<HasTicketProducts> fetchObservable(SubscriptionGroup queue) {
        return compiledQueryApi.fetchTicketProducts();
    }

    @Override
    protected List diskToModel(HasTicketProducts response) {
        // Returns whatever list the response holds, null included. Its elements are untyped, and
        // NamedDataSource reads the same response looking for PromotionBanner items.
        return response.getTicketProducts();
    }

    @Override
    protected HasTicketProducts networkToDisk(HasTicketProducts response) {
        return response;
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        // The name takes no parameter, so one file serves every instance, and NamedDataSource uses
        // the same name.
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), "fetchTicketProducts-2ec12020fb90430c73f071c954a81a27");
    }
}
