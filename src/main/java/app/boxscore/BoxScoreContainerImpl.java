/*
 * Holds a box score's sections in one CallbackViewModel keyed by BoxScorePropertyFields, and
 * returns them through typed getters that cast whatever the store returns. Construction goes
 * through builder(). The builder opens one transaction on a new instance, and each with-call
 * stages a value in it. build() then adds the isHidden default and applies the whole batch.
 * Android data-binding listeners are handled by a ScratchObservableBridge built over the store's
 * observable, while observe(key) hands out per-field observables straight from the store. Equality
 * and hashing are both delegated to the store.
 */
package app.boxscore;

import androidx.databinding.Observable;

import ads.AdsHolder;
import annotations.BooleanValueReader;
import app.dossier.model.SectionsContainer;
import app.match.model.SectionList;
import app.model.section.SectionedList;
import app.playercard.PlayerCardSummary;
import app.scoreboard.MatchSummary;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import scratch.binding.ScratchObservableBridge;

public class BoxScoreContainerImpl implements BoxScoreContainer {
    /**
     * Single backing store for every property; getters, setters, transactions, retain/release and
     * cancel all forward here.
     */
    private final CallbackViewModel store = new CallbackViewModel();
    private ScratchObservableBridge callbacks;

    BoxScoreContainerImpl() {
        // Needs the store's observable, which works because Java runs the store field initializer
        // before this constructor body.
        this.callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public static BoxScoreContainerBuilder builder() {
        return new BoxScoreContainerBuilder();
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.store.get(fieldKey);
    }

    public SCRATCHObservable getObservable() {
        return this.store.observable();
    }

    @Override
    public final void retain() {
        this.store.retain();
    }

    public void setHidden(Boolean hidden) {
        // Writes straight to the store rather than through a transaction, so applyDefaults is not
        // involved.
        setProperty(BoxScorePropertyFields.isHidden, hidden);
    }

    @Override
    public SectionList getPenaltySection() {
        // Like every getter here, the cast throws ClassCastException if the stored value has
        // another type, and a null from store.get comes back as null.
        return (SectionList) getProperty(BoxScorePropertyFields.penaltySection);
    }

    @Override
    public SectionedList getGoalSection() {
        return (SectionedList) getProperty(BoxScorePropertyFields.goalSection);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.store.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.store.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BoxScoreContainerImpl)) {
            return false;
        }
        // Two containers are equal when their stores are equal, and hashCode uses the same store,
        // keeping equals and hashCode consistent; instanceof also admits subclasses.
        return this.store.equals(((BoxScoreContainerImpl) o).store);
    }

    public void setProperty(FieldKey fieldKey, Object obj) {
        this.store.set(fieldKey, obj);
    }

    /**
     * Synchronized on this, as is cancel; each call asks the store for a new transaction.
     */
    public synchronized Transaction2 getPropertyMap() {
        return this.store.beginTransaction();
    }

    @Override
    public SectionsContainer getOtherInformation() {
        return (SectionsContainer) getProperty(BoxScorePropertyFields.otherInformation);
    }

    @Override
    public AdsHolder getAd() {
        return (AdsHolder) getProperty(BoxScorePropertyFields.ad);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    public void applyDefaults(Transaction2 transaction2) {
        // Fills isHidden only when the transaction reads null for it, so an explicit
        // withHidden(true) or withHidden(false) is kept, while any null reading, such as after
        // withHidden(null), is replaced.
        if (transaction2.get(BoxScorePropertyFields.isHidden) == null) {
            // The default is Boolean.FALSE placed in a one-entry map under "value" and read back
            // as a Boolean by BooleanValueReader.
            Map defaults = MapBuilder.create().put("value", Boolean.FALSE).build();
            transaction2.put(BoxScorePropertyFields.isHidden,
                    new BooleanValueReader().readBoolean(Boolean.class, defaults));
        }
    }

    @Override
    public final void release() {
        this.store.release();
    }

    @Override
    public PlayerCardSummary getStarsSection() {
        return (PlayerCardSummary) getProperty(BoxScorePropertyFields.starsSection);
    }

    @Override
    public MatchSummary getStats() {
        return (MatchSummary) getProperty(BoxScorePropertyFields.stats);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(BoxScorePropertyFields.isHidden);
    }


    /**
     * Ties one new container to one transaction taken at construction; the with-methods only stage
     * values and return this for chaining.
     */
    public static class BoxScoreContainerBuilder {
        private final BoxScoreContainerImpl target;
        private final Transaction2 propertyMap;

        BoxScoreContainerBuilder() {
            BoxScoreContainerImpl boxScoreContainerImpl = new BoxScoreContainerImpl();
            this.target = boxScoreContainerImpl;
            this.propertyMap = boxScoreContainerImpl.getPropertyMap();
        }

        public BoxScoreContainerBuilder withAd(AdsHolder adsHolder) {
            this.propertyMap.put(BoxScorePropertyFields.ad, adsHolder);
            return this;
        }

        public BoxScoreContainerImpl build() {
            // Defaults are staged before apply() so that isHidden is applied in the same call as
            // the other staged values; the same target instance is returned.
            this.target.applyDefaults(this.propertyMap);
            this.propertyMap.apply();
            return this.target;
        }

        public BoxScoreContainerBuilder withGoalSection(SectionedList sectionedList) {
            this.propertyMap.put(BoxScorePropertyFields.goalSection, sectionedList);
            return this;
        }

        public BoxScoreContainerBuilder withHidden(Boolean bool) {
            this.propertyMap.put(BoxScorePropertyFields.isHidden, bool);
            return this;
        }

        public BoxScoreContainerBuilder withOtherInformation(SectionsContainer sectionsContainer) {
            this.propertyMap.put(BoxScorePropertyFields.otherInformation, sectionsContainer);
            return this;
        }

        public BoxScoreContainerBuilder withPenaltySection(SectionList sectionList) {
            this.propertyMap.put(BoxScorePropertyFields.penaltySection, sectionList);
            return this;
        }

        public BoxScoreContainerBuilder withStarsSection(PlayerCardSummary playerCardSummary) {
            this.propertyMap.put(BoxScorePropertyFields.starsSection, playerCardSummary);
            return this;
        }

        public BoxScoreContainerBuilder withStats(MatchSummary matchSummary) {
            this.propertyMap.put(BoxScorePropertyFields.stats, matchSummary);
            return this;
        }

    }
}
