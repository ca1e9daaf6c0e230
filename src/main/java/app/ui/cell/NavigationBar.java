/*
 * Keeps a navigation bar's title, left and right buttons and hidden flag in a PropertyStore and
 * returns them through getters that cast the stored object. The nested Builder stages values in
 * one transaction opened on a new bar. It fills in a hidden flag of false when none was given and
 * applies the transaction in build(). Store change events reach data-binding callbacks through the
 * bridge, and equals and hashCode both defer to the store.
 */
package app.ui.cell;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import util.MapBuilder;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import viewmodel.PropertyStore;
import app.viewmodel2.Transaction2;

public class NavigationBar implements NavigationBarItem {
    /**
     * Has to precede bridge, because the bridge initializer calls propertyChanged(), which
     * dereferences this field.
     */
    private final PropertyStore store = new PropertyStore();
    private ScratchObservableBridge bridge = new ScratchObservableBridge(this, propertyChanged());

    /**
     * Package-private, so code outside the package obtains bars from builder().
     */
    NavigationBar() {}

    public static NavigationBar.Builder builder() {
        return new NavigationBar.Builder();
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

    public synchronized Transaction2 edit() {
        return store.edit();
    }

    @Override
    public ButtonViewModel getRightButton() {
        // The cast assumes the key holds a ButtonViewModel, which the builder's typed
        // setRightButton guarantees for the values it puts.
        return (ButtonViewModel) getValue(NavigationBarProperties.rightButton);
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
        // Runs under the bar's lock, as edit() does, and hands cancellation to the store.
        store.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigationBar)) {
            return false;
        }
        NavigationBar other = (NavigationBar) o;
        return store.equals(other.store);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getValue(NavigationBarProperties.title);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    // Fills in the default visibility when the builder left it unset.
    public void applyDefaults(Transaction2 transaction) {
        // Only a missing isHidden gets the default, so a builder that called setIsHidden(true)
        // keeps true, and one that never called it produces a bar whose isHidden() reads false.
        NamedFieldKey isHidden = NavigationBarProperties.isHidden;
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
    public ButtonViewModel getLeftButton() {
        return (ButtonViewModel) getValue(NavigationBarProperties.leftButton);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        bridge.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(NavigationBarProperties.isHidden);
    }

    public static class Builder {
        private final NavigationBar bar = new NavigationBar();
        /**
         * Initialized after bar, so edit() runs on the already constructed instance; every setter
         * below stages into this one transaction.
         */
        private final Transaction2 transaction = bar.edit();

        Builder() {}

        public NavigationBar build() {
            // Defaults must be staged before apply(), or an untouched isHidden would never reach
            // the store.
            bar.applyDefaults(transaction);
            transaction.apply();
            return bar;
        }

        public NavigationBar.Builder setIsHidden(Boolean isHidden) {
            transaction.put(NavigationBarProperties.isHidden, isHidden);
            return this;
        }

        public NavigationBar.Builder setLeftButton(ButtonViewModel button) {
            transaction.put(NavigationBarProperties.leftButton, button);
            return this;
        }

        public NavigationBar.Builder setRightButton(ButtonViewModel button) {
            transaction.put(NavigationBarProperties.rightButton, button);
            return this;
        }

        public NavigationBar.Builder setTitle(TextModel title) {
            transaction.put(NavigationBarProperties.title, title);
            return this;
        }
    }
}
