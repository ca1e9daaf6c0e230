/*
 * Holds a feed card's display values (title, subtitle, clock row, image, play icon, tap action) in
 * a CallbackViewModel keyed by CardPropertyFields, and each typed setter and getter is a thin cast
 * around setProperty and getProperty. Change listeners registered through data-binding Observable
 * callbacks go to a ScratchObservableBridge built over the same store's observable, and
 * observe(field) exposes one key as a SCRATCHObservable. retain, release and cancel pass straight
 * to the store, and equality and hashing depend only on the stored values.
 */
package app.dossier.feed;

import androidx.databinding.Observable;

import app.button.HeaderItem;
import app.button.ImageSource;

import app.model.state.TextModel;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import action.Action;

import scratch.binding.ScratchObservableBridge;

public abstract class AbstractFeedCard implements FeedCardView {
    /**
     * Must stay above callbacks: field initializers run in text order, and the callbacks
     * initializer reads this field through createObservable(), which would find null if the two
     * were swapped.
     */
    private final CallbackViewModel properties = new CallbackViewModel();

    /**
     * createObservable() is public and can be overridden, and an override runs here, during
     * construction, before any subclass field is initialized.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, createObservable());

    AbstractFeedCard() {
    }

    public void setClockTime(HeaderItem clockTime) {
        setProperty(CardPropertyFields.clockTime, clockTime);
    }

    public void setImage(ImageSource image) {
        setProperty(CardPropertyFields.image, image);
    }

    @Override
    public final void retain() {
        this.properties.retain();
    }

    public void setPlayIcon(ImageSource playIcon) {
        setProperty(CardPropertyFields.playIcon, playIcon);
    }

    @Override
    public ImageSource getPlayIcon() {
        // Each getter casts whatever is stored under its key, so a value of another type stored
        // through setProperty fails with ClassCastException on read.
        return (ImageSource) getProperty(CardPropertyFields.playIcon);
    }

    @Override
    public Action getTapAction() {
        return (Action) getProperty(CardPropertyFields.tapAction);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey field) {
        return this.properties.observe(field);
    }

    @Override
    public synchronized void cancel() {
        this.properties.cancel();
    }

    @Override
    public TextModel getSubTitle() {
        return (TextModel) getProperty(CardPropertyFields.subTitle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbstractFeedCard)) {
            return false;
        }
        AbstractFeedCard other = (AbstractFeedCard) obj;
        // Two cards are equal when their property stores are equal, whatever their concrete
        // subclass; hashCode uses the same store, so the pair stays consistent.
        return this.properties.equals(other.properties);
    }

    public void setSubTitle(TextModel subTitle) {
        setProperty(CardPropertyFields.subTitle, subTitle);
    }

    public void setTapAction(Action tapAction) {
        setProperty(CardPropertyFields.tapAction, tapAction);
    }

    @Override
    public ImageSource getImage() {
        return (ImageSource) getProperty(CardPropertyFields.image);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(CardPropertyFields.title);
    }

    @Override
    public int hashCode() {
        return this.properties.hashCode();
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.properties.get(fieldKey);
    }

    @Override
    public final void release() {
        this.properties.release();
    }

    public SCRATCHObservable createObservable() {
        return this.properties.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void setTitle(TextModel title) {
        setProperty(CardPropertyFields.title, title);
    }

    public void setProperty(FieldKey fieldKey, Object obj) {
        this.properties.set(fieldKey, obj);
    }

    @Override
    public HeaderItem getClockTime() {
        return (HeaderItem) getProperty(CardPropertyFields.clockTime);
    }
}
