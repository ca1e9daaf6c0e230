/*
 * Fetches the whole ticket product list, stores it unchanged, and picks one PromotionBanner out of
 * it when the model is read. The cache file name has no product id in it, so instances for
 * different products share one file and differ only in the filter that diskToModel applies.
 */
package app.source;

import app.api.HasTicketProducts;
import app.graph.PromotionBanner;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.repository.CachedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import storage.path.FilePath;

/**
 * One ticket product, found by its tracking id among the ticket products; the cached file is the
 * one SimpleDataSource keeps.
 */
public class NamedDataSource extends CachedResource<HasTicketProducts, HasTicketProducts, PromotionBanner> {
    /**
     * transient keeps it out of the object's serialized state; it is set by
     * NamedDataSourceInjector before any fetch.
     */
    transient QueryApi compiledQueryApi;
    private final String productId;

    public NamedDataSource(String productId) {
        this.productId = productId;
    }

    @Override
    protected Class<HasTicketProducts> diskClass() {
        return HasTicketProducts.class;
    }

    @Override
    protected SCRATCHObservable<HasTicketProducts> fetchObservable(SubscriptionGroup queue) {
        // productId is not sent, so the full list is requested whichever product is wanted.
        return compiledQueryApi.fetchTicketProducts();
    }

    /**
     * Null when no product has the id.
     */
    @Override
    protected PromotionBanner diskToModel(HasTicketProducts response) {
        // A response with a null product list also gives null.
        if (response.getTicketProducts() != null) {
            for (Object product : response.getTicketProducts()) {
                // Items that are not PromotionBanner are skipped, and the first match wins if ids
                // repeat; a banner with a null tracking id simply doesn't match, while a null
                // productId would throw once a banner is reached.
                if (product instanceof PromotionBanner && productId.equals(((PromotionBanner) product).getTrackingId())) {
                    return (PromotionBanner) product;
                }
            }
        }
        return null;
    }

    @Override
    protected HasTicketProducts networkToDisk(HasTicketProducts response) {
        return response;
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), "fetchTicketProducts-2ec12020fb90430c73f071c954a81a27");
    }
}
