/*
 * Holds a text cell's values in a PropertyStore keyed by EmphasizedTextCellProperties fields and
 * returns them through typed getters that cast whatever the store gives back. The nested Builder
 * opens one transaction on a fresh cell and stages each setter value in it. build() then fills in
 * any unset flags with defaults and applies the transaction before handing the cell out. Change
 * notifications come from the store, and the bridge relays them to data-binding callbacks.
 * Equality and hashing defer wholly to the store.
 */
package app.ui.cell;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import action.Action;
import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;
import util.MapBuilder;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import viewmodel.PropertyStore;
import app.viewmodel2.Tag;
import app.viewmodel2.Transaction2;

public class EmphasizedTextCell implements EmphasizedTextItem {
    /**
     * Must stay declared above bridge because field initializers run in text order, and the bridge
     * initializer calls propertyChanged(), which reads this field; reversing the two would
     * dereference a null store.
     */
    private final PropertyStore store = new PropertyStore();
    private ScratchObservableBridge bridge = new ScratchObservableBridge(this, propertyChanged());

    /**
     * Package-private, so code outside the package obtains cells through builder().
     */
    EmphasizedTextCell() {}

    public static EmphasizedTextCell.Builder builder() {
        return new EmphasizedTextCell.Builder();
    }

    @Override
    public Action getTap() {
        // The cast assumes the stored value is an Action; the builder's typed setTap keeps that
        // true, while a value of another type put through edit() would fail here with
        // ClassCastException.
        return (Action) getValue(EmphasizedTextCellProperties.tap);
    }

    public Object getValue(FieldKey key) {
        return store.getValue(key);
    }

    public SCRATCHObservable propertyChanged() {
        return store.propertyChanged();
    }

    @Override
    public Boolean isSelected() {
        return (Boolean) getValue(EmphasizedTextCellProperties.isSelected);
    }

    @Override
    public final void attach() {
        store.attach();
    }

    /**
     * Locks on the cell, as cancel() does; the Builder takes its single transaction from here at
     * construction and applies it in build().
     */
    public synchronized Transaction2 edit() {
        return store.edit();
    }

    @Override
    public Tag getImageResource() {
        // The builder never sets this key or backgroundImageResource, so setting them takes a
        // transaction from edit().
        return (Tag) getValue(EmphasizedTextCellProperties.imageResource);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        bridge.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return store.observe(key);
    }

    @Override
    public synchronized void cancel() {
        store.cancel();
    }

    @Override
    public Tag getBackgroundImageResource() {
        return (Tag) getValue(EmphasizedTextCellProperties.backgroundImageResource);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmphasizedTextCell)) {
            return false;
        }
        EmphasizedTextCell other = (EmphasizedTextCell) o;
        // Two cells are equal exactly when their stores compare equal; the instanceof test has
        // already rejected null and other classes, and hashCode hashes the same store, so equal
        // cells share a hash.
        return store.equals(other.store);
    }

    @Override
    public Integer getEmphasizedTextEndIndex() {
        return (Integer) getValue(EmphasizedTextCellProperties.emphasizedTextEndIndex);
    }

    @Override
    public String getTitle() {
        return (String) getValue(EmphasizedTextCellProperties.title);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    @Override
    public Boolean isEnabled() {
        return (Boolean) getValue(EmphasizedTextCellProperties.isEnabled);
    }

    // Fills in default values for the flags the builder left unset.
    public void applyDefaults(Transaction2 transaction) {
        // Each flag is checked in the pending transaction, so a value already put there wins; a
        // flag for which get returns null receives isSelected false, isEnabled true or isHidden
        // false, each produced by BooleanValueReader from a one-entry map holding the boolean
        // under "value".
        NamedFieldKey isSelected = EmphasizedTextCellProperties.isSelected;
        if (transaction.get(isSelected) == null) {
            Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
            transaction.put(isSelected, new BooleanValueReader().read(Boolean.class, map));
        }
        NamedFieldKey isEnabled = EmphasizedTextCellProperties.isEnabled;
        if (transaction.get(isEnabled) == null) {
            Map map = MapBuilder.create().put("value", Boolean.TRUE).build();
            transaction.put(isEnabled, new BooleanValueReader().read(Boolean.class, map));
        }
        NamedFieldKey isHidden = EmphasizedTextCellProperties.isHidden;
        if (transaction.get(isHidden) == null) {
            Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
            transaction.put(isHidden, new BooleanValueReader().read(Boolean.class, map));
        }
    }

    @Override
    public final void detach() {
        store.detach();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        bridge.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(EmphasizedTextCellProperties.isHidden);
    }

    @Override
    public Integer getEmphasizedTextStartIndex() {
        return (Integer) getValue(EmphasizedTextCellProperties.emphasizedTextStartIndex);
    }

    public static class Builder {
        /**
         * The cell is created first so that the next initializer can open its transaction on it.
         */
        private final EmphasizedTextCell cell = new EmphasizedTextCell();
        private final Transaction2 transaction = cell.edit();

        Builder() {}

        public EmphasizedTextCell build() {
            // Defaults are staged before apply(), so they commit together with the setter values
            // in the same transaction.
            cell.applyDefaults(transaction);
            transaction.apply();
            return cell;
        }

        public EmphasizedTextCell.Builder setEmphasizedTextEndIndex(Integer endIndex) {
            // Only stages the value; nothing reaches the store until build() applies the
            // transaction.
            transaction.put(EmphasizedTextCellProperties.emphasizedTextEndIndex, endIndex);
            return this;
        }

        public EmphasizedTextCell.Builder setEmphasizedTextStartIndex(Integer startIndex) {
            transaction.put(EmphasizedTextCellProperties.emphasizedTextStartIndex, startIndex);
            return this;
        }

        public EmphasizedTextCell.Builder setTap(Action tap) {
            transaction.put(EmphasizedTextCellProperties.tap, tap);
            return this;
        }

        public EmphasizedTextCell.Builder setTitle(String title) {
            transaction.put(EmphasizedTextCellProperties.title, title);
            return this;
        }
    }
}
