/*
 * Abstract section view model that holds its title, team names, stats list and hidden flag in a
 * CallbackViewModel keyed by ComparisonSectionProperties fields. Values change in two ways.
 * setProperty and the setHidden and setStats wrappers write single values straight to the store.
 * edit returns a Builder over a new transaction, whose setters put several values before a final
 * apply. Getters cast whatever the store holds, and a ScratchObservableBridge forwards store
 * changes to androidx data-binding callbacks registered on the model.
 */
package app.peltevo;

import androidx.databinding.Observable;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

public abstract class ComparisonSectionModel implements ComparisonSection {
    private final CallbackViewModel propertyStore = new CallbackViewModel();
    private ScratchObservableBridge callbackRegistry;

    ComparisonSectionModel() {
        super();
        // Relies on propertyStore being set by its field initializer, which runs before this body.
        callbackRegistry = new ScratchObservableBridge(this, getObservable());
    }

    @Override
    public TextModel getHomeTeamName() {
        return (TextModel) getProperty(ComparisonSectionProperties.homeTeamName);
    }

    /**
     * Writes straight to the store without a transaction, unlike Builder.setHidden.
     */
    public void setHidden(Boolean value) {
        setProperty(ComparisonSectionProperties.isHidden, value);
    }

    public void setStats(List value) {
        setProperty(ComparisonSectionProperties.stats, value);
    }

    @Override
    public final void retain() {
        propertyStore.retain();
    }

    public Builder edit() {
        // Each call opens a new transaction through getPropertyMap; the returned Builder's apply()
        // applies the values put on it.
        return new Builder(getPropertyMap());
    }

    @Override
    public TextModel getAwayTeamName() {
        return (TextModel) getProperty(ComparisonSectionProperties.awayTeamName);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbackRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey property) {
        return propertyStore.observe(property);
    }

    @Override
    public synchronized void cancel() {
        propertyStore.cancel();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ComparisonSectionModel)) {
            return false;
        }
        final ComparisonSectionModel that = (ComparisonSectionModel) object;
        // Section models compare and hash by store content, so two sections holding equal values
        // are equal.
        return propertyStore.equals(that.propertyStore);
    }

    public void setProperty(FieldKey property, Object value) {
        propertyStore.set(property, value);
    }

    public synchronized Transaction2 getPropertyMap() {
        return propertyStore.beginTransaction();
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(ComparisonSectionProperties.title);
    }

    @Override
    public int hashCode() {
        return propertyStore.hashCode();
    }

    public Object getProperty(FieldKey property) {
        return propertyStore.get(property);
    }

    @Override
    public List getStats() {
        // Raw List from the store; the shown subclass fills it with ComparisonBar objects from the
        // base class's bar factories.
        return (List) getProperty(ComparisonSectionProperties.stats);
    }

    @Override
    public final void release() {
        propertyStore.release();
    }

    public SCRATCHObservable getObservable() {
        return propertyStore.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbackRegistry.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        // Boxed result, so a caller that unboxes it needs the flag to be set;
        // BaseComparisonViewModel's constructor sets it.
        return (Boolean) getProperty(ComparisonSectionProperties.isHidden);
    }

    public static class Builder {

        private final Transaction2 properties;

        Builder(Transaction2 properties) {
            this.properties = properties;
        }

        /**
         * Ends an edit chain by applying the wrapped transaction; the setters only put into it.
         */
        public void apply() {
            properties.apply();
        }

        public Builder setAwayTeamName(TextModel value) {
            properties.put(ComparisonSectionProperties.awayTeamName, value);
            return this;
        }

        public Builder setHomeTeamName(TextModel value) {
            properties.put(ComparisonSectionProperties.homeTeamName, value);
            return this;
        }

        public Builder setHidden(Boolean value) {
            properties.put(ComparisonSectionProperties.isHidden, value);
            return this;
        }

        public Builder setStats(List value) {
            properties.put(ComparisonSectionProperties.stats, value);
            return this;
        }

        public Builder setTitle(TextModel value) {
            properties.put(ComparisonSectionProperties.title, value);
            return this;
        }

    }

}
