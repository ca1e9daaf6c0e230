/*
 * Backs a video page's fields with one CallbackViewModel keyed by FeedVideoProperties field keys.
 * Each setter stores through setProperty, and each getter reads through getProperty and casts the
 * value. A ScratchObservableBridge built over the model's observable serves data-binding
 * callbacks. observe, retain, release and cancel go straight to the model. Equality and hashing
 * also come from the model, so two pages with equal state compare equal.
 */
package app.video;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import scratch.binding.ScratchObservableBridge;

public abstract class ObservableVideoPage implements VideoPage {
    /**
     * Must stay declared before propertyChangeRegistry. Field initializers run in order, and the
     * bridge's initializer calls createObservable, which reads this field; swapping the two would
     * hit null.
     */
    private final CallbackViewModel observableState = new CallbackViewModel();
    /**
     * Built during construction by calling createObservable. A subclass override of
     * createObservable would run before that subclass's own fields are set.
     */
    private ScratchObservableBridge propertyChangeRegistry = new ScratchObservableBridge(this, createObservable());

    /**
     * Package-private, so only classes in this package can extend it.
     */
    ObservableVideoPage() {}

    public void setAdTagUrl(String adTagUrl) {
        setProperty(FeedVideoProperties.adTagUrl, adTagUrl);
    }

    public void setChannelLogo(ImageSource imageSource) {
        setProperty(FeedVideoProperties.channelLogo, imageSource);
    }

    public void setThumbnailImage(ImageSource imageSource) {
        setProperty(FeedVideoProperties.thumbnailImage, imageSource);
    }

    @Override
    public final void retain() {
        observableState.retain();
    }

    public void setTitle(TextModel textModel) {
        setProperty(FeedVideoProperties.title, textModel);
    }

    public void setChannelName(TextModel textModel) {
        setProperty(FeedVideoProperties.channelName, textModel);
    }

    public void setVideoUrl(String videoUrl) {
        setProperty(FeedVideoProperties.videoUrl, videoUrl);
    }

    @Override
    public TextModel getSubtitle2() {
        return (TextModel) getProperty(FeedVideoProperties.dateTimeDuration);
    }

    @Override
    public ImageSource getPlaceholderImage() {
        return (ImageSource) getProperty(FeedVideoProperties.placeholderImage);
    }

    @Override
    public TextModel getDescription() {
        return (TextModel) getProperty(FeedVideoProperties.channelName);
    }

    @Override
    public ImageSource getThumbnailImage() {
        return (ImageSource) getProperty(FeedVideoProperties.playImage);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.propertyChangeRegistry.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return observableState.observe(fieldKey);
    }

    /**
     * cancel locks on the page, unlike retain and release, which delegate without locking.
     */
    @Override
    public synchronized void cancel() {
        this.observableState.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any subclass instance qualifies, so pages of different subclasses with equal models are
        // equal.
        if (!(obj instanceof ObservableVideoPage)) {
            return false;
        }
        return this.observableState.equals(((ObservableVideoPage) obj).observableState);
    }

    public void setDateTimeDuration(TextModel textModel) {
        setProperty(FeedVideoProperties.dateTimeDuration, textModel);
    }

    public void setPlaceholderImage(ImageSource imageSource) {
        setProperty(FeedVideoProperties.placeholderImage, imageSource);
    }

    @Override
    public String getAdTagUrl() {
        return (String) getProperty(FeedVideoProperties.adTagUrl);
    }

    @Override
    public List getTags() {
        return (List) getProperty(FeedVideoProperties.tags);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(FeedVideoProperties.title);
    }

    @Override
    public int hashCode() {
        return this.observableState.hashCode();
    }

    /**
     * Returns whatever the model holds for the key. The typed getters cast this value, so a value
     * of the wrong type stored through setProperty fails there with ClassCastException.
     */
    public Object getProperty(FieldKey fieldKey) {
        return this.observableState.get(fieldKey);
    }

    @Override
    public final void release() {
        this.observableState.release();
    }

    /**
     * Accepts any object; nothing ties the value to the key's declared type.
     */
    public void setProperty(FieldKey fieldKey, Object obj) {
        this.observableState.set(fieldKey, obj);
    }

    public SCRATCHObservable createObservable() {
        return this.observableState.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.propertyChangeRegistry.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public String getDateTimeDuration() {
        return (String) getProperty(FeedVideoProperties.videoUrl);
    }

    public void setPlayImage(ImageSource imageSource) {
        setProperty(FeedVideoProperties.playImage, imageSource);
    }

    public void setTags(List list) {
        setProperty(FeedVideoProperties.tags, list);
    }

    @Override
    public ImageSource getChannelLogo() {
        return (ImageSource) getProperty(FeedVideoProperties.channelLogo);
    }
}
