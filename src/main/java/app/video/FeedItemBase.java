/*
 * Observable feed entry backed by a CallbackViewModel, with the ad, video and type values held in
 * state under FeedItemProperties keys. Unlike the team base, the setters write straight through
 * setField to state.set with no transaction, and the getters read through getValue and cast.
 * Data-binding callbacks go through a ScratchObservableBridge built over state.observable().
 * retain, release, cancel, equals and hashCode all defer to state.
 */
package app.video;

import ads.AdsHolder;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public abstract class FeedItemBase implements FeedItem {

    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Declared after state because its initializer reads state through createObservable.
     */
    private ScratchObservableBridge observable = new ScratchObservableBridge(this, createObservable());

    FeedItemBase() {}

    public void setAd(AdsHolder ad) {
        setField(
            FeedItemProperties.ad,
            ad
        );
    }

    public void setType(FeedItemType type) {
        setField(
            FeedItemProperties.type,
            type
        );
    }

    @Override
    public final void retain() {
        state.retain();
    }

    public void setVideo(VideoPage video) {
        setField(
            FeedItemProperties.video,
            video
        );
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observable.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return state.observe(key);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    /**
     * Two items are equal when their states are equal, so equal-state items of different
     * subclasses compare equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedItemBase)) return false;
        FeedItemBase that = (FeedItemBase) o;
        return this.state.equals(that.state);
    }

    public void setField(FieldKey key, Object value) {
        state.set(key, value);
    }

    @Override
    public AdsHolder getAd() {
        return (AdsHolder) getValue(FeedItemProperties.ad);
    }

    @Override
    public FeedItemType getType() {
        return (FeedItemType) getValue(FeedItemProperties.type);
    }

    @Override
    public VideoPage getVideo() {
        return (VideoPage) getValue(FeedItemProperties.video);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    public Object getValue(FieldKey key) {
        return state.get(key);
    }

    @Override
    public final void release() {
        state.release();
    }

    public SCRATCHObservable createObservable() {
        return state.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observable.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }
}
