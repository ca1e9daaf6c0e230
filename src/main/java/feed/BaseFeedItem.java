/*
 * Base for feed items whose properties live in a CallbackViewModel. Reads go through getValue with
 * a field key and a cast; writes go through a Builder over a transaction that takes effect on
 * apply. Data binding callbacks are forwarded to a bridge over the model's observable, and
 * equality and hashing follow the model.
 */
package feed;

import androidx.databinding.Observable;

import scratch.binding.ScratchObservableBridge;

import app.button.ImageSource;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.model.state.TextModel;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public abstract class BaseFeedItem implements FeedItem {
    /**
     * Declared before bindings so it exists when the bridge's initializer calls getObservable.
     */
    private final CallbackViewModel properties = new CallbackViewModel();
    /**
     * Built from the observable of the properties model, so binding callbacks fire for changes
     * made through any transaction.
     */
    private ScratchObservableBridge bindings = new ScratchObservableBridge(this, getObservable());

    BaseFeedItem() {
    }

    public SCRATCHObservable<?> getObservable() {
        return properties.observable();
    }

    public Builder newBuilder() {
        // Each builder wraps a fresh transaction, so its puts stay grouped until apply is called.
        return new Builder(getEditor());
    }

    @Override
    public final void retain() {
        properties.retain();
    }

    public synchronized Transaction2 getEditor() {
        return properties.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        bindings.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return properties.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        properties.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseFeedItem)) {
            return false;
        }
        BaseFeedItem baseFeedItem = (BaseFeedItem) obj;
        // Two items are equal when their property models are equal, whatever their subclass, and
        // hashCode uses the same model to stay consistent.
        return properties.equals(baseFeedItem.properties);
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }

    @Override
    public TextModel getInfo() {
        // The stored value is cast, so a value of another type under this key throws
        // ClassCastException.
        return (TextModel) getValue(SponsorFeedItemProperties.info);
    }

    @Override
    public final void release() {
        properties.release();
    }

    public Object getValue(FieldKey fieldKey) {
        return properties.get(fieldKey);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        bindings.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(SponsorFeedItemProperties.isHidden);
    }

    @Override
    public ImageSource getSponsorLogo() {
        return (ImageSource) getValue(SponsorFeedItemProperties.sponsorLogo);
    }

    public static class Builder {
        private final Transaction2 values;

        Builder(Transaction2 transaction) {
            this.values = transaction;
        }

        public void apply() {
            values.apply();
        }

        public Builder setInfo(TextModel textModel) {
            values.put(SponsorFeedItemProperties.info, textModel);
            return this;
        }

        public Builder setSponsorLogo(ImageSource imageSource) {
            values.put(SponsorFeedItemProperties.sponsorLogo, imageSource);
            return this;
        }
    }
}
