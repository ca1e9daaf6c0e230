/*
 * Stores the tickets header's back button, title, FAQ button and hidden flag in a
 * CallbackViewModel keyed by TicketsToolbarProperties, and exposes each through a cast getter. The
 * static newBuilder creates the model itself. Its Builder holds one open transaction on that
 * model, and build fills in defaults, applies the transaction and returns the model. Data-binding
 * callbacks go through a ScratchObservableBridge over the state's observable. Lifecycle calls,
 * equality and hashing go to the state.
 */
package app.tickets;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;
import util.MapBuilder;

public class HeaderModel implements HeaderViewModel {
    private final CallbackViewModel state;
    private ScratchObservableBridge propertyChangedRegistry;

    HeaderModel() {
        state = new CallbackViewModel();
        propertyChangedRegistry = new ScratchObservableBridge(this, createObservable());
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyChangedRegistry.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    // Defaults isHidden to false when the editor holds no value for it.
    public void applyDefaults(Transaction2 editor) {
        // Only fills a gap. A value already put into the editor is kept, so isHidden set through
        // getEditor is not overwritten.
        if (editor.get(TicketsToolbarProperties.isHidden) == null) {
            // The false is wrapped in a one-entry map under "value" because BooleanValueReader
            // reads from a map. What gets stored is the reader's result, not the literal.
            Map map = MapBuilder.create()
                    .put("value", Boolean.FALSE)
                    .build();
            BooleanValueReader reader = new BooleanValueReader();
            editor.put(TicketsToolbarProperties.isHidden, reader.readBoolean(Boolean.class, map));
        }
    }

    @Override
    public ButtonViewModel getBackButton() {
        return (ButtonViewModel)getValue(TicketsToolbarProperties.backButton);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel)getValue(TicketsToolbarProperties.title);
    }

    @Override
    public ButtonViewModel getFaqButton() {
        return (ButtonViewModel)getValue(TicketsToolbarProperties.faqButton);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean)getValue(TicketsToolbarProperties.isHidden);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof HeaderModel)) {
            return false;
        } else {
            HeaderModel rhs = (HeaderModel) obj;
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
     * Static, unlike the instance newBuilder of the sibling models, because this builder creates
     * the HeaderModel rather than editing an existing one.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public synchronized Transaction2 getEditor() {
        return state.beginTransaction();
    }

    public static class Builder {
        private final HeaderModel headerModel;
        private final Transaction2 editor;

        /**
         * The editor is opened on the new model immediately, so every with* call writes into that
         * model's single pending transaction.
         */
        Builder() {
            headerModel = new HeaderModel();
            editor = headerModel.getEditor();
        }

        /**
         * Defaults are added before apply so they land in the same transaction. Returns the
         * instance the builder created.
         */
        public HeaderModel build() {
            headerModel.applyDefaults(editor);
            editor.apply();
            return headerModel;
        }

        public Builder withBackButton(ButtonViewModel backButton) {
            editor.put(TicketsToolbarProperties.backButton, backButton);
            return this;
        }

        public Builder withTitle(TextModel title) {
            editor.put(TicketsToolbarProperties.title, title);
            return this;
        }

        public Builder withFaqButton(ButtonViewModel faqButton) {
            editor.put(TicketsToolbarProperties.faqButton, faqButton);
            return this;
        }
    }
}
