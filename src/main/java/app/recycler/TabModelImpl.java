/*
 * Keeps a tab's title, two images, tap action and its selected and hidden flags in a
 * CallbackViewModel keyed by TabProperties, with a ScratchObservableBridge relaying change events
 * to data-binding callbacks. Values arrive in two ways. Builder's with-methods fill a transaction
 * that build() commits once applyDefaults has supplied the two flags. The public setters write
 * each key straight to the store through setProperty. ModelCopier uses those setters to copy one
 * tab into another. isHidden has no builder method or setter, so after build it holds the default
 * unless written through setProperty.
 */
package app.recycler;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import action.Action;
import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;
import app.button.ImageSource;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public class TabModelImpl implements TabModel {
    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Declared after state because field initializers run in order and getObservable() reads
     * state.
     */
    private ScratchObservableBridge propertyChangeRegistry = new ScratchObservableBridge(this, getObservable());

    TabModelImpl() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Action getTap() {
        return (Action) getProperty(TabProperties.tap);
    }

    public Object getProperty(FieldKey fieldKey) {
        return state.get(fieldKey);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    /**
     * All setters below go through here, writing one key directly to the store with no
     * transaction. Any FieldKey is accepted.
     */
    public void setProperty(FieldKey fieldKey, Object value) {
        state.set(fieldKey, value);
    }

    @Override
    public ImageSource getBottomImageResource() {
        return (ImageSource) getProperty(TabProperties.bottomImageResource);
    }

    /**
     * Not declared on TabModel, so callers need the concrete type, as copyTabFields has.
     */
    public Boolean isSelected() {
        return (Boolean) getProperty(TabProperties.isSelected);
    }

    @Override
    public final void retain() {
        state.retain();
    }

    public synchronized Transaction2 newValues() {
        return state.beginTransaction();
    }

    public void setBottomImageResource(ImageSource bottomImageResource) {
        setProperty(TabProperties.bottomImageResource, bottomImageResource);
    }

    @Override
    public ImageSource getTopImageResource() {
        return (ImageSource) getProperty(TabProperties.topImageResource);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback) {
        propertyChangeRegistry.addOnPropertyChangedCallback(propertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on the stored state, never on identity beyond the same-object
        // shortcut.
        if (this == obj) return true;
        if (!(obj instanceof TabModelImpl)) return false;
        final TabModelImpl other = (TabModelImpl) obj;
        return state.equals(other.state);
    }

    public void setSelected(Boolean selected) {
        setProperty(TabProperties.isSelected, selected);
    }

    /**
     * Stores whatever it is given, including null. copyTabFields passes a new EmptyCallback
     * instead when the source tap is null.
     */
    public void setTap(Action tap) {
        setProperty(TabProperties.tap, tap);
    }

    @Override
    public String getTitle() {
        return (String) getProperty(TabProperties.title);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    // Defaults isSelected and isHidden to false when they were not set.
    public void applyDefaults(Transaction2 values) {
        // Both checks read the pending transaction, so withSelected(true) survives while an
        // untouched isSelected gets the default.
        if (values.get(TabProperties.isSelected) == null)
            values.put(TabProperties.isSelected, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create()
                    .put("value", false)
                    .build()));
        // Builder has no method for isHidden, so every build() puts this default.
        if (values.get(TabProperties.isHidden) == null)
            values.put(TabProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create()
                    .put("value", false)
                    .build()));
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback) {
        propertyChangeRegistry.removeOnPropertyChangedCallback(propertyChangedCallback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(TabProperties.isHidden);
    }

    public void setTitle(String title) {
        setProperty(TabProperties.title, title);
    }

    public void setTopImageResource(ImageSource topImageResource) {
        setProperty(TabProperties.topImageResource, topImageResource);
    }

    public static class Builder {
        private final TabModelImpl model = new TabModelImpl();
        private final Transaction2 values = model.newValues();

        Builder() {
        }

        public Builder withBottomImageResource(ImageSource bottomImageResource) {
            values.put(TabProperties.bottomImageResource, bottomImageResource);
            return this;
        }

        /**
         * Defaults are put before apply(), so the flags are committed with the builder's own
         * values in a single transaction.
         */
        public TabModelImpl build() {
            model.applyDefaults(values);
            values.apply();
            return model;
        }

        public Builder withSelected(Boolean selected) {
            values.put(TabProperties.isSelected, selected);
            return this;
        }

        public Builder withTap(Action tap) {
            values.put(TabProperties.tap, tap);
            return this;
        }

        public Builder withTitle(String title) {
            values.put(TabProperties.title, title);
            return this;
        }

        public Builder withTopImageResource(ImageSource topImageResource) {
            values.put(TabProperties.topImageResource, topImageResource);
            return this;
        }
    }
}
