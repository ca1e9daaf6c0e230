/*
 * Models a toggle cell whose title, images, colors, tap action and flags live in a PropertyStore
 * keyed by ToggleCellProperties fields and are read back through casting getters. The nested
 * Builder opens one transaction on a new cell and stages each setter value in it. build() then
 * defaults any missing selected, enabled and hidden flags and applies the transaction. The store's
 * change stream feeds the bridge, which drives data-binding callbacks, and equality and hashing
 * come from the store.
 */
package app.ui.cell;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import action.Action;
import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;
import color.Color2;
import app.button.ImageSource;
import util.MapBuilder;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import viewmodel.PropertyStore;
import app.viewmodel2.Tag;
import app.viewmodel2.Transaction2;

public class ToggleCell implements ToggleItem {
    /**
     * Must stay above bridge, whose initializer calls propertyChanged() and so reads this field
     * while the object is being built.
     */
    private final PropertyStore store = new PropertyStore();
    private ScratchObservableBridge bridge = new ScratchObservableBridge(this, propertyChanged());

    ToggleCell() {}

    public static ToggleCell.Builder builder() {
        return new ToggleCell.Builder();
    }

    @Override
    public Action getTap() {
        return (Action) getValue(ToggleCellProperties.tap);
    }

    public Object getValue(FieldKey key) {
        return store.getValue(key);
    }

    public SCRATCHObservable propertyChanged() {
        return store.propertyChanged();
    }

    @Override
    public Boolean isSelected() {
        return (Boolean) getValue(ToggleCellProperties.isSelected);
    }

    @Override
    public final void attach() {
        store.attach();
    }

    public synchronized Transaction2 edit() {
        return store.edit();
    }

    /**
     * The two right-image getters read separate keys; this class does not choose between them by
     * isToggled().
     */
    @Override
    public ImageSource getToggledRightImage() {
        return (ImageSource) getValue(ToggleCellProperties.toggledRightImage);
    }

    @Override
    public ImageSource getRightImage() {
        return (ImageSource) getValue(ToggleCellProperties.rightImage);
    }

    /**
     * The builder sets none of title, imageResource, backgroundImageResource or isSelected;
     * build() gives only isSelected a default, so the others need a transaction from edit().
     */
    @Override
    public Tag getImageResource() {
        return (Tag) getValue(ToggleCellProperties.imageResource);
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
        return (Tag) getValue(ToggleCellProperties.backgroundImageResource);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToggleCell)) {
            return false;
        }
        ToggleCell other = (ToggleCell) o;
        // Cells are equal exactly when their stores compare equal, and hashCode hashes the same
        // store, so equal cells share a hash.
        return store.equals(other.store);
    }

    @Override
    public String getTitle() {
        return (String) getValue(ToggleCellProperties.title);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    @Override
    public Boolean isEnabled() {
        // Defaults to true when the builder passes nothing, so setIsEnabled(false) is how to build
        // a disabled cell.
        return (Boolean) getValue(ToggleCellProperties.isEnabled);
    }

    // Fills in default values for the flags the builder left unset.
    public void applyDefaults(Transaction2 transaction) {
        // Each flag is filled only where the transaction has no value: isSelected and isHidden
        // become false and isEnabled becomes true, each read by BooleanValueReader from a map
        // holding the boolean under "value". For example, a builder given setIsEnabled(false)
        // keeps false and gains isSelected false and isHidden false.
        NamedFieldKey isSelected = ToggleCellProperties.isSelected;
        if (transaction.get(isSelected) == null) {
            Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
            transaction.put(isSelected, new BooleanValueReader().read(Boolean.class, map));
        }
        NamedFieldKey isEnabled = ToggleCellProperties.isEnabled;
        if (transaction.get(isEnabled) == null) {
            Map map = MapBuilder.create().put("value", Boolean.TRUE).build();
            transaction.put(isEnabled, new BooleanValueReader().read(Boolean.class, map));
        }
        NamedFieldKey isHidden = ToggleCellProperties.isHidden;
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
        return (Boolean) getValue(ToggleCellProperties.isHidden);
    }

    @Override
    public ImageSource getLeftImage() {
        return (ImageSource) getValue(ToggleCellProperties.leftImage);
    }

    @Override
    public Boolean isToggled() {
        // Has no default in applyDefaults, so a cell built without setIsToggled holds whatever the
        // store yields for an unset key.
        return (Boolean) getValue(ToggleCellProperties.isToggled);
    }

    public static class Builder {
        private final ToggleCell cell = new ToggleCell();
        /**
         * Opened on the just-created cell; all setters stage into it, and nothing reaches the
         * store until build().
         */
        private final Transaction2 transaction = cell.edit();

        Builder() {}

        public ToggleCell.Builder setBackgroundColor(Color2 color) {
            // No getter on the cell reads this key or toggledBackgroundColor; their values are
            // reached through getValue with the matching ToggleCellProperties key.
            transaction.put(ToggleCellProperties.backgroundColor, color);
            return this;
        }

        public ToggleCell build() {
            // Defaults go in before apply(), so they join the setter values in a single commit.
            cell.applyDefaults(transaction);
            transaction.apply();
            return cell;
        }

        public ToggleCell.Builder setIsEnabled(Boolean isEnabled) {
            transaction.put(ToggleCellProperties.isEnabled, isEnabled);
            return this;
        }

        public ToggleCell.Builder setIsToggled(Boolean isToggled) {
            transaction.put(ToggleCellProperties.isToggled, isToggled);
            return this;
        }

        public ToggleCell.Builder setLeftImage(ImageSource image) {
            transaction.put(ToggleCellProperties.leftImage, image);
            return this;
        }

        public ToggleCell.Builder setRightImage(ImageSource image) {
            transaction.put(ToggleCellProperties.rightImage, image);
            return this;
        }

        public ToggleCell.Builder setTap(Action tap) {
            transaction.put(ToggleCellProperties.tap, tap);
            return this;
        }

        public ToggleCell.Builder setToggledBackgroundColor(Color2 color) {
            transaction.put(ToggleCellProperties.toggledBackgroundColor, color);
            return this;
        }

        public ToggleCell.Builder setToggledRightImage(ImageSource image) {
            transaction.put(ToggleCellProperties.toggledRightImage, image);
            return this;
        }
    }
}
