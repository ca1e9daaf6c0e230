/*
 * Base for video cards whose displayed values live in a keyed property store rather than in
 * fields. Each getter reads one VideoCardProperties key from the store and casts it. Values are
 * written either one at a time through setProperty, or in a batch through a Builder that wraps a
 * transaction from getPropertyBag and finishes with apply. Data-binding change callbacks are
 * routed through a bridge onto the store's observable. Equality, hashing, retain, release and
 * cancel all delegate to the store.
 */
package app.videocard;

import androidx.databinding.Observable;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public abstract class BaseVideoCard implements VideoCard {

    /**
     * Must stay declared before propertyChangeRegistry. Field initializers run in declaration
     * order, and the bridge's initializer calls getObservable, which reads this field; swapped, it
     * would see null.
     */
    private final CallbackViewModel properties = new CallbackViewModel();
    private ScratchObservableBridge propertyChangeRegistry = new ScratchObservableBridge(this, getObservable());

    BaseVideoCard() {
    }

    public SCRATCHObservable getObservable() {
        return properties.observable();
    }

    /**
     * Writes straight to the store, outside any Builder transaction.
     */
    public void setAdTagUrl(String value) {
        setProperty(VideoCardProperties.adTagUrl, value);
    }

    /**
     * Each call starts a new transaction. It is synchronized on this card, as cancel is.
     */
    public synchronized Transaction2 getPropertyBag() {
        return properties.beginTransaction();
    }

    @Override
    public final void retain() {
        properties.retain();
    }

    public Builder newBuilder() {
        // The returned Builder wraps a fresh transaction. Its setters put into that transaction,
        // and its apply calls the transaction's apply.
        return new Builder(getPropertyBag());
    }

    @Override
    public String getDateTimeDuration() {
        // Returns the text of the dateTimeDuration property, or null when that property reads as
        // null.
        TextModel text = getSubtitle2();
        return text == null ? null : text.getText();
    }

    @Override
    public TextModel getSubtitle2() {
        // getSubtitle2 reads the dateTimeDuration key, not the subtitle key.
        return (TextModel) getProperty(VideoCardProperties.dateTimeDuration);
    }

    @Override
    public ImageSource getPlaceholderImage() {
        return (ImageSource) getProperty(VideoCardProperties.placeholderImage);
    }

    @Override
    public TextModel getDescription() {
        // getDescription reads the channelName key.
        return (TextModel) getProperty(VideoCardProperties.channelName);
    }

    @Override
    public ImageSource getChannelLogo() {
        return (ImageSource) getProperty(VideoCardProperties.channelLogo);
    }

    @Override
    public ImageSource getThumbnailImage() {
        return (ImageSource) getProperty(VideoCardProperties.thumbnailImage);
    }

    public ImageSource getPlayImage() {
        return (ImageSource) getProperty(VideoCardProperties.playImage);
    }

    @Override
    public Action getTapAction() {
        return (Action) getProperty(VideoCardProperties.tapAction);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Callbacks go to the bridge, which was built over the store's observable at construction.
        this.propertyChangeRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return properties.observe(key);
    }

    @Override
    public synchronized void cancel() {
        properties.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        // Uses instanceof rather than class equality, so two different subclasses with equal
        // stores compare equal.
        if(!(obj instanceof BaseVideoCard)) {
            return false;
        }
        BaseVideoCard rhs = (BaseVideoCard) obj;
        return properties.equals(rhs.properties);
    }

    @Override
    public String getAdTagUrl() {
        return (String) getProperty(VideoCardProperties.adTagUrl);
    }

    @Override
    public TextModel getSubtitle() {
        return (TextModel) getProperty(VideoCardProperties.subtitle);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(VideoCardProperties.title);
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }

    @Override
    public final void release() {
        properties.release();
    }

    /**
     * The typed getters cast this result, so they assume the value stored under each key matches
     * that key's declared type. A value of another type throws ClassCastException on read.
     */
    public Object getProperty(FieldKey key) {
        return properties.get(key);
    }

    @Override
    public ImageSource getClockTimeImage() {
        return (ImageSource) getProperty(VideoCardProperties.clockTimeImage);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyChangeRegistry.removeOnPropertyChangedCallback(callback);
    }

    public String getVideoUrl() {
        return (String) getProperty(VideoCardProperties.videoUrl);
    }

    public void setProperty(FieldKey key, Object value) {
        properties.set(key, value);
    }

    /**
     * Fluent writer over one transaction; every setter returns this, so calls chain and end with
     * apply.
     */
    public static class Builder {

        private final Transaction2 transaction;
        Builder(Transaction2 transaction) {
            this.transaction = transaction;
        }

        public void apply() {
            transaction.apply();
        }

        public Builder setChannelLogo(ImageSource value) {
            this.transaction.put(VideoCardProperties.channelLogo, value);
            return this;
        }

        /**
         * setChannelName writes the key that getDescription reads.
         */
        public Builder setChannelName(TextModel value) {
            this.transaction.put(VideoCardProperties.channelName, value);
            return this;
        }

        public Builder setClockTimeImage(ImageSource value) {
            this.transaction.put(VideoCardProperties.clockTimeImage, value);
            return this;
        }

        public Builder setDateTimeDuration(TextModel value) {
            this.transaction.put(VideoCardProperties.dateTimeDuration, value);
            return this;
        }

        public Builder setPlaceholderImage(ImageSource value) {
            this.transaction.put(VideoCardProperties.placeholderImage, value);
            return this;
        }

        public Builder setPlayImage(ImageSource value) {
            this.transaction.put(VideoCardProperties.playImage, value);
            return this;
        }

        public Builder setSubtitle(TextModel value) {
            this.transaction.put(VideoCardProperties.subtitle, value);
            return this;
        }

        public Builder setTapAction(Action value) {
            this.transaction.put(VideoCardProperties.tapAction, value);
            return this;
        }

        public Builder setThumbnailImage(ImageSource value) {
            this.transaction.put(VideoCardProperties.thumbnailImage, value);
            return this;
        }

        public Builder setTitle(TextModel value) {
            this.transaction.put(VideoCardProperties.title, value);
            return this;
        }

        public Builder setVideoUrl(String value) {
            this.transaction.put(VideoCardProperties.videoUrl, value);
            return this;
        }
    }

}
