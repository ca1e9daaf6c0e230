/*
 * Article tile whose fields live in a CallbackViewModel keyed by ArticleProperties, with no public
 * setters. Instances come from newBuilder(): the Builder creates the item, opens a transaction on
 * it and records each field. Its build() then runs applyDefaults, applies the transaction and
 * returns that same item. Getters cast the stored values, and a ScratchObservableBridge over the
 * store's observable carries data-binding callbacks.
 */
package app.list;

import androidx.databinding.Observable;

import action.Action;
import scratch.binding.ScratchObservableBridge;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import app.model.state.TextModel;
import app.button.HeaderItem;
import app.button.ImageSource;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public class ArticleItemImpl implements ArticleItem {

    private ScratchObservableBridge callbacks;

    public static Builder newBuilder() {
        return new Builder();
    }

    private final CallbackViewModel properties = new CallbackViewModel();

    /**
     * Package-private, so outside code obtains an item only through newBuilder().
     */
    ArticleItemImpl() {
        callbacks = new ScratchObservableBridge(this, getObservable());
    }

    /**
     * Adds nothing to the transaction, so any field the builder did not set stays unset after
     * build().
     */
    public void applyDefaults(Transaction2 transaction) {
    }

    public Object getProperty(FieldKey key) {
        return this.properties.get(key);
    }

    public SCRATCHObservable getObservable()
    {
        return properties.observable();
    }

    public final void retain() {
        this.properties.retain();
    }

    /**
     * Synchronized on the item, like cancel(); the Builder calls this once in its constructor.
     */
    public synchronized Transaction2 newValues() {
        return this.properties.beginTransaction();
    }

    public ImageSource getArticleImage() {
        return (ImageSource) getProperty(ArticleProperties.articleImage) ;
    }

    public TextModel getReadMore() {
        return (TextModel) getProperty(ArticleProperties.readMore) ;
    }

    public Action getTapAction() {
        return (Action) getProperty(ArticleProperties.tapAction) ;
    }

    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.addOnPropertyChangedCallback(callback);
    }

    public SCRATCHObservable observe(FieldKey key) {
        return this.properties.observe(key);
    }

    public synchronized void cancel() {
        this.properties.cancel();
    }

    /**
     * Equal only to another ArticleItemImpl with equal stored values; hashCode delegates to the
     * same store.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ArticleItemImpl))
            return false;
        ArticleItemImpl other = (ArticleItemImpl)o;
        return this.properties.equals(other.properties);
    }

    public TextModel getAuthor() {
        return (TextModel) getProperty(ArticleProperties.author) ;
    }

    public TextModel getTitle() {
        return (TextModel) getProperty(ArticleProperties.title) ;
    }

    /**
     * Returns the tile size, not the feed ItemType; the value comes from ArticleProperties.type.
     */
    public TileSize getType() {
        return (TileSize) getProperty(ArticleProperties.type) ;
    }

    public int hashCode() {
        return this.properties.hashCode();
    }

    public final void release() {
        this.properties.release();
    }

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.removeOnPropertyChangedCallback(callback);
    }

    public ImageSource getIndicatorImage() {
        return (ImageSource) getProperty(ArticleProperties.indicatorImage) ;
    }

    public HeaderItem getClockTime() {
        return (HeaderItem) getProperty(ArticleProperties.clockTime) ;
    }

    /**
     * One builder fills one item: the item and its transaction are created together, and build()
     * returns that instance.
     */
    public static class Builder {
        private final Transaction2 values;
        private final ArticleItemImpl item;

        Builder() {
            item = new ArticleItemImpl();
            values = item.newValues();
        }

        /**
         * Setters put into the transaction without checks, so a null argument is recorded as
         * given.
         */
        public Builder setArticleImage(ImageSource image) {
            values.put(ArticleProperties.articleImage, image);
            return this;
        }

        public Builder setAuthor(TextModel author) {
            values.put(ArticleProperties.author, author);
            return this;
        }

        /**
         * Defaults must be applied before apply() so that they land in the same transaction as the
         * explicit values.
         */
        public ArticleItemImpl build() {
            item.applyDefaults(values);
            values.apply();
            return item;
        }

        public Builder setClockTime(HeaderItem headerItem) {
            values.put(ArticleProperties.clockTime, headerItem);
            return this;
        }

        public Builder setIndicatorImage(ImageSource image) {
            values.put(ArticleProperties.indicatorImage, image);
            return this;
        }

        public Builder setReadMore(TextModel readMore) {
            values.put(ArticleProperties.readMore, readMore);
            return this;
        }

        public Builder setTapAction(Action action) {
            values.put(ArticleProperties.tapAction, action);
            return this;
        }

        public Builder setTitle(TextModel title) {
            values.put(ArticleProperties.title, title);
            return this;
        }

        public Builder setType(TileSize tileSize) {
            values.put(ArticleProperties.type, tileSize);
            return this;
        }
    }
}
