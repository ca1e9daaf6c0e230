/*
 * Holds a label's alignment, text, text colour and hidden flag as keyed properties in one
 * CallbackViewModel, using the LabelProperties keys. The Builder opens a single transaction on a
 * new label and records the chosen values. In build it fills isHidden with FALSE when unset, then
 * applies the batch. Getters cast the stored value, property callbacks pass through a
 * ScratchObservableBridge, and equality and hash code depend only on the stored properties.
 */
package app.button;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import annotations.BooleanValueReader;
import color.Color2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class TextLabel implements AlignedLabel {

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Values stay pending in the transaction opened by the constructor until build applies
         * them; each setter returns the builder for chaining.
         */
        public static class Builder {
            private final TextLabel label;
            private final Transaction2 transaction;

            Builder() {
                label = new TextLabel();
                transaction = label.getPropertyBag();
            }

            public Builder alignment(Alignment2 alignment) {
                transaction.put(LabelProperties.alignment, alignment);
                return this;
            }

            /**
             * Defaults are put before apply so they commit in the same batch; a hidden value
             * chosen earlier is kept because only a null is replaced.
             */
            public TextLabel build() {
                label.applyDefaults(transaction);
                transaction.apply();
                return label;
            }

            /**
             * Passing null leaves the key reading null, so build stores FALSE.
             */
            public Builder hidden(Boolean isHidden) {
                transaction.put(LabelProperties.isHidden, isHidden);
                return this;
            }

            public Builder text(String text) {
                transaction.put(LabelProperties.text, text);
                return this;
            }

            public Builder textColor(Color2 textColor) {
                transaction.put(LabelProperties.textColor, textColor);
                return this;
            }

        }

        /**
         * The single store behind every getter, transaction, observer and equality check of this
         * label.
         */
        private final CallbackViewModel properties = new CallbackViewModel();
        /**
         * Must follow properties, since getObservable reads that field during initialisation; the
         * other order would throw NullPointerException.
         */
        private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getObservable());


        /**
         * Package-private, so outside code gets labels through builder().
         */
        TextLabel() {
        }

        public Object getProperty(FieldKey key) {
            return properties.getProperty(key);
        }

        @Override
        public Color2 getTextColor() {
            // Colour, text and alignment get no default, so on a built label each holds only what
            // the builder set.
            return (Color2) getProperty(LabelProperties.textColor);
        }

        public SCRATCHObservable getObservable() {
            return properties.getObservable();
        }

        @Override
        public final void bind() {
            properties.bind();
        }

        /**
         * The label has no per-key setters, so after build its values change only through a
         * transaction taken here and committed with apply.
         */
        public synchronized Transaction2 getPropertyBag() {
            return properties.newTransaction();
        }

        @Override
        public Alignment2 getAlignment() {
            return (Alignment2) getProperty(LabelProperties.alignment);
        }

        @Override
        public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
            callbacks.addOnPropertyChangedCallback(callback);
        }

        @Override
        public SCRATCHObservable observe(FieldKey key) {
            return properties.observe(key);
        }

        /**
         * Shares this object's lock with getPropertyBag, so the two never run at once on one
         * label.
         */
        @Override
        public synchronized void cancel() {
            properties.cancel();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TextLabel)) {
                return false;
            }
            TextLabel other = (TextLabel) o;
            // Labels are equal when their property models are equal; the callback bridges play no
            // part.
            return properties.equals(other.properties);
        }

        @Override
        public String getText() {
            return (String) getProperty(LabelProperties.text);
        }

        @Override
        public int hashCode() {
            return properties.hashCode();
        }

        // Puts a default value for each property the transaction leaves unset.
        public void applyDefaults(Transaction2 transaction) {
            NamedFieldKey isHidden = LabelProperties.isHidden;
            // Only isHidden gets a default, FALSE, built as a one-entry map under "value" and read
            // back as Boolean through BooleanValueReader.
            if (transaction.get(isHidden) == null) {
                Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
                transaction.put(isHidden, new BooleanValueReader().read(Boolean.class, map));
            }
        }

        @Override
        public final void unbind() {
            properties.unbind();
        }

        @Override
        public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
            callbacks.removeOnPropertyChangedCallback(callback);
        }

        @Override
        public Boolean isHidden() {
            // Returns the boxed value; on a built label it is FALSE unless the builder chose
            // otherwise.
            return (Boolean) getProperty(LabelProperties.isHidden);
        }
    }
