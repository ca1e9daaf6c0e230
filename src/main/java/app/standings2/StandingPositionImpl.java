/*
 * Bindable standing position that keeps its fields in a CallbackViewModel keyed by
 * StandingPositionProperties. Instances come only from StandingPositionBuilder, which opens a
 * transaction on a new instance. The builder collects values, fills a default for isHidden and
 * commits. A ScratchObservableBridge forwards binding callbacks, and equality, hashing and the
 * retain, release and cancel calls delegate to the store.
 */
package app.standings2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class StandingPositionImpl implements StandingPosition {
    private ScratchObservableBridge callbackRegistry;
    private final CallbackViewModel propertyStore = new CallbackViewModel();

    /**
     * The store is initialized before this body runs, so the bridge receives a live observable.
     */
    StandingPositionImpl() {
        this.callbackRegistry = new ScratchObservableBridge(this, getObservable());
    }

    public static StandingPositionBuilder newBuilder() {
        return new StandingPositionBuilder();
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.propertyStore.get(fieldKey);
    }

    public SCRATCHObservable getObservable() {
        return this.propertyStore.observable();
    }

    @Override
    public final void retain() {
        this.propertyStore.retain();
    }

    /**
     * Synchronized, so transactions open one at a time.
     */
    public synchronized Transaction2 getEditor() {
        return this.propertyStore.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbackRegistry.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.propertyStore.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.propertyStore.cancel();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StandingPositionImpl)) {
            return false;
        }
        return this.propertyStore.equals(((StandingPositionImpl) other).propertyStore);
    }

    @Override
    public TextModel getNumber() {
        return (TextModel) getProperty(StandingPositionProperties.number);
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    @Override
    public TextModel getInfo() {
        return (TextModel) getProperty(StandingPositionProperties.info);
    }

    // Positions are visible unless the builder set isHidden.
    public void applyDefaults(Transaction2 editor) {
        NamedFieldKey isHidden = StandingPositionProperties.isHidden;
        // Only a missing value is filled; an explicit TRUE or FALSE from the builder is kept.
        if (editor.get(isHidden) == null) {
            Map defaultValues = MapBuilder.create()
                    .put("value", Boolean.FALSE)
                    .build();
            // The default is read from the map's "value" entry, which is FALSE.
            editor.put(isHidden, new BooleanValueReader().readBoolean(Boolean.class, defaultValues));
        }
    }

    @Override
    public final void release() {
        this.propertyStore.release();
    }

    @Override
    public TextModel getNumberSuffix() {
        return (TextModel) getProperty(StandingPositionProperties.numberSuffix);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbackRegistry.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(StandingPositionProperties.isHidden);
    }

    public static class StandingPositionBuilder {
        private final StandingPositionImpl target;
        private final Transaction2 editor;

        /**
         * The target and its transaction are created at once, so each builder edits a single new
         * instance.
         */
        StandingPositionBuilder() {
            this.target = new StandingPositionImpl();
            this.editor = target.getEditor();
        }

        /**
         * Defaults are applied before the commit so they land in the same transaction; the
         * returned instance is the one the builder edited.
         */
        public StandingPositionImpl build() {
            target.applyDefaults(this.editor);
            this.editor.apply();
            return this.target;
        }

        public StandingPositionBuilder withInfo(TextModel value) {
            this.editor.put(StandingPositionProperties.info, value);
            return this;
        }

        public StandingPositionBuilder withIsHidden(Boolean value) {
            this.editor.put(StandingPositionProperties.isHidden, value);
            return this;
        }

        public StandingPositionBuilder withNumber(TextModel value) {
            this.editor.put(StandingPositionProperties.number, value);
            return this;
        }

        public StandingPositionBuilder withNumberSuffix(TextModel value) {
            this.editor.put(StandingPositionProperties.numberSuffix, value);
            return this;
        }
    }
}
