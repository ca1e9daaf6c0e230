/*
 * Holds a choice dialog's selected choice, accept and cancel buttons and hidden flag in a
 * CallbackViewModel keyed by ChoiceDialogProperties. A builder stages values in a Transaction2,
 * fills in the hidden default through applyDefaults, and commits everything with one apply().
 * After that, setSelectedChoice or setValue write straight to the delegate without a transaction.
 * Getters cast stored values, binding callbacks run through a ScratchObservableBridge, and
 * lifecycle calls, equality and hashing defer to the delegate.
 */
package app.button2;

import androidx.databinding.Observable;

import app.button.ButtonState;
import app.indicator.ButtonViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public class ChoiceDialogModel implements ChoiceDialog {



    /**
     * Holds the property values of this model.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();

    ChoiceDialogModel() {
        // Package-private so instances come from builder(); the delegate is already initialised,
        // so the bridge can wrap its observable.
        observers = new ScratchObservableBridge(this, getObservable());
    }

    public static ChoiceDialogModelBuilder builder() {
        return new ChoiceDialogModelBuilder();
    }

    public Object getProperty(FieldKey key) {
        return delegate.get(key);
    }

    public SCRATCHObservable getObservable() {
        return delegate.observable();
    }

    @Override
    public final void retain() {
        delegate.retain();
    }

    public void setSelectedChoice(Choice selectedChoice) {
        // Writes directly to the delegate, outside any transaction and without applyDefaults.
        setValue(ChoiceDialogProperties.selectedChoice, selectedChoice);
    }

    @Override
    public Choice getSelectedChoice() {
        return (Choice) getProperty(ChoiceDialogProperties.selectedChoice);
    }

    private ScratchObservableBridge observers;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.addOnPropertyChangedCallback(callback);
    }

    /**
     * Creates an observable object for the specified property.
     */
    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality is decided by the delegates alone, matching hashCode.
        if (!(o instanceof ChoiceDialogModel)) return false;

        ChoiceDialogModel other = (ChoiceDialogModel) o;

        return delegate.equals(other.delegate);
    }

    public void setValue(FieldKey field, Object value) {
        this.delegate.set(field, value);
    }

    public synchronized Transaction2 getEditor() {
        // Opens a new transaction on each call; the builder keeps the one it obtained when it was
        // constructed.
        return this.delegate.beginTransaction();
    }

    @Override
    public ButtonViewModel getCancelButton() {
        return (ButtonViewModel) getProperty(ChoiceDialogProperties.cancelButton);
    }

    @Override
    public ButtonState getAcceptButton() {
        return (ButtonState) getProperty(ChoiceDialogProperties.acceptButton);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * Applies any defaults to a given transaction object.
     * isHidden defaults to false when it was not set.
     *
     * @param editor the transaction to apply defaults to
     */
    public void applyDefaults(Transaction2 editor) {
        // Reads the staged value in the transaction. A builder that called withHidden(true) has a
        // non-null true staged, which is kept. A builder that never called withHidden, or called
        // withHidden(null), finds null here and gets false.
        if (editor.get(ChoiceDialogProperties.isHidden) == null) {
            // The false is produced by BooleanValueReader reading a Boolean from a one-entry map
            // whose "value" entry is false.
            editor.put(ChoiceDialogProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create()
                    .put("value", false)
                    .build()
            ));
        }
    }

    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        // Right after build() this is never null, because applyDefaults fills it; only a later
        // setValue on isHidden can change that.
        return (Boolean) getProperty(ChoiceDialogProperties.isHidden);
    }

    /**
     * Builder class for ChoiceDialogModel.
     */
    public static class ChoiceDialogModelBuilder {

        private final ChoiceDialogModel model = new ChoiceDialogModel();
        /**
         * Field initializers run in textual order, so model must be declared above for this call
         * to reach it.
         */
        private final Transaction2 editor = model.getEditor();

        ChoiceDialogModelBuilder() {
            // intentionally empty
        }

        public ChoiceDialogModelBuilder withAcceptButton(ButtonState acceptButton) {
            editor.put(ChoiceDialogProperties.acceptButton, acceptButton);
            return this;
        }

        /**
         * Builds the final model.
         *
         * @return The model
         */
        public ChoiceDialogModel build() {
            // First, apply any defaults
            model.applyDefaults(editor);

            // Then, apply the transaction.
            editor.apply();

            // applyDefaults runs before apply() because it inspects the staged values and adds its
            // default into the same commit.
            return model;
        }

        public ChoiceDialogModelBuilder withCancelButton(ButtonViewModel cancelButton) {
            editor.put(ChoiceDialogProperties.cancelButton, cancelButton);
            return this;
        }

        public ChoiceDialogModelBuilder withHidden(Boolean isHidden) {
            // Passing null leaves the slot empty, so build() fills in false.
            editor.put(ChoiceDialogProperties.isHidden, isHidden);
            return this;
        }

        public ChoiceDialogModelBuilder withSelectedChoice(Choice selectedChoice) {
            editor.put(ChoiceDialogProperties.selectedChoice, selectedChoice);
            return this;
        }
    }
}
