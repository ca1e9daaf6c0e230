/*
 * Stores the sections of the coverage tab in a CallbackViewModel delegate, keyed by
 * CoverageContainerProperties: the promotional-night banner, news, related games, standing
 * comparison, videos, three ad holders and a hidden flag. Instances come from ContainerBuilder,
 * which creates the model, opens a property transaction on it and collects the caller's sections.
 * On build it fills a default hidden flag and applies the transaction. Afterwards only the hidden
 * flag has a direct setter, and the getters cast whatever the delegate holds for their key. Change
 * callbacks pass through a ScratchObservableBridge, and equality and hashing follow the delegate.
 */
package game.coverage;

import androidx.databinding.Observable;

import ads.AdsHolder;
import app.peltevo.ComparisonSection;
import app.promo.BannerModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import annotations.BooleanValueReader;
import game.card.RelatedGamesSection;
import news.NewsViewModel;
import util.MapBuilder;
import videos.ListViewModel;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

public class CoverageContainerModel implements CoverageContainer {

    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * Depends on delegate being initialized first, because field initializers run in declaration
     * order and propertyChanges() reads it.
     */
    private ScratchObservableBridge observableBridge = new ScratchObservableBridge(this, propertyChanges());

    /**
     * Package-private, so code outside this package obtains instances through builder().
     */
    CoverageContainerModel() {}

    public static ContainerBuilder builder() {
        return new ContainerBuilder();
    }

    public Object getValue(FieldKey key) {
        return delegate.getValue(key);
    }

    public SCRATCHObservable propertyChanges() {
        return delegate.propertyChanges();
    }

    @Override
    public final void attach() {
        delegate.attach();
    }

    /**
     * Writes straight to the delegate rather than through a transaction. PelteVoViewModel uses it
     * to hide the whole container when any loaded source reports errors.
     */
    public void setHidden(Boolean hidden) {
        setValue(CoverageContainerProperties.isHidden, hidden);
    }

    @Override
    public AdsHolder getAdBelowPromotionalNight() {
        return (AdsHolder) getValue(CoverageContainerProperties.adBelowPromotionalNight);
    }

    @Override
    public ListViewModel getVideos() {
        return (ListViewModel) getValue(CoverageContainerProperties.videos);
    }

    @Override
    public AdsHolder getAdBelowRelatedGames() {
        return (AdsHolder) getValue(CoverageContainerProperties.adBelowRelatedGames);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableBridge.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoverageContainerModel)) {
            return false;
        }
        CoverageContainerModel other = (CoverageContainerModel) o;
        return delegate.equals(other.delegate);
    }

    public void setValue(FieldKey key, Object value) {
        delegate.setValue(key, value);
    }

    /**
     * ContainerBuilder takes one transaction from here at construction and routes all its puts and
     * the final apply through it.
     */
    public synchronized Transaction2 getPropertyBag() {
        return delegate.newTransaction();
    }

    @Override
    public NewsViewModel getNews() {
        return (NewsViewModel) getValue(CoverageContainerProperties.news);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    // Fills in isHidden with its default value when the builder left it unset
    public void initDefaults(Transaction2 values) {
        NamedFieldKey isHidden = CoverageContainerProperties.isHidden;
        // Only a null entry is replaced, so an explicit withHidden value survives.
        // buildAdContainer passes true, so the default is not used there.
        if (values.get(isHidden) == null) {
            // The default is whatever BooleanValueReader reads from the "value" entry of this
            // one-entry map, which holds Boolean.FALSE.
            Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
            values.put(isHidden, new BooleanValueReader().readBoolean(Boolean.class, map));
        }
    }

    @Override
    public final void detach() {
        delegate.detach();
    }

    @Override
    public RelatedGamesSection getRelatedGamesContainer() {
        return (RelatedGamesSection) getValue(CoverageContainerProperties.relatedGamesContainer);
    }

    @Override
    public BannerModel getPromotionalNight() {
        return (BannerModel) getValue(CoverageContainerProperties.promotionalNight);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableBridge.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(CoverageContainerProperties.isHidden);
    }

    @Override
    public ComparisonSection getComparativeStanding() {
        return (ComparisonSection) getValue(CoverageContainerProperties.comparativeStanding);
    }

    @Override
    public AdsHolder getAdBelowComparativeStanding() {
        return (AdsHolder) getValue(CoverageContainerProperties.adBelowComparativeStanding);
    }

    /**
     * Owns the model under construction and the single transaction that every with-method writes
     * into. Each with-method returns the same builder so calls can be chained.
     */
    public static class ContainerBuilder {

        private final Transaction2 values;

        private final CoverageContainerModel model;

        ContainerBuilder() {
            this.model = new CoverageContainerModel();
            // The transaction is taken once here, so every put and the final apply act on the same
            // object.
            this.values = model.getPropertyBag();
        }

        public ContainerBuilder withHidden(Boolean hidden) {
            this.values.put(CoverageContainerProperties.isHidden, hidden);
            return this;
        }

        public ContainerBuilder withPromotionalNight(BannerModel promotionalNight) {
            this.values.put(CoverageContainerProperties.promotionalNight, promotionalNight);
            return this;
        }

        public ContainerBuilder withNews(NewsViewModel news) {
            this.values.put(CoverageContainerProperties.news, news);
            return this;
        }

        public ContainerBuilder withRelatedGamesContainer(RelatedGamesSection relatedGamesContainer) {
            this.values.put(CoverageContainerProperties.relatedGamesContainer, relatedGamesContainer);
            return this;
        }

        public ContainerBuilder withComparativeStanding(ComparisonSection comparativeStanding) {
            this.values.put(CoverageContainerProperties.comparativeStanding, comparativeStanding);
            return this;
        }

        public ContainerBuilder withVideos(ListViewModel videos) {
            this.values.put(CoverageContainerProperties.videos, videos);
            return this;
        }

        public ContainerBuilder withAdBelowPromotionalNight(AdsHolder adBelowPromotionalNight) {
            this.values.put(CoverageContainerProperties.adBelowPromotionalNight, adBelowPromotionalNight);
            return this;
        }

        public ContainerBuilder withAdBelowRelatedGames(AdsHolder adBelowRelatedGames) {
            this.values.put(CoverageContainerProperties.adBelowRelatedGames, adBelowRelatedGames);
            return this;
        }

        public ContainerBuilder withAdBelowComparativeStanding(AdsHolder adBelowComparativeStanding) {
            this.values.put(CoverageContainerProperties.adBelowComparativeStanding, adBelowComparativeStanding);
            return this;
        }

        /**
         * initDefaults must run before apply so the defaulted isHidden goes out in the same
         * transaction as the sections. Calling build again applies the same transaction again and
         * returns the same model instance.
         */
        public CoverageContainerModel build() {
            this.model.initDefaults(this.values);
            this.values.apply();
            return this.model;
        }
    }
}
