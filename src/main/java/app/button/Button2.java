/*
 * Holds a button's state as keyed properties in one CallbackViewModel. Typed getters read it by
 * casting the stored value. It is written one key at a time through setters, or in batches through
 * a Transaction2. The Builder opens a single transaction on a fresh button, records each chosen
 * value, fills unset flags through applyDefaults and applies the batch in build. Updater2 batches
 * edits to an existing button the same way but adds no defaults. Property-change callbacks pass
 * through a ScratchObservableBridge over the model's observable, and equality and hash code depend
 * only on the stored properties.
 */
package app.button;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import action.Action;
import annotations.BooleanValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class Button2 implements ButtonState {

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Nothing reaches the button until build applies the transaction opened in the
         * constructor; each setter only records a pending value and returns the builder for
         * chaining.
         */
        public static class Builder {
            private final Button2 button;
            private final Transaction2 transaction;

            Builder() {
                button = new Button2();
                transaction = button.getPropertyBag();
            }

            /**
             * Defaults are put before apply so they join the same batch; a value chosen earlier
             * through the builder survives because applyDefaults only fills keys the transaction
             * reads back as null.
             */
            public Button2 build() {
                button.applyDefaults(transaction);
                transaction.apply();
                return button;
            }

            public Builder imageResource(Tag imageResource) {
                transaction.put(ButtonProperties.imageResource, imageResource);
                return this;
            }

            /**
             * Passing null leaves the key reading null, so build falls back to TRUE;
             * enabled(false) is kept as FALSE.
             */
            public Builder enabled(Boolean isEnabled) {
                transaction.put(ButtonProperties.isEnabled, isEnabled);
                return this;
            }

            public Builder hidden(Boolean isHidden) {
                transaction.put(ButtonProperties.isHidden, isHidden);
                return this;
            }

            public Builder loading(LoadingState loading) {
                transaction.put(ButtonProperties.loading, loading);
                return this;
            }

            public Builder showArrow(Boolean showArrow) {
                transaction.put(ButtonProperties.showArrow, showArrow);
                return this;
            }

            public Builder tap(Action tap) {
                transaction.put(ButtonProperties.tap, tap);
                return this;
            }

            public Builder title(String title) {
                transaction.put(ButtonProperties.title, title);
                return this;
            }

        }

        /**
         * The single store behind every getter, setter, transaction, observer and equality check
         * of this button.
         */
        private final CallbackViewModel properties = new CallbackViewModel();
        /**
         * Initialised after properties because getObservable reads that field; declaring this one
         * first would call getObservable on a null model and throw NullPointerException during
         * construction.
         */
        private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getObservable());


        /**
         * Package-private, so code outside this package gets buttons only through builder().
         */
        Button2() {
        }

        @Override
        public Action getTap() {
            // A value of another type stored under this key makes the cast throw
            // ClassCastException here rather than at the write.
            return (Action) getProperty(ButtonProperties.tap);
        }

        public Object getProperty(FieldKey key) {
            return properties.getProperty(key);
        }

        public SCRATCHObservable getObservable() {
            return properties.getObservable();
        }

        public void setProperty(FieldKey key, Object value) {
            properties.setProperty(key, value);
        }

        @Override
        public Boolean isSelected() {
            return (Boolean) getProperty(ButtonProperties.isSelected);
        }

        @Override
        public final void bind() {
            properties.bind();
        }

        /**
         * Each call asks the model for a new transaction; Builder and Updater2 write into it and
         * commit with apply.
         */
        public synchronized Transaction2 getPropertyBag() {
            return properties.newTransaction();
        }

        public void setIsEnabled(Boolean isEnabled) {
            setProperty(ButtonProperties.isEnabled, isEnabled);
        }

        @Override
        public Tag getImageResource() {
            return (Tag) getProperty(ButtonProperties.imageResource);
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
         * Shares this object's lock with getPropertyBag, so cancelling and opening a transaction
         * never run at once on the same button.
         */
        @Override
        public synchronized void cancel() {
            properties.cancel();
        }

        @Override
        public LoadingState getLoading() {
            return (LoadingState) getProperty(ButtonProperties.loading);
        }

        @Override
        public Tag getBackgroundImageResource() {
            return (Tag) getProperty(ButtonProperties.backgroundImageResource);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Button2)) {
                return false;
            }
            Button2 other = (Button2) o;
            // Two buttons are equal when their property models are equal; their callback bridges
            // play no part.
            return properties.equals(other.properties);
        }

        /**
         * Boxes the primitive and goes through setIsHidden, so both names write the same key.
         */
        public void setHidden(boolean isHidden) {
            setIsHidden(isHidden);
        }

        public void setEnabled(boolean isEnabled) {
            setIsEnabled(isEnabled);
        }

        public void setIsHidden(Boolean isHidden) {
            setProperty(ButtonProperties.isHidden, isHidden);
        }

        public void setTap(Action tap) {
            setProperty(ButtonProperties.tap, tap);
        }

        @Override
        public String getTitle() {
            return (String) getProperty(ButtonProperties.title);
        }

        @Override
        public int hashCode() {
            return properties.hashCode();
        }

        @Override
        public Boolean isEnabled() {
            return (Boolean) getProperty(ButtonProperties.isEnabled);
        }

        // Puts a default value for each property the transaction leaves unset.
        public void applyDefaults(Transaction2 transaction) {
            // Defaults are isSelected FALSE, isEnabled TRUE and isHidden FALSE, each built as a
            // one-entry map under "value" and read back as Boolean through BooleanValueReader.
            // Title, tap, loading, showArrow and the image keys get no default and stay unset.
            NamedFieldKey isSelected = ButtonProperties.isSelected;
            if (transaction.get(isSelected) == null) {
                Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
                transaction.put(isSelected, new BooleanValueReader().read(Boolean.class, map));
            }
            NamedFieldKey isEnabled = ButtonProperties.isEnabled;
            // For example builder().title("Go").build() leaves isEnabled unset, so TRUE is stored
            // here.
            if (transaction.get(isEnabled) == null) {
                Map map = MapBuilder.create().put("value", Boolean.TRUE).build();
                transaction.put(isEnabled, new BooleanValueReader().read(Boolean.class, map));
            }
            NamedFieldKey isHidden = ButtonProperties.isHidden;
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
            return (Boolean) getProperty(ButtonProperties.isHidden);
        }

        public void setTitle(String title) {
            setProperty(ButtonProperties.title, title);
        }


        /**
         * The updater carries its own new transaction; its edits reach the button only when its
         * apply is called.
         */
        public Updater2 toUpdater() {
            return new Updater2(getPropertyBag());
        }


        /**
         * Offers only enabled, hidden, tap and title, so other keys of an existing button are
         * changed through setProperty or a transaction of their own.
         */
        public static class Updater2 {
            private final Transaction2 transaction;

            Updater2(Transaction2 transaction) {
                this.transaction = transaction;
            }

            public void apply() {
                transaction.apply();
            }

            public Updater2 enabled(Boolean isEnabled) {
                transaction.put(ButtonProperties.isEnabled, isEnabled);
                return this;
            }

            public Updater2 hidden(Boolean isHidden) {
                transaction.put(ButtonProperties.isHidden, isHidden);
                return this;
            }

            /**
             * Alias that writes the same tap key as tap.
             */
            public Updater2 action(Action tap) {
                return tap(tap);
            }

            public Updater2 tap(Action tap) {
                transaction.put(ButtonProperties.tap, tap);
                return this;
            }

            public Updater2 title(String title) {
                transaction.put(ButtonProperties.title, title);
                return this;
            }

        }

    }
