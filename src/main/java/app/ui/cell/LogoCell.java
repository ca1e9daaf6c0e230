/*
 * Stores a logo cell's name, logo image and hidden flag in a PropertyStore and reads them back
 * through casting getters. Values arrive in one of two ways: staged in the Builder's single
 * transaction, which build() fills with a default hidden flag and then applies, or written
 * straight to the store by setValue and setIsHidden. Store changes feed the bridge, which serves
 * data-binding callbacks, and equality and hashing follow the store.
 */
package app.ui.cell;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;
import app.button.ImageSource;
import app.model.state.TextModel;
import util.MapBuilder;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import viewmodel.PropertyStore;
import app.viewmodel2.Transaction2;

public class LogoCell implements LogoItem {
    /**
     * Declared before bridge because the bridge initializer calls propertyChanged(), which reads
     * this field during construction.
     */
    private final PropertyStore store = new PropertyStore();
    private ScratchObservableBridge bridge = new ScratchObservableBridge(this, propertyChanged());

    LogoCell() {}

    public static LogoCell.Builder builder() {
        return new LogoCell.Builder();
    }

    public Object getValue(FieldKey key) {
        return store.getValue(key);
    }

    public SCRATCHObservable propertyChanged() {
        return store.propertyChanged();
    }

    @Override
    public final void attach() {
        store.attach();
    }

    /**
     * Writes straight to the store without a transaction, unlike the Builder's setIsHidden, which
     * only stages the value until build().
     */
    public void setIsHidden(Boolean isHidden) {
        setValue(LogoCellProperties.isHidden, isHidden);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        bridge.addOnPropertyChangedCallback(callback);
    }

    @Override
    public ImageSource getLogo() {
        return (ImageSource) getValue(LogoCellProperties.logo);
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogoCell)) {
            return false;
        }
        LogoCell other = (LogoCell) o;
        // Equality is whatever the two stores' equals reports; hashCode reads the same store,
        // which keeps the two methods consistent.
        return store.equals(other.store);
    }

    public void setValue(FieldKey key, Object value) {
        store.setValue(key, value);
    }

    public synchronized Transaction2 edit() {
        return store.edit();
    }

    @Override
    public TextModel getName() {
        return (TextModel) getValue(LogoCellProperties.name);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    // Fills in the default visibility when the builder left it unset.
    public void applyDefaults(Transaction2 transaction) {
        // isHidden is read as false from a one-entry map only when the transaction holds no value
        // for it, so a builder call such as setIsHidden(true) survives, while an untouched builder
        // yields a cell whose isHidden() is false.
        NamedFieldKey isHidden = LogoCellProperties.isHidden;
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
        return (Boolean) getValue(LogoCellProperties.isHidden);
    }

    public static class Builder {
        private final LogoCell cell = new LogoCell();
        private final Transaction2 transaction = cell.edit();

        Builder() {}

        public LogoCell build() {
            // Defaults are staged first and then applied, so the default commits in the same
            // transaction as the setter values before the cell is returned.
            cell.applyDefaults(transaction);
            transaction.apply();
            return cell;
        }

        public LogoCell.Builder setIsHidden(Boolean isHidden) {
            transaction.put(LogoCellProperties.isHidden, isHidden);
            return this;
        }

        public LogoCell.Builder setLogo(ImageSource logo) {
            transaction.put(LogoCellProperties.logo, logo);
            return this;
        }

        public LogoCell.Builder setName(TextModel name) {
            transaction.put(LogoCellProperties.name, name);
            return this;
        }
    }
}
