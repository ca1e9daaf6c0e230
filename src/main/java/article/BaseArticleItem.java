/*
 * Stores every article property in one CallbackViewModel and reads each one back by its
 * ArticleProperties key, casting it to the expected type. Writes go through edit(): it opens a
 * transaction, the Builder puts values into it, and apply() hands the transaction back for commit.
 * Change notices come from the model's observable, which a ScratchObservableBridge forwards to
 * data-binding callbacks. equals and hashCode both delegate to the model, so any two
 * BaseArticleItem subclasses with equal stores compare equal.
 */
package article;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.HeaderItem;
import app.button.ImageSource;
import app.model.state.TextModel;
import action.Action;
import scratch.binding.ScratchObservableBridge;

public abstract class BaseArticleItem implements ArticleItem {
    /**
     * The single backing store for all fields, for retain, release and cancel, and for
     * observation.
     */
    private final CallbackViewModel properties = new CallbackViewModel();
    /**
     * Must stay below properties: field initializers run in textual order, and getObservable()
     * reads properties, so swapping the two lines would call observable() on a null field.
     */
    private ScratchObservableBridge observableCallbacks = new ScratchObservableBridge(this, getObservable());

    BaseArticleItem() {
    }

    public SCRATCHObservable getObservable() {
        return this.properties.observable();
    }

    /**
     * Each call opens a separate transaction through newPropertyMap, so two Builders in use at
     * once hold different transactions.
     */
    public BaseArticleItem.Builder edit() {
        return new BaseArticleItem.Builder(this.newPropertyMap());
    }

    @Override
    public final void retain() {
        this.properties.retain();
    }

    /**
     * Synchronized on the same monitor as cancel, so opening a transaction and cancelling never
     * run at the same time on one item.
     */
    public synchronized Transaction2 newPropertyMap() {
        return this.properties.beginTransaction();
    }

    @Override
    public ImageSource getArticleImage() {
        return (ImageSource)this.getValue(ArticleProperties.articleImage);
    }

    @Override
    public Action getTapAction() {
        return (Action)this.getValue(ArticleProperties.tapAction);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableCallbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return this.properties.observe(key);
    }

    @Override
    public synchronized void cancel() {
        this.properties.cancel();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BaseArticleItem)) {
            return false;
        } else {
            BaseArticleItem item = (BaseArticleItem)other;
            // Compares backing stores only; hashCode uses the same store, which keeps equal items
            // at equal hash codes.
            return this.properties.equals(item.properties);
        }
    }

    public TextModel getAuthor() {
        return (TextModel)this.getValue(ArticleProperties.author);
    }

    public TextModel getSubtitle() {
        return (TextModel)this.getValue(ArticleProperties.subtitle);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel)this.getValue(ArticleProperties.title);
    }

    @Override
    public int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public final void release() {
        this.properties.release();
    }

    /**
     * Returns the raw stored value; each typed getter casts it, so a stored value of the wrong
     * type fails with ClassCastException in that getter.
     */
    public Object getValue(FieldKey fildKey) {
        return this.properties.get(fildKey);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableCallbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean getIsHidden() {
        return (Boolean)this.getValue(ArticleProperties.isHidden);
    }

    @Override
    public HeaderItem getClockTime() {
        return (HeaderItem)this.getValue(ArticleProperties.clockTime);
    }

    /**
     * Wraps one transaction; each setter returns this same Builder so the calls can be chained.
     */
    public static class Builder {
        private final Transaction2 values;

        Builder(Transaction2 values) {
            this.values = values;
        }

        /**
         * Ends the chain: the setters only put values, and apply returns nothing, so it has to be
         * the final call.
         */
        public void apply() {
            this.values.apply();
        }

        /**
         * Each setter puts one value under its ArticleProperties key; none of them writes
         * isHidden.
         */
        public BaseArticleItem.Builder setArticleImage(ImageSource articleImage) {
            this.values.put(ArticleProperties.articleImage, articleImage);
            return this;
        }

        public BaseArticleItem.Builder setAuthor(TextModel author) {
            this.values.put(ArticleProperties.author, author);
            return this;
        }

        public BaseArticleItem.Builder setClockTime(HeaderItem clockTime) {
            this.values.put(ArticleProperties.clockTime, clockTime);
            return this;
        }

        public BaseArticleItem.Builder setIndicatorImage(ImageSource indicatorImage) {
            this.values.put(ArticleProperties.indicatorImage, indicatorImage);
            return this;
        }

        public BaseArticleItem.Builder setReadMore(TextModel readMore) {
            this.values.put(ArticleProperties.readMore, readMore);
            return this;
        }

        public BaseArticleItem.Builder setSubtitle(TextModel subtitle) {
            this.values.put(ArticleProperties.subtitle, subtitle);
            return this;
        }

        public BaseArticleItem.Builder setTapAction(Action tapAction) {
            this.values.put(ArticleProperties.tapAction, tapAction);
            return this;
        }

        public BaseArticleItem.Builder setTitle(TextModel title) {
            this.values.put(ArticleProperties.title, title);
            return this;
        }
    }
}
