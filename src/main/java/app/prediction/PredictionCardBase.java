/*
 * Holds a prediction card's fields in one CallbackViewModel and exposes them for data binding.
 * Subclasses write fields by calling newBuilder, chaining with* calls that put values into a
 * Transaction2 taken from the state, and ending with apply. Reads go through getValue with
 * PredictionCardFields keys. Property-change callbacks are forwarded to a ScratchObservableBridge
 * built on the state's observable, while observe, retain, release and cancel pass straight to the
 * state. Equality and hash code are those of the state alone.
 */
package app.prediction;

import androidx.databinding.Observable;

import app.button.ColoredItem;
import app.button.ImageSource;
import app.button2.ChoiceDialog;
import app.button2.OpenQuestion;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import color.Color2;

import scratch.binding.ScratchObservableBridge;

public abstract class PredictionCardBase implements PredictionCard {
    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Must stay declared after state. Field initializers run in textual order, and getObservable
     * reads state, which would still be null if this came first.
     */
    private ScratchObservableBridge observers = new ScratchObservableBridge(this, getObservable());

    PredictionCardBase() {
    }

    /**
     * Each call takes a new transaction through getValues, so keep a single builder for one set of
     * changes and call apply on that builder.
     */
    public Builder newBuilder() {
        return new Builder(getValues());
    }

    public synchronized Transaction2 getValues() {
        return state.beginTransaction();
    }

    @Override
    public final void retain() {
        state.retain();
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
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PredictionCardBase)) {
            return false;
        }
        PredictionCardBase model = (PredictionCardBase) o;
        return state.equals(model.state);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    public Object getValue(FieldKey field) {
        return state.get(field);
    }

    @Override
    public final void release() {
        state.release();
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(PredictionCardFields.isHidden);
    }

    /**
     * Fluent writer over one transaction. Each with* call puts one PredictionCardFields key and
     * returns the same builder, and apply hands the collected values to the transaction's own
     * apply.
     */
    public static class Builder {
        private final Transaction2 values;

        Builder(Transaction2 tx) {
            this.values = tx;
        }

        public void apply() {
            values.apply();
        }

        public Builder withAnswerConfirmation(ChoiceDialog value) {
            values.put(PredictionCardFields.answerConfirmation, value);
            return this;
        }

        public Builder withBackgroundColor(Color2 value) {
            values.put(PredictionCardFields.backgroundColor, value);
            return this;
        }

        public Builder withDescription(TextModel value) {
            values.put(PredictionCardFields.description, value);
            return this;
        }

        public Builder withMoreInfoButton(ColoredItem value) {
            values.put(PredictionCardFields.moreInfoButton, value);
            return this;
        }

        public Builder withQuestionOpen(OpenQuestion value) {
            values.put(PredictionCardFields.questionOpen, value);
            return this;
        }

        public Builder withTime(TextModel value) {
            values.put(PredictionCardFields.time, value);
            return this;
        }

        public Builder withTimeBackgroundImage(ImageSource value) {
            values.put(PredictionCardFields.timeBackgroundImage, value);
            return this;
        }

        public Builder withTitle(TextModel value) {
            values.put(PredictionCardFields.title, value);
            return this;
        }
    }
}
