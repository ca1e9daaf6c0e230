/*
 * Holds a promo banner's image, title, description, more-info button and hidden flag in a
 * CallbackViewModel read by key. Values are set two ways. The static builder puts values on a
 * transaction for a new banner, fills the hidden default and applies it. setHidden and setValue
 * write straight to the state with set, outside any transaction. Binding callbacks go through a
 * ScratchObservableBridge, and lifecycle calls and equality delegate to the state.
 */
package app.promo;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import scratch.binding.ScratchObservableBridge;

/**
 * Binding implementation of BannerModel.
 *
 * @see BannerModel
 */
public class BannerImpl implements BannerModel {
    /**
     * Declared before callbacks because the bridge's initializer reads getObservable() from it.
     */
    private final CallbackViewModel state = new CallbackViewModel();

    BannerImpl() {
    }

    public static Builder builder(){
        return new Builder();
    }

    public Object getValue(FieldKey key) {
        return state.get(key);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    /**
     * Goes through setValue, so the change is written to the state directly instead of through a
     * builder transaction.
     */
    public void setHidden(Boolean flag) {
        setValue(BannerProperties.isHidden, flag);
    }

    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getObservable());

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.addOnPropertyChangedCallback(callback);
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
        if (!(o instanceof BannerImpl)) return false;

        BannerImpl properties = (BannerImpl) o;
        return this.state.equals(properties.state);
    }

    /**
     * Public and untyped: any FieldKey and any value can be written, and a mismatch only shows
     * when a getter casts it.
     */
    public void setValue(FieldKey field, Object value) {
        state.set(field, value);
    }

    /**
     * Synchronized and opens a new transaction on each call; the Builder calls it once at
     * construction.
     */
    public synchronized Transaction2 getState() {
        return state.beginTransaction();
    }

    @Override
    public TextModel getDescription() {
        return (TextModel)getValue(BannerProperties.description);
    }

    @Override
    public ImageSource getImage() {
        return (ImageSource) getValue(BannerProperties.image);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel)getValue(BannerProperties.title);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    /**
     * Unlike SectionItemImpl, the builder here can set isHidden, so this only fills the flag when
     * transaction.get finds nothing for it.
     */
    public void applyDefaults(Transaction2 transaction) {
        // isHidden defaults to false when the builder did not set it
        if (transaction.get(BannerProperties.isHidden) == null) {
            BooleanValueReader valueReader = new BooleanValueReader();
            Map data = MapBuilder.create()
                .put("value", false)
                .build();
            // Example: builder().setTitle(t).build() gets isHidden false from here, while
            // builder().setHidden(true).build() keeps true.
            transaction.put(BannerProperties.isHidden, valueReader.readBoolean(Boolean.class, data));
        }
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public ButtonViewModel getMoreInfo() {
        return (ButtonViewModel) getValue(BannerProperties.moreInfo);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(BannerProperties.isHidden);
    }

    /**
     * Builder for {@link BannerImpl}.
     *
     * @see BannerImpl
     */
    public static class Builder{
        /**
         * Declared before transaction, whose initializer calls banner.getState().
         */
        private final BannerImpl banner = new BannerImpl();
        private final Transaction2 transaction = banner.getState();

        Builder() { }

        /**
         * Defaults are put before apply() so they commit with the builder's own values; the
         * returned banner is the one created with this builder.
         */
        public BannerImpl build() {
            banner.applyDefaults(transaction);
            transaction.apply();

            return banner;
        }

        public Builder setDescription(TextModel description) {
            transaction.put(BannerProperties.description, description);

            return this;
        }

        public Builder setImage(ImageSource image) {
            transaction.put(BannerProperties.image, image);

            return this;
        }

        public Builder setTitle(TextModel title) {
            transaction.put(BannerProperties.title, title);

            return this;
        }

        public Builder setMoreInfo(ButtonViewModel moreInfo) {
            transaction.put(BannerProperties.moreInfo, moreInfo);

            return this;
        }

        /**
         * A value set here takes precedence over the default in applyDefaults.
         */
        public Builder setHidden(Boolean isHidden) {
            transaction.put(BannerProperties.isHidden, isHidden);

            return this;
        }
    }
}
