/*
 * Abstract base for titled text items, keeping title, text, text colour and hidden flag in a
 * CallbackViewModel keyed by TextItemProperties. Getters cast lookups from that state. Subclasses
 * write through newBuilder, whose transaction is passed on by apply. The Builder only sets the
 * title, so the other properties need getEditor. Binding callbacks go through a
 * ScratchObservableBridge over the state's observable, and lifecycle calls, equals and hashCode
 * all defer to the state.
 */
package app.tickets;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import color.Color2;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class TextItem implements TitledItem {
    private final CallbackViewModel state;
    private ScratchObservableBridge propertyChangedRegistry;

    TextItem() {
        state = new CallbackViewModel();
        // Must come after the state assignment, since createObservable reads state. A subclass
        // overriding createObservable would run here before its own fields are initialised.
        propertyChangedRegistry = new ScratchObservableBridge(this, createObservable());
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyChangedRegistry.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public String getText() {
        return (String)getValue(TextItemProperties.text);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel)getValue(TextItemProperties.title);
    }

    @Override
    public Color2 getTextColor() {
        return (Color2)getValue(TextItemProperties.textColor);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean)getValue(TextItemProperties.isHidden);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyChangedRegistry.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    public SCRATCHObservable createObservable() {
        return state.observable();
    }

    /**
     * Because the check is instanceof TextItem, any two subclasses with equal state are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TextItem)) {
            return false;
        } else {
            TextItem rhs = (TextItem) obj;
            return this.state.equals(rhs.state);
        }
    }

    public Object getValue(FieldKey fieldKey) {
        return state.get(fieldKey);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    /**
     * Subclass constructors call this, as SimpleTextItem does, and must call apply on the result.
     */
    public Builder newBuilder() {
        return new Builder(getEditor());
    }

    /**
     * Locks the same monitor as cancel.
     */
    public synchronized Transaction2 getEditor() {
        return state.beginTransaction();
    }

    public static class Builder {
        private final Transaction2 editor;

        Builder(Transaction2 editor) {
            this.editor = editor;
        }

        public void apply() {
            editor.apply();
        }

        public Builder withTitle(TextModel title) {
            editor.put(TextItemProperties.title, title);
            return this;
        }
    }
}
