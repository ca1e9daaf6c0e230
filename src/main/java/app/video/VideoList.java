/*
 * Observable video section model that stores a list of videos, a playback config and a hidden flag
 * in a CallbackViewModel under VideoListProperties keys. It is created through builder(). The
 * Builder makes the instance, begins a transaction on its state and stages values with its
 * methods, and build() fills in defaults and then applies the transaction. After that, the public
 * setters write single values straight to state, and the getters read them back with a cast.
 * Data-binding callbacks, lifecycle calls and equality all defer to the same state.
 */
package app.video;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import annotations.BooleanValueReader;

import app.content.VideoSectionData;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

import java.util.List;

public class VideoList implements VideoListModel {

    public static class Builder {
        private final Transaction2 transaction;
        private final VideoList videoList;

        /**
         * The transaction is begun in the constructor, so each Builder stages values for exactly
         * one new VideoList.
         */
        Builder() {
            videoList = new VideoList();
            transaction = videoList.createPropertyMap();
        }

        public VideoList build() {
            // Defaults go into the transaction first, so they are committed together with the
            // staged values.
            videoList.applyDefaults(transaction);
            transaction.apply();
            return videoList;
        }

        public Builder hidden(Boolean value) {
            transaction.put(
                VideoListProperties.isHidden,
                value
            );
            return this;
        }

        public Builder videoPlaybackConfig(VideoSectionData value) {
            transaction.put(
                VideoListProperties.videoPlaybackConfig,
                value
            );
            return this;
        }

        public Builder videos(List value) {
            transaction.put(
                VideoListProperties.videos,
                value
            );
            return this;
        }
    }

    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Declared after state because its initializer reads state through createObservable.
     */
    private ScratchObservableBridge observable = new ScratchObservableBridge(this, createObservable());

    VideoList() {}

    public SCRATCHObservable createObservable() {
        return state.observable();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    public void setHidden(Boolean value) {
        setValue(
            VideoListProperties.isHidden,
            value
        );
    }

    @Override
    public List getVideos() {
        return (List) getValue(VideoListProperties.videos);
    }

    @Override
    public VideoSectionData getVideoPlaybackConfig() {
        return (VideoSectionData) getValue(VideoListProperties.videoPlaybackConfig);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality and hashCode rest on state alone.
        if (!(o instanceof VideoList)) return false;
        VideoList that = (VideoList) o;
        return this.state.equals(that.state);
    }

    public void setVideoPlaybackConfig(VideoSectionData value) {
        setValue(
            VideoListProperties.videoPlaybackConfig,
            value
        );
    }

    public void setVideos(List value) {
        setValue(
            VideoListProperties.videos,
            value
        );
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    // isHidden falls back to false when it was not set
    public void applyDefaults(Transaction2 data) {
        // This checks the transaction, not the committed state, so an explicit hidden(null) is
        // also replaced.
        if (data.get(VideoListProperties.isHidden) == null) {
            data.put(
                VideoListProperties.isHidden,
                new BooleanValueReader().readBoolean(
                        Boolean.class,
                    MapBuilder.builder()
                            .put("value", false)
                            .build()
                )
            );
        }
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observable.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(VideoListProperties.isHidden);
    }

    public void setValue(FieldKey key, Object value) {
        state.set(key, value);
    }

    /**
     * Synchronized on this, like cancel.
     */
    public synchronized Transaction2 createPropertyMap() {
        return state.beginTransaction();
    }

    public Object getValue(FieldKey key) {
        return state.get(key);
    }
}
