/*
 * Implements the section list contract over a CallbackViewModel store, reading each field by key
 * and casting it. Unlike the other list model, it can also write sections and the hidden flag
 * after construction. Those writes go straight to the store through setValue rather than through a
 * transaction. The builder stages title, sections and hidden flag in one transaction, adds a FALSE
 * hidden default only when no flag was staged, then applies the whole transaction at once.
 */
package app.match.model;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import annotations.BooleanValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class SectionListViewModel implements SectionList {
    private final CallbackViewModel store;
    /**
     * Created after the store in the constructor because the bridge wraps the store's observable.
     */
    private ScratchObservableBridge callbackRegistry;

    @Override
    public TextModel getTitle() {
        return (TextModel)getProperty(SectionListProperties.title);
    }

    @Override
    public List getSections() {
        return (List)getProperty(SectionListProperties.sections);
    }

    @Override
    public Boolean getIsHidden() {
        // Without a value from the builder's setIsHidden, this reads FALSE after build;
        // setIsHidden below can change it later.
        return (Boolean)getProperty(SectionListProperties.isHidden);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return store.observe(key);
    }

    /**
     * Untyped lookup behind every getter; the casts above trust each key's declared type.
     */
    public Object getProperty(FieldKey key) {
        return store.get(key);
    }

    /** Begins a new transaction on the underlying model. */
    public synchronized Transaction2 newValues() {
        // Synchronized with cancel on this instance; setValue writes directly to the store instead
        // of opening a transaction here.
        return store.beginTransaction();
    }

    @Override
    public final void retain() {
        store.retain();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback c) {
        // Data-binding callbacks go through the bridge, not directly to the store.
        callbackRegistry.addOnPropertyChangedCallback(c);
    }

    public SCRATCHObservable getObservable() {
        return store.observable();
    }

    @Override
    public synchronized void cancel() {
        store.cancel();
    }

    @Override
    public final void release() {
        store.release();
    }

    public void setIsHidden(Boolean value) {
        // Writes immediately via setValue, outside any builder transaction.
        setValue(SectionListProperties.isHidden, value);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback c) {
        callbackRegistry.removeOnPropertyChangedCallback(c);
    }

    public void applyDefaults(Transaction2 values) {
        // Null check keeps a staged flag: builder().setIsHidden(true).build() stays TRUE, while
        // builder().setTitle(t).build() gets the FALSE default read from a one-entry map.
        if (values.get(SectionListProperties.isHidden) == null) {
            values.put(SectionListProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create()
                            .put("value", Boolean.FALSE)
                      .build()));
        }
    }

    public static app.match.model.SectionListViewModel.SectionListBuilder builder() {
        return new app.match.model.SectionListViewModel.SectionListBuilder();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof app.match.model.SectionListViewModel)) return false;
        // Equality and the hashCode below both depend only on the store.
        return store.equals(((app.match.model.SectionListViewModel) other).store);
    }

    public void setSections(List value) {
        // Replaces the sections reference directly in the store.
        setValue(SectionListProperties.sections, value);
    }

    /**
     * Common write path for both public setters; any key of this model can be written this way.
     */
    public void setValue(FieldKey key, Object value) {
        store.set(key, value);
    }

    SectionListViewModel() {
        this.store = new CallbackViewModel();
        // Must come after the store assignment, since getObservable reads the store.
        this.callbackRegistry = new ScratchObservableBridge(this, getObservable());
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    public static class SectionListBuilder {
        public SectionListViewModel build() {
            // Defaults are staged before apply so a single commit carries both the builder values
            // and the fallback flag.
            SectionListViewModel viewModel = this.viewModel;                             viewModel.applyDefaults(this.values);
                        this.values.apply();
            return viewModel;
        }

        /**
         * Opened once on the builder's own view model; each setter stages into it and build
         * applies it.
         */
        private final Transaction2 values;

        public app.match.model.SectionListViewModel.SectionListBuilder setTitle(TextModel title) {
            values.put(SectionListProperties.title, title);
            return this;
        }

        public app.match.model.SectionListViewModel.SectionListBuilder setIsHidden(Boolean isHidden) {
            values.put(SectionListProperties.isHidden, isHidden);
            return this;
        }

        public app.match.model.SectionListViewModel.SectionListBuilder setSections(List sections) {
            values.put(SectionListProperties.sections, sections);
            return this;
        }

        private final SectionListViewModel viewModel;

        /**
         * Package-private, reached from outside through the static builder method.
         */
        SectionListBuilder() {
            super();
            this.viewModel = new SectionListViewModel();
            this.values = this.viewModel.newValues();
        }
    }
}
