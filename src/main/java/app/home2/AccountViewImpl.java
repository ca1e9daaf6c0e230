/*
 * Keeps every account-section value in one CallbackViewModel keyed by the AccountViewProperties
 * keys, so each getter is a lookup plus a cast. Android data-binding callbacks are held by a
 * ScratchObservableBridge built over that store's observable. Instances come from
 * AccountViewBuilder, which opens a transaction on a fresh view, puts values into it, adds the
 * isHidden default and applies it all in build(). After that, single values are written straight
 * to the store through setValue or setHidden.
 */
package app.home2;

import androidx.databinding.Observable;

import app.button.ErrorState2;
import app.button.ImageSource;
import app.button.LoadingState;
import app.indicator.ButtonViewModel;
import annotations.BooleanValueReader;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class AccountViewImpl implements AccountView {
    /**
     * Sole holder of property values; equals and hashCode both defer to it, so two views compare
     * by their stores, not by identity.
     */
    private final CallbackViewModel propertyStore = new CallbackViewModel();
    /**
     * Must stay declared after propertyStore: Java runs field initializers in order, and
     * getObservable() reads propertyStore, which would still be null if this line came first.
     */
    private ScratchObservableBridge changeRegistry = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so code outside app.home2 gets instances through builder().
     */
    AccountViewImpl() {
    }

    public static AccountViewBuilder builder() {
        return new AccountViewBuilder();
    }

    /**
     * Untyped lookup behind every getter; the getters cast its result, so a value of the wrong
     * type stored under a key fails only when read, as a ClassCastException.
     */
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
     * Writes straight to the store with no transaction, unlike the builder's setHidden, which only
     * puts the value into the transaction that build() applies.
     */
    public void setHidden(Boolean h) {
        this.setValue(AccountViewProperties.isHidden, h);
    }

    @Override
    public ImageSource getShowAccountButtonIndicator() {
        return (ImageSource) this.getProperty(AccountViewProperties.showAccountButtonIndicator);
    }

    @Override
    public LoadingState getShowAccountLoading() {
        return (LoadingState) this.getProperty(AccountViewProperties.showAccountLoading);
    }

    @Override
    public ButtonViewModel getShowAccountButton() {
        return (ButtonViewModel) this.getProperty(AccountViewProperties.showAccountButton);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Registration is kept by the bridge built over the store's observable, not by the store
        // itself; removal goes through the same bridge.
        this.changeRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey propertyName) {
        return this.propertyStore.observe(propertyName);
    }

    /**
     * Synchronized on this view, the same lock as getPropertyValues, so a cancel cannot interleave
     * with opening a transaction.
     */
    @Override
    public synchronized void cancel() {
        this.propertyStore.cancel();
    }

    @Override
    public LoadingState getLoading() {
        return (LoadingState) this.getProperty(AccountViewProperties.loading);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AccountViewImpl)) {
            return false;
        } else {
            AccountViewImpl other = (AccountViewImpl) obj;
            // Equality rests on propertyStore, as does hashCode, which keeps the two consistent;
            // instanceof also lets a subclass instance compare equal.
            return this.propertyStore.equals(other.propertyStore);
        }
    }

    /**
     * Takes any Object for any key with no type check; the matching getter's cast is where a
     * mismatch shows up.
     */
    public void setValue(FieldKey propertyname, Object value) {
        this.propertyStore.set(propertyname, value);
    }

    /**
     * Opens a transaction on the store; the builder calls it once in its constructor and commits
     * the result with apply() in build().
     */
    public synchronized Transaction2 getPropertyValues() {
        return this.propertyStore.beginTransaction();
    }

    @Override
    public MemberCard getClub1909MemberCard() {
        return (MemberCard) this.getProperty(AccountViewProperties.club1909MemberCard);
    }

    @Override
    public ErrorState2 getError() {
        return (ErrorState2) this.getProperty(AccountViewProperties.error);
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    /**
     * Fills isHidden only when the transaction returns null for it, so a value put through the
     * builder's setHidden wins. The default is read by BooleanValueReader from a map holding
     * Boolean.FALSE under the key "value". Example: builder().build() with no setHidden call takes
     * this branch, while builder().setHidden(true).build() skips it.
     */
    public void applyDefaults(Transaction2 values) {
        if (values.get(AccountViewProperties.isHidden) == null) {
            Map defaultValues = MapBuilder.create().put("value", Boolean.FALSE).build();
            values.put(AccountViewProperties.isHidden, (new BooleanValueReader()).readBoolean(Boolean.class, defaultValues));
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
        return (Boolean) this.getProperty(AccountViewProperties.isHidden);
    }

    /**
     * Each builder owns one fresh view and one open transaction on it; setters only put values
     * into the transaction, and build() returns the same view instance on every call.
     */
    public static class AccountViewBuilder {
        private final AccountViewImpl view = new AccountViewImpl();
        private final Transaction2 values;

        AccountViewBuilder() {
            // The transaction is opened here, so it exists before any setter runs.
            this.values = this.view.getPropertyValues();
        }

        public AccountViewImpl build() {
            // Defaults go into the transaction before apply(), so the default is applied together
            // with the values put by the setters.
            this.view.applyDefaults(this.values);
            this.values.apply();
            return this.view;
        }

        public AccountViewBuilder setClub1909MemberCard(MemberCard club1909MemberCard) {
            this.values.put(AccountViewProperties.club1909MemberCard, club1909MemberCard);
            return this;
        }

        public AccountViewBuilder setError(ErrorState2 error) {
            this.values.put(AccountViewProperties.error, error);
            return this;
        }


        /**
         * A non-null value here makes build() skip the isHidden default.
         */
        public AccountViewBuilder setHidden(Boolean isHidden) {
            this.values.put(AccountViewProperties.isHidden, isHidden);
            return this;
        }

        public AccountViewBuilder setLoading(LoadingState loading) {
            this.values.put(AccountViewProperties.loading, loading);
            return this;
        }

        public AccountViewBuilder setShowAccountButton(ButtonViewModel showAccountButton) {
            this.values.put(AccountViewProperties.showAccountButton, showAccountButton);
            return this;
        }

        public AccountViewBuilder setShowAccountButtonIndicator(ImageSource showAccountButtonIndicator) {
            this.values.put(AccountViewProperties.showAccountButtonIndicator, showAccountButtonIndicator);
            return this;
        }

        public AccountViewBuilder setShowAccountLoading(LoadingState showAccountLoading) {
            this.values.put(AccountViewProperties.showAccountLoading, showAccountLoading);
            return this;
        }
    }
}
