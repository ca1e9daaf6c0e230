/*
 * Keeps a text model's fields in one CallbackViewModel keyed by TextModelFields and bridges
 * property-change callbacks to that state's observable. Its Builder creates the model, puts rich
 * text and the hidden flag into a transaction taken from the model, fills in the hidden default
 * and applies it. After that, setters write single fields straight to the state through setValue.
 * Getters cast whatever the state holds for their key, and equality and hash code are those of the
 * state alone.
 */
package app.richtext;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import color.Color2;

import java.util.Map;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

public class RichTextModel implements RichTextContainer {
    private final CallbackViewModel state = new CallbackViewModel();

    RichTextModel() {
        ;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Object getValue(FieldKey field) {
        return state.get(field);
    }

    @Override
    public Color2 getTextColor() {
        return (Color2) getValue(TextModelFields.textColor);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    public void setHidden(Boolean value) {
        setValue(TextModelFields.isHidden, value);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return state.observe(key);
    }

    @Override
    public RichText getRichText() {
        return (RichText) getValue(TextModelFields.richText);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RichTextModel)) {
            return false;
        }
        RichTextModel model = (RichTextModel) o;
        return state.equals(model.state);
    }

    public void setRichText(RichText value) {
        setValue(TextModelFields.richText, value);
    }

    /**
     * Writes straight to the state through set, not through a transaction. setHidden and
     * setRichText both go through here, and it is the only path in this class for text and
     * textColor, since the Builder has no methods for them.
     */
    public void setValue(FieldKey field, Object value) {
        state.set(field, value);
    }

    @Override
    public String getText() {
        return (String) getValue(TextModelFields.text);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    // isHidden defaults to false when it was not set
    public void initDefaults(Transaction2 tx) {
        // Looks at the transaction passed in, not at the applied state, so a hidden value already
        // put by withHidden is kept and only a missing one is filled.
        Object isHiddenValue = tx.get(TextModelFields.isHidden);
        if (isHiddenValue == null) {
            // The false default goes through BooleanValueReader, which receives the target type
            // Boolean and a map whose "value" entry is false.
            Map params = MapBuilder.builder().put("value", false).build();
            BooleanValueReader parser = new BooleanValueReader();
            tx.put(TextModelFields.isHidden, parser.readBoolean(Boolean.class, params));
        }
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(TextModelFields.isHidden);
    }

    public synchronized Transaction2 getValues() {
        return state.beginTransaction();
    }

    /**
     * Declared at the bottom but still initialized after state, because field initializers run in
     * textual order; getObservable needs state to be set already.
     */
    private ScratchObservableBridge observers = new ScratchObservableBridge(this, getObservable());

    public static class Builder {
        private final RichTextModel model = new RichTextModel();
        /**
         * Must come after model, which it reads. The transaction is taken once per builder.
         */
        private final Transaction2 values = model.getValues();

        Builder() {
        }

        /**
         * Fills defaults before apply so the applied values include isHidden. Calling build again
         * reuses the same model and transaction.
         */
        public RichTextModel build() {
            model.initDefaults(values);
            values.apply();
            return model;
        }

        public Builder withHidden(Boolean val) {
            values.put(TextModelFields.isHidden, val);
            return this;
        }

        public Builder withRichText(RichText val) {
            values.put(TextModelFields.richText, val);
            return this;
        }
    }
}
