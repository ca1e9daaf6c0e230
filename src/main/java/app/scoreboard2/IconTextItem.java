/*
 * Icon-plus-text view model that stores both values in a CallbackViewModel under the
 * IconTextFields keys. IconTextItemBuilder opens a transaction on a new item, setIcon and setText
 * stage values, and build runs applyDefaults and then applies. Binding callbacks go through a
 * ScratchObservableBridge tied to the view model's observable, and equality, hashing and lifecycle
 * calls delegate to that view model.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import scratch.binding.ScratchObservableBridge;

public class IconTextItem implements IconTextSource {
    /**
     * Must stay declared above observers, because field initializers run in text order and the
     * bridge's initializer reads this field through getObservable.
     */
    private final CallbackViewModel viewModel = new CallbackViewModel();
    private ScratchObservableBridge observers = new ScratchObservableBridge(this, getObservable());

    IconTextItem() {
    }

    public static IconTextItemBuilder newBuilder() {
        return new IconTextItemBuilder();
    }

    public Object getValue(FieldKey fieldKey) { return viewModel.get(fieldKey); }

    @Override
    public ImageSource getIcon() {
        return (ImageSource)getValue(IconTextFields.icon);
    }

    @Override
    public TextModel getText() {
        return (TextModel)getValue(IconTextFields.text);
    }

    public SCRATCHObservable getObservable() { return viewModel.observable(); }

    @Override
    public final void retain() {
        viewModel.retain();
    }

    public synchronized Transaction2 createValues() { return viewModel.beginTransaction(); }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observers.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return viewModel.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() { viewModel.cancel(); }

    /**
     * Equal only to another IconTextItem whose view model is equal, which matches hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IconTextItem)) {
            return false;
        }
        IconTextItem peer = (IconTextItem)other;
        return viewModel.equals(peer.viewModel);
    }

    @Override
    public int hashCode() {
        return viewModel.hashCode();
    }

    /**
     * Stages nothing, so an icon or text never set through the builder gets no default value.
     */
    public void applyDefaults(Transaction2 values) {
    }

    @Override
    public final void release() {
        viewModel.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observers.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public static class IconTextItemBuilder {
        private final IconTextItem target = new IconTextItem();
        private final Transaction2 values = target.createValues();

        IconTextItemBuilder() {
        }

        /**
         * Defaults go into the pending transaction before apply, so they commit with the builder's
         * values.
         */
        public IconTextItem build() {
            target.applyDefaults(values);
            values.apply();
            return target;
        }

        public IconTextItemBuilder setIcon(ImageSource icon) {
            values.put(IconTextFields.icon, icon);
            return this;
        }

        public IconTextItemBuilder setText(TextModel text) {
            values.put(IconTextFields.text, text);
            return this;
        }
    }
}
