/*
 * Stores a screen header's texts, sponsor logo, back button and hidden flag in a CallbackViewModel
 * keyed by HeaderFields, and serves each getter by casting the value under its key. Builder
 * creates the model, opens one transaction, collects values through with-methods, then build()
 * lets configure add a default for isHidden before applying. Property-change callbacks pass
 * through a ScratchObservableBridge on the state's observable, and equality, hashing and retain,
 * release and cancel delegate to the state.
 */
package app.challenges;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import annotations.BooleanValueReader;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class HeaderModel implements Header2 {
    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Relies on state being declared first; getObservable() reads it while this initializer runs.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getObservable());

    HeaderModel() {
    }

    public static HeaderModel.Builder builder() {
        return new HeaderModel.Builder();
    }

    public Object getValue(FieldKey key) {
        return state.get(key);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    public synchronized Transaction2 getValues() {
        return state.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.addOnPropertyChangedCallback(callback);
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
    public TextModel getSponsorSubtitle() {
        return (TextModel) getValue(HeaderFields.sponsorSubtitle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderModel)) {
            return false;
        }
        HeaderModel other = (HeaderModel) obj;
        // Two headers are equal when their states are, and hashCode uses the same state so the
        // pair stays consistent.
        return state.equals(other.state);
    }

    @Override
    public ButtonViewModel getBackButton() {
        return (ButtonViewModel) getValue(HeaderFields.backButton);
    }

    @Override
    public TextModel getSubtitle() {
        return (TextModel) getValue(HeaderFields.subtitle);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getValue(HeaderFields.title);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    /**
     * Called by build() on the pending transaction before apply; it checks values rather than the
     * model, so an isHidden already put into this transaction is kept and only a missing entry is
     * filled.
     */
    public void configure(Transaction2 values) {
        // isHidden defaults to false when it was not set
        if (values.get(HeaderFields.isHidden) == null) {
            // The Boolean comes from BooleanValueReader.readBoolean reading Boolean.class from a
            // map with the single entry "value" mapped to Boolean.FALSE, and is stored under
            // isHidden.
            values.put(HeaderFields.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", Boolean.valueOf(false)).build()));
        }
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public TextModel getSponsorTitle() {
        return (TextModel) getValue(HeaderFields.sponsorTitle);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        // Builder has no with-method for isHidden, so for headers it builds the stored value is
        // the one configure put.
        return (Boolean) getValue(HeaderFields.isHidden);
    }

    @Override
    public ImageSource getSponsorLogo() {
        return (ImageSource) getValue(HeaderFields.sponsorLogo);
    }

    /**
     * header must stay declared before values, whose initializer opens a transaction on it.
     */
    public static class Builder {
        private final HeaderModel header = new HeaderModel();
        private final Transaction2 values = header.getValues();

        Builder() {
        }

        public Builder withBackButton(ButtonViewModel value) {
            values.put(HeaderFields.backButton, value);
            return this;
        }

        public HeaderModel build() {
            // configure must precede apply so the isHidden default is among the applied values;
            // the builder's own instance is returned, so repeated build() calls return the same
            // model.
            header.configure(values);
            values.apply();
            return header;
        }

        public Builder withSponsorLogo(ImageSource value) {
            values.put(HeaderFields.sponsorLogo, value);
            return this;
        }

        public Builder withSponsorSubtitle(TextModel value) {
            values.put(HeaderFields.sponsorSubtitle, value);
            return this;
        }

        public Builder withSponsorTitle(TextModel value) {
            values.put(HeaderFields.sponsorTitle, value);
            return this;
        }

        public Builder withSubtitle(TextModel value) {
            values.put(HeaderFields.subtitle, value);
            return this;
        }

        public Builder withTitle(TextModel value) {
            values.put(HeaderFields.title, value);
            return this;
        }
    }
}
