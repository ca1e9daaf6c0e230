/*
 * Keeps every member-card value in one CallbackViewModel keyed by the MemberCardProperties keys;
 * getters look values up and cast them to the declared types. Android data-binding callbacks are
 * held by a ScratchObservableBridge over the store's observable. MemberCardBuilder opens a
 * transaction on a fresh view, puts values into it, adds the isHidden default and applies all at
 * once in build(). After that, setValue, setHidden and setQrCode write single values straight to
 * the store.
 */
package app.home2;

import androidx.databinding.Observable;

import app.club.ClubViewState;
import app.model.state.TextModel;
import annotations.BooleanValueReader;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class MemberCardImpl implements MemberCard {
    /**
     * Sole holder of values; equals and hashCode defer to it, so cards compare by store contents,
     * not identity.
     */
    private final CallbackViewModel propertyStore = new CallbackViewModel();
    /**
     * Must follow propertyStore: field initializers run in order, and getObservable() would read a
     * null store if this came first.
     */
    private ScratchObservableBridge changeRegistry = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so code outside app.home2 gets instances through builder().
     */
    MemberCardImpl() {
    }

    public static MemberCardBuilder builder() {
        return new MemberCardBuilder();
    }

    /**
     * Untyped lookup behind every getter; a value of the wrong type under a key fails only when
     * read, at the getter's cast.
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
     * Writes straight to the store without a transaction, unlike the builder's setHidden, which
     * only puts the value into the transaction.
     */
    public void setHidden(Boolean h) {
        this.setValue(MemberCardProperties.isHidden, h);
    }

    @Override
    public TextModel getMemberNumberLabel() {
        return (TextModel) this.getProperty(MemberCardProperties.memberNumberLabel);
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
        } else if (!(obj instanceof MemberCardImpl)) {
            return false;
        } else {
            MemberCardImpl other = (MemberCardImpl) obj;
            // Equality and hashCode both rest on propertyStore, keeping them consistent.
            return this.propertyStore.equals(other.propertyStore);
        }
    }

    /**
     * The only field besides isHidden with a direct setter here; it bypasses any transaction.
     */
    public void setQrCode(String qrCode) {
        this.setValue(MemberCardProperties.qrCode, qrCode);
    }

    /**
     * Takes any Object for any key with no type check.
     */
    public void setValue(FieldKey propertyname, Object value) {
        this.propertyStore.set(propertyname, value);
    }

    @Override
    public TextModel getMemberNumberValue() {
        return (TextModel) this.getProperty(MemberCardProperties.memberNumberValue);
    }

    @Override
    public TextModel getName() {
        return (TextModel) this.getProperty(MemberCardProperties.name);
    }

    @Override
    public String getQrCode() {
        // Stored as a plain String, not a TextModel like the other text fields.
        return (String) this.getProperty(MemberCardProperties.qrCode);
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    public void applyDefaults(Transaction2 values) {
        // Fills isHidden only when the transaction returns null for it, reading the default
        // through BooleanValueReader from a map holding Boolean.FALSE under "value". Example:
        // builder().setName(n).build() takes this branch; builder().setHidden(false).build() skips
        // it.
        if (values.get(MemberCardProperties.isHidden) == null) {
            Map defaultValues = MapBuilder.create().put("value", Boolean.FALSE).build();
            values.put(MemberCardProperties.isHidden, (new BooleanValueReader()).readBoolean(Boolean.class, defaultValues));
        }

    }

    @Override
    public final void release() {
        this.propertyStore.release();
    }

    @Override
    public ClubViewState getBalance() {
        return (ClubViewState) this.getProperty(MemberCardProperties.balance);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.changeRegistry.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) this.getProperty(MemberCardProperties.isHidden);
    }

    /**
     * Opens a transaction on the store; the builder calls it once and commits it with apply() in
     * build().
     */
    public synchronized Transaction2 getPropertyValues() {
        return this.propertyStore.beginTransaction();
    }

    /**
     * Each builder owns one fresh card and one open transaction; setters only put values into the
     * transaction, and build() returns the same card on every call.
     */
    public static class MemberCardBuilder {
        private final MemberCardImpl view = new MemberCardImpl();
        private final Transaction2 values;

        MemberCardBuilder() {
            // Opened here so the transaction exists before any setter runs.
            this.values = this.view.getPropertyValues();
        }

        public MemberCardBuilder setBalance(ClubViewState balance) {
            this.values.put(MemberCardProperties.balance, balance);
            return this;
        }

        public MemberCardImpl build() {
            // The default is put before apply() so it is applied together with the setter values.
            this.view.applyDefaults(this.values);
            this.values.apply();
            return this.view;
        }

        public MemberCardBuilder setHidden(Boolean isHidden) {
            // A non-null value here makes build() skip the isHidden default.
            this.values.put(MemberCardProperties.isHidden, isHidden);
            return this;
        }

        public MemberCardBuilder setMemberNumberLabel(TextModel memberNumberLabel) {
            this.values.put(MemberCardProperties.memberNumberLabel, memberNumberLabel);
            return this;
        }

        public MemberCardBuilder setMemberNumberValue(TextModel memberNumberValue) {
            this.values.put(MemberCardProperties.memberNumberValue, memberNumberValue);
            return this;
        }

        public MemberCardBuilder setName(TextModel name) {
            this.values.put(MemberCardProperties.name, name);
            return this;
        }

        public MemberCardBuilder setQrCode(String qrCode) {
            this.values.put(MemberCardProperties.qrCode, qrCode);
            return this;
        }
    }
}
