/*
 * Holds one row of the More tab's section list in a CallbackViewModel, with getters that read and
 * cast values by SectionItemProperties key. The static builder creates a fresh item and puts left
 * image, title, right image and tap into a transaction on it, then fills defaults and applies.
 * Data-binding callbacks pass through a ScratchObservableBridge over the state's observable, while
 * lifecycle calls and equality delegate to the state.
 */
package app.moretab;

import androidx.databinding.Observable;

import action.Action;
import app.button.ImageSource;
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
 * Binding implementation of SectionItemModel.
 *
 * @see SectionItemModel
 */
public class SectionItemImpl implements SectionItemModel {
    /**
     * Declared before callbacks because the bridge's initializer reads it through getObservable().
     */
    private final CallbackViewModel state = new CallbackViewModel();

    SectionItemImpl() {
    }

    /**
     * Unlike MoreTabImpl and SectionListImpl, builder is static and makes a new item rather than
     * writing to an existing one.
     */
    public static Builder builder(){
        return new Builder();
    }

    @Override
    public Action getTap() {
        return (Action) getValue(SectionItemProperties.tap);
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

    public synchronized Transaction2 getState() {
        return state.beginTransaction();
    }

    @Override
    public ImageSource getRightImage() {
        return (ImageSource) getValue(SectionItemProperties.rightImage);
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
        if (!(o instanceof SectionItemImpl)) return false;

        SectionItemImpl properties = (SectionItemImpl) o;
        return this.state.equals(properties.state);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel)getValue(SectionItemProperties.title);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    /**
     * Runs inside build() before apply(), on the same transaction, so the default is put together
     * with the builder's own values.
     */
    public void applyDefaults(Transaction2 transaction) {
        // isHidden defaults to false when the builder did not set it
        if (transaction.get(SectionItemProperties.isHidden) == null) {
            BooleanValueReader valueReader = new BooleanValueReader();
            Map data = MapBuilder.create()
                .put("value", false)
                .build();
            // The Boolean comes from BooleanValueReader reading a map whose value entry is false.
            // Builder has no setter for isHidden, so every item it builds gets this default.
            transaction.put(SectionItemProperties.isHidden, valueReader.readBoolean(Boolean.class, data));
        }
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        // Casts to Boolean; for items made by Builder it holds the value put by applyDefaults.
        return (Boolean) getValue(SectionItemProperties.isHidden);
    }

    @Override
    public ImageSource getLeftImage() {
        return (ImageSource) getValue(SectionItemProperties.leftImage);
    }

    /**
     * Builder for {@link SectionItemImpl}.
     *
     * @see SectionItemImpl
     */
    public static class Builder{
        /**
         * Declared before transaction, whose initializer calls item.getState(); swapping them
         * would read a null item.
         */
        private final SectionItemImpl item = new SectionItemImpl();
        private final Transaction2 transaction = item.getState();

        Builder() { }

        /**
         * Defaults are put first so apply() commits them with the rest. The same item is returned
         * each time, and calling build() twice calls apply() on the same transaction again.
         */
        public SectionItemImpl build() {
            item.applyDefaults(transaction);
            transaction.apply();

            return item;
        }

        public Builder setLeftImage(ImageSource leftImage) {
            transaction.put(SectionItemProperties.leftImage, leftImage);

            return this;
        }

        public Builder setRightImage(ImageSource rightImage) {
            transaction.put(SectionItemProperties.rightImage, rightImage);

            return this;
        }

        public Builder setTitle(TextModel title) {
            transaction.put(SectionItemProperties.title, title);

            return this;
        }

        public Builder setTap(Action action) {
            transaction.put(SectionItemProperties.tap, action);

            return this;
        }
    }
}
