/*
 * Stores one content item's properties in a CallbackViewModel keyed by ContentItemFields, with
 * typed getters that cast stored values and a ScratchObservableBridge relaying Android
 * data-binding callbacks. Unlike ArticleModel, this class has no per-field setters, so values
 * arrive through transactions from createValues. Builder uses one such transaction to collect the
 * type and payload puts, fill isHidden with false when it is null, and apply everything in
 * build(). Equality and hash code depend only on the state.
 */
package app.article;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;
import app.media.card.ImageCard;
import app.media.card.VideoCard;
import util.MapBuilder;
import app.video.VideoPage;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public class ContentItemModel implements ContentItem {

    private final CallbackViewModel state = new CallbackViewModel();
    private ScratchObservableBridge callbacks;

    /**
     * Package-private; the field initializer has already created state, so getObservable is usable
     * when the bridge is built.
     */
    ContentItemModel() {
        this.callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Raw lookup; each getter casts the result to its declared type, and a mismatched class throws
     * ClassCastException there.
     */
    public Object getProperty(FieldKey fieldKey) {
        return state.get(fieldKey);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    /**
     * Synchronized on the item, as cancel is, so the two never overlap.
     */
    public synchronized Transaction2 createValues() {
        return this.state.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public HtmlBlock getHtmlBlock() {
        return (HtmlBlock) getProperty(ContentItemFields.htmlBlock);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentItemModel)) {
            return false;
        }
        ContentItemModel another = (ContentItemModel) obj;

        // Compares state only, so two items with the same stored values are equal regardless of
        // their callbacks bridge.
        return this.state.equals(another.state);
    }

    @Override
    public ImageCard getImageBlock() {
        return (ImageCard) getProperty(ContentItemFields.imageBlock);
    }

    @Override
    public ContentType getType() {
        return (ContentType) getProperty(ContentItemFields.type);
    }

    @Override
    public VideoPage getVideo() {
        return (VideoPage) getProperty(ContentItemFields.video);
    }

    @Override
    public VideoCard getYoutubeBlock() {
        return (VideoCard) getProperty(ContentItemFields.youtubeBlock);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    // isHidden defaults to false when no value was given
    public void applyDefaults(Transaction2 values) {
        // Builder offers no setIsHidden, so an item built through it gets false here unless the
        // transaction already holds a value.
        if (values.get(ContentItemFields.isHidden) == null) {
            // The default is written as a one-entry map under "value", and BooleanValueReader
            // turns it into the Boolean stored in the transaction.
            Map<String, Object> input = MapBuilder.create()
                    .put("value", Boolean.FALSE)
                    .build();
            values.put(ContentItemFields.isHidden, new BooleanValueReader().readBoolean(Boolean.class, input));
        }
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(ContentItemFields.isHidden);
    }

    /**
     * Pairs one new ContentItemModel with one transaction on it; setters chain by returning this.
     */
    public static class Builder {
        private final ContentItemModel item = new ContentItemModel();
        private final Transaction2 values;

        Builder() {
            values = item.createValues();
        }

        public ContentItemModel build() {
            // Defaults go into the transaction before apply, so the isHidden fill-in is committed
            // together with the builder's puts.
            item.applyDefaults(values);
            values.apply();
            return item;
        }

        public Builder setHtmlBlock(HtmlBlock arg) {
            values.put(ContentItemFields.htmlBlock, arg);
            return this;
        }

        public Builder setImageBlock(ImageCard arg) {
            values.put(ContentItemFields.imageBlock, arg);
            return this;
        }

        public Builder setType(ContentType arg) {
            values.put(ContentItemFields.type, arg);
            return this;
        }

        public Builder setVideo(VideoPage arg) {
            values.put(ContentItemFields.video, arg);
            return this;
        }

        public Builder setYoutubeBlock(VideoCard arg) {
            values.put(ContentItemFields.youtubeBlock, arg);
            return this;
        }
    }
}
