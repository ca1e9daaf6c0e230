/*
 * Bindable holder for the roster's section list and hidden flag, stored in a CallbackViewModel
 * keyed by RosterSectionsProperties. The builder stages values in a transaction on a new instance
 * and applies it with isHidden defaulting to false. The editor opens a fresh transaction on an
 * existing instance, so callers can change both values and commit them with one apply.
 * Property-change callbacks go through a bridge fed by the store's observable.
 */
package app.roster;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;
import java.util.Map;

import annotations.BooleanValueReader;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class RosterSectionsImpl implements RosterSections {
    private final CallbackViewModel store = new CallbackViewModel();
    /**
     * Must stay below store: field initialisers run in order, and observable() reads the store.
     */
    private ScratchObservableBridge propertyCallbacks = new ScratchObservableBridge(this, this.observable());

    RosterSectionsImpl() {
    }

    public static RosterSectionsImpl.RosterSectionsBuilder builder() {
        return new RosterSectionsImpl.RosterSectionsBuilder();
    }

    public Object getValue(FieldKey key) {
        return this.store.get(key);
    }

    public SCRATCHObservable observable() {
        return this.store.observable();
    }

    @Override
    public final void retain() {
        this.store.retain();
    }

    /**
     * Every call opens a new transaction; values set on the editor are pushed only by its apply,
     * which RosterPresenter always calls last.
     */
    public RosterSectionsImpl.RosterSectionsEditor edit() {
        return new RosterSectionsImpl.RosterSectionsEditor(this.getStore());
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyCallbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey field) {
        return this.store.observe(field);
    }

    @Override
    public synchronized void cancel() {
        this.store.cancel();
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RosterSectionsImpl)) {
            return false;
        } else {
            RosterSectionsImpl other = (RosterSectionsImpl)o;
            return this.store.equals(other.store);
        }
    }

    /**
     * Returns a new transaction on the store, not the store itself; both edit and the builder rely
     * on it.
     */
    public synchronized Transaction2 getStore() {
        return this.store.beginTransaction();
    }

    @Override
    public List getSections() {
        return (List) this.getValue(RosterSectionsProperties.sections);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    /**
     * Writes false only when the transaction holds no isHidden value, so an explicit setHidden
     * wins. For example, createEmptySections sets true and keeps it, while a builder without
     * setHidden ends with false.
     */
    public void applyDefaults(Transaction2 editor) {
        NamedFieldKey key = RosterSectionsProperties.isHidden;
        if (editor.get(key) == null) {
            // BooleanValueReader reads the boolean from the map's value entry.
            Map args = MapBuilder.builder().put("value", false).build();
            editor.put(key, (new BooleanValueReader()).readBoolean(Boolean.class, args));
        }

    }

    @Override
    public final void release() {
        this.store.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyCallbacks.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Reads isHidden from the store; a built instance holds false here unless the builder set it.
     */
    @Override
    public Boolean getHidden() {
        return (Boolean) this.getValue(RosterSectionsProperties.isHidden);
    }

    public static class RosterSectionsBuilder {
        /**
         * One new instance per builder; its transaction is opened in the constructor.
         */
        private final RosterSectionsImpl store = new RosterSectionsImpl();
        private final Transaction2 editor;

        RosterSectionsBuilder() {
            this.editor = this.store.getStore();
        }

        public RosterSectionsImpl build() {
            // Defaults are added to the same transaction before apply writes everything at once.
            this.store.applyDefaults(this.editor);
            this.editor.apply();
            return this.store;
        }

        public RosterSectionsImpl.RosterSectionsBuilder setHidden(Boolean hiddenVal) {
            this.editor.put(RosterSectionsProperties.isHidden, hiddenVal);
            return this;
        }

        public RosterSectionsImpl.RosterSectionsBuilder setSections(List sectionsVal) {
            this.editor.put(RosterSectionsProperties.sections, sectionsVal);
            return this;
        }
    }

    /**
     * Wraps a transaction on an existing instance; its setters only stage values until apply.
     */
    public static class RosterSectionsEditor {
        private final Transaction2 store;

        RosterSectionsEditor(Transaction2 store) {
            this.store = store;
        }

        public void apply() {
            this.store.apply();
        }

        public RosterSectionsImpl.RosterSectionsEditor setHidden(Boolean hiddenVal) {
            this.store.put(RosterSectionsProperties.isHidden, hiddenVal);
            return this;
        }

        public RosterSectionsImpl.RosterSectionsEditor setSections(List sectionsVal) {
            this.store.put(RosterSectionsProperties.sections, sectionsVal);
            return this;
        }
    }
}
