/*
 * Holds the home screen's two nested models, a login section and an account container, plus an
 * isHidden flag, in one CallbackViewModel keyed by HomeViewProperties. Getters look values up and
 * cast them; data-binding callbacks go through a ScratchObservableBridge over the store's
 * observable. Values are put through HomeViewBuilder, whose build() adds the isHidden default and
 * applies the transaction. It declares no setValue or setHidden, leaving transactions from
 * getPropertyValues() as its write path.
 */
package app.home2;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import annotations.BooleanValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class HomeViewImpl implements HomeView {
    private final CallbackViewModel propertyStore = new CallbackViewModel();
    /**
     * Must follow propertyStore: field initializers run in order, and getObservable() would read a
     * null store if this came first.
     */
    private ScratchObservableBridge changeRegistry = new ScratchObservableBridge(this, getObservable());

    HomeViewImpl() {
    }

    public static HomeViewBuilder builder() {
        return new HomeViewBuilder();
    }

    public Object getProperty(FieldKey propertyName) {
        return this.propertyStore.get(propertyName);
    }

    public SCRATCHObservable getObservable() {
        return this.propertyStore.observable();
    }

    @Override
    public final void dispose() {
        this.propertyStore.retain();
    }

    /**
     * Synchronized on this view, like cancel(); the builder calls it once and applies the result
     * in build().
     */
    public synchronized Transaction2 getPropertyValues() {
        return this.propertyStore.beginTransaction();
    }

    @Override
    public LoginView getClub1909LoginSection() {
        return (LoginView) this.getProperty(HomeViewProperties.club1909LoginSection);
    }

    @Override
    public AccountView getCardContainer() {
        // Typed as the AccountView interface, so any implementation given to setCardContainer
        // comes back; the cast fails only if some other type was stored under this key.
        return (AccountView) this.getProperty(HomeViewProperties.cardContainer);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.changeRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey propertyName) {
        return this.propertyStore.observe(propertyName);
    }

    @Override
    public synchronized void cancel() {
        this.propertyStore.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof HomeViewImpl)) {
            return false;
        } else {
            HomeViewImpl other = (HomeViewImpl) obj;
            // Equality and hashCode both defer to propertyStore, so they stay consistent with each
            // other.
            return this.propertyStore.equals(other.propertyStore);
        }
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    public void applyDefaults(Transaction2 values) {
        // Adds isHidden only when the transaction returns null for it, reading the default through
        // BooleanValueReader from a map holding Boolean.FALSE under "value". The builder has no
        // setHidden, so builder().build() always reaches this branch.
        if (values.get(HomeViewProperties.isHidden) == null) {
            Map defaultValues = MapBuilder.create().put("value", Boolean.FALSE).build();
            values.put(HomeViewProperties.isHidden, (new BooleanValueReader()).readBoolean(Boolean.class, defaultValues));
        }

    }

    @Override
    public final void release() {
        this.propertyStore.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.changeRegistry.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) this.getProperty(HomeViewProperties.isHidden);
    }

    /**
     * Owns one fresh view and one open transaction; setters only put values into the transaction,
     * and build() returns the same view each call.
     */
    public static class HomeViewBuilder {
        private final HomeViewImpl view = new HomeViewImpl();
        private final Transaction2 values;

        HomeViewBuilder() {
            this.values = this.view.getPropertyValues();
        }

        public HomeViewImpl build() {
            // The default must be put before apply() so it is applied along with the setter
            // values.
            this.view.applyDefaults(this.values);
            this.values.apply();
            return this.view;
        }

        public HomeViewBuilder setCardContainer(AccountView cardContainer) {
            this.values.put(HomeViewProperties.cardContainer, cardContainer);
            return this;
        }

        public HomeViewBuilder setClub1909LoginSection(LoginView club1909LoginSection) {
            this.values.put(HomeViewProperties.club1909LoginSection, club1909LoginSection);
            return this;
        }
    }
}
