/*
 * Holds an image item's label, image, enabled and hidden values in a CallbackViewModel delegate,
 * keyed by the ImageItemProperties field keys. Values are written through
 * ImageItemViewModelBuilder: its constructor opens a transaction on a fresh view model, the with
 * methods put values into it, and build fills unset enabled and hidden values through
 * applyDefaults before apply commits them. Reads go straight to the delegate and are cast to each
 * property's type. Android data-binding callbacks are relayed by a ScratchObservableBridge over
 * the delegate's observable.
 */
package app.deeplink2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class ImageItemViewModel implements ImageItem {
    private final CallbackViewModel delegate = new CallbackViewModel();
    private ScratchObservableBridge callbacks;

    /**
     * Package-private, so code outside this package gets instances through builder(). The delegate
     * field initializer has already run here, which getObservable needs to build the bridge.
     */
    ImageItemViewModel() {
        this.callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public static ImageItemViewModelBuilder builder() {
        return new ImageItemViewModelBuilder();
    }

    /**
     * Returns the raw stored value; the typed getters below cast it, so a value of the wrong type
     * under a key surfaces there as a ClassCastException.
     */
    public Object getValue(FieldKey key) {
        return delegate.get(key);
    }

    public SCRATCHObservable getObservable() {
        return delegate.observable();
    }

    @Override
    public final void retain() {
        delegate.retain();
    }

    public synchronized Transaction2 createValues() {
        return delegate.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    /**
     * Two view models are equal exactly when their delegates are equal, and hashCode uses the same
     * delegate so the two stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageItemViewModel)) {
            return false;
        }
        ImageItemViewModel other = (ImageItemViewModel) obj;
        return delegate.equals(other.delegate);
    }

    @Override
    public ImageSource getImage() {
        return (ImageSource) getValue(ImageItemProperties.image);
    }

    @Override
    public TextModel getLabel() {
        return (TextModel) getValue(ImageItemProperties.label);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public Boolean isEnabled() {
        return (Boolean) getValue(ImageItemProperties.isEnabled);
    }

    /**
     * Fills only keys the transaction reports as null, so values the builder already put are kept.
     * isEnabled gets whatever BooleanValueReader reads from a one-entry map holding value TRUE,
     * and isHidden the same with FALSE.
     */
    public void applyDefaults(Transaction2 transaction) {
        NamedFieldKey isEnabled = ImageItemProperties.isEnabled;


        //Enabled by default
        if(transaction.get(isEnabled) == null) {
            Map map =
                    MapBuilder.create().put("value", Boolean.TRUE)
                    .build();

            transaction.put(isEnabled, new BooleanValueReader().readBoolean(Boolean.class, map));
        }


        NamedFieldKey isHidden = ImageItemProperties.isHidden;

        //Visible by default
        if(transaction.get(isHidden) == null) {
            Map map =
                    MapBuilder.create().put("value", Boolean.FALSE)
                            .build();

            transaction.put(isHidden, new BooleanValueReader().readBoolean(Boolean.class, map));
        }
    }

    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(ImageItemProperties.isHidden);
    }

    /**
     * Collects values in one transaction and commits them in build. It has no setters for
     * isEnabled or isHidden, so those two are left to applyDefaults.
     */
    public static class ImageItemViewModelBuilder {
        private final ImageItemViewModel viewModel;
        private final Transaction2 values;

        ImageItemViewModelBuilder() {
            this.viewModel = new ImageItemViewModel();
            this.values = viewModel.createValues();
        }

        public ImageItemViewModel build() {
            // Defaults go into the same transaction before apply, so they are committed together
            // with the builder's values.
            viewModel.applyDefaults(values);
            values.apply();
            return viewModel;
        }

        public ImageItemViewModelBuilder withImage(ImageSource image) {
            values.put(ImageItemProperties.image, image);
            return this;
        }

        public ImageItemViewModelBuilder withLabel(TextModel label) {
            values.put(ImageItemProperties.label, label);
            return this;
        }

    }
}
