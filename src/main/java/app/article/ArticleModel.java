/*
 * Stores an article's properties in a CallbackViewModel keyed by ArticleFields, exposes them
 * through typed getters that cast the stored value, and forwards Android data-binding callbacks to
 * a ScratchObservableBridge over the state's observable. Instances come from Builder, which opens
 * a transaction on a new model, collects puts, fills the isHidden default and applies the
 * transaction in build(). After that, setters write straight to state one key at a time. Equality
 * and hash code are delegated to the state, so two models with equal state compare equal.
 */
package app.article;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;
import java.util.Map;

import ads.AdsHolder;
import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;
import app.button.HeaderItem;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public class ArticleModel implements Article {

    /**
     * Getters, setters, observers, lifecycle calls, equality and transactions all route to this
     * one object.
     */
    private final CallbackViewModel state = new CallbackViewModel();
    private ScratchObservableBridge callbacks;

    /**
     * Package-private, so code outside app.article goes through builder(); the field initializer
     * has already created state, so getObservable works when the bridge is built.
     */
    ArticleModel() {
        this.callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Raw lookup; each typed getter casts the result, so a stored value of the wrong class
     * surfaces as ClassCastException in that getter.
     */
    public Object getProperty(FieldKey fieldKey) {
        return state.get(fieldKey);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    /**
     * Final, so subclasses cannot change how lifecycle calls reach the state.
     */
    @Override
    public final void retain() {
        state.retain();
    }

    /**
     * Writes immediately through setValue, outside any transaction opened by createValues.
     */
    public void setBodyBlocks(List value) {
        setValue(ArticleFields.bodyBlocks, value);
    }

    @Override
    public ButtonViewModel getShareButton() {
        return (ButtonViewModel) getProperty(ArticleFields.shareButton);
    }

    @Override
    public ImageSource getArticleImage() {
        return (ImageSource) getProperty(ArticleFields.articleImage);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    /**
     * Synchronized on this model, the same lock createValues holds, so cancelling cannot
     * interleave with opening a transaction.
     */
    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleModel)) {
            return false;
        }
        ArticleModel another = (ArticleModel) obj;

        // Only the state is compared; the callbacks bridge plays no part in equality.
        return this.state.equals(another.state);
    }

    public void setIsHidden(Boolean value) {
        setValue(ArticleFields.isHidden, value);
    }

    public void setTags(List value) {
        setValue(ArticleFields.tags, value);
    }

    @Override
    public AdsHolder getAd() {
        return (AdsHolder) getProperty(ArticleFields.ad);
    }

    @Override
    public TextModel getAuthor() {
        return (TextModel) getProperty(ArticleFields.author);
    }

    @Override
    public TextModel getSubtitle() {
        return (TextModel) getProperty(ArticleFields.subtitle);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(ArticleFields.title);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both look only at state.
        return state.hashCode();
    }

    // isHidden defaults to false when no value was given
    public void applyDefaults(Transaction2 values) {
        // Only a null from the pending transaction is replaced, so an explicit
        // Builder.setIsHidden(Boolean.TRUE) survives build().
        if (values.get(ArticleFields.isHidden) == null) {
            // The default is written as a one-entry map under "value" and read back through
            // BooleanValueReader as the Boolean put into the transaction.
            Map<String, Object> input = MapBuilder.create()
                    .put("value", Boolean.FALSE)
                    .build();
            values.put(ArticleFields.isHidden, new BooleanValueReader().readBoolean(Boolean.class, input));
        }
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public List getBodyBlocks() {
        return (List) getProperty(ArticleFields.bodyBlocks);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(ArticleFields.isHidden);
    }

    /**
     * Single-key write straight to state, used by the public setters after construction.
     */
    public void setValue(FieldKey fieldKey, Object value) {
        state.set(fieldKey, value);
    }

    /**
     * Builder collects its puts in the transaction returned here and commits them with apply in
     * build().
     */
    public synchronized Transaction2 createValues() {
        return this.state.beginTransaction();
    }

    @Override
    public HeaderItem getClockTime() {
        return (HeaderItem) getProperty(ArticleFields.clockTime);
    }

    /**
     * Each Builder owns one new ArticleModel and one transaction on it; setters return this for
     * chaining.
     */
    public static class Builder {
        private final ArticleModel model = new ArticleModel();
        private final Transaction2 values;

        Builder() {
            values = model.createValues();
        }

        public Builder setAd(AdsHolder arg) {
            values.put(ArticleFields.ad, arg);
            return this;
        }

        public Builder setArticleImage(ImageSource arg) {
            values.put(ArticleFields.articleImage, arg);
            return this;
        }

        public Builder setAuthor(TextModel arg) {
            values.put(ArticleFields.author, arg);
            return this;
        }

        public Builder setBodyBlocks(List arg) {
            values.put(ArticleFields.bodyBlocks, arg);
            return this;
        }

        public ArticleModel build() {
            // Defaults must run before apply so the isHidden fill-in is committed in the same
            // transaction as the builder's puts; the builder's own model is returned.
            model.applyDefaults(values);
            values.apply();
            return model;
        }

        public Builder setClockTime(HeaderItem arg) {
            values.put(ArticleFields.clockTime, arg);
            return this;
        }

        public Builder setIsHidden(Boolean arg) {
            values.put(ArticleFields.isHidden, arg);
            return this;
        }

        public Builder setShareButton(ButtonViewModel arg) {
            values.put(ArticleFields.shareButton, arg);
            return this;
        }

        public Builder setSubtitle(TextModel arg) {
            values.put(ArticleFields.subtitle, arg);
            return this;
        }

        public Builder setTags(List arg) {
            values.put(ArticleFields.tags, arg);
            return this;
        }

        public Builder setTitle(TextModel arg) {
            values.put(ArticleFields.title, arg);
            return this;
        }
    }
}
