/*
 * Holds an intro item's title, buttons and hidden flag in a CallbackViewModel and exposes them as
 * typed getters, observation, retain/release and data-binding callbacks, all forwarded to that
 * delegate. The nested builder writes values by opening one edit transaction, collecting the
 * fields, filling in defaults and applying them in build. Equality and hash code come from the
 * delegate, so two items compare by the delegate's state, not by identity.
 */
package intro;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.indicator.ButtonViewModel;

import java.util.Map;

import app.model.state.TextModel;

import util.MapBuilder;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;

public class IntroItemViewModel implements IntroItem {

    private final CallbackViewModel delegate = new CallbackViewModel();

    /**
     * Must stay declared after delegate: field initializers run in order, and getObservable reads
     * delegate, which would still be null if this line came first.
     */
    private ScratchObservableBridge bindingHelper = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so code outside the package obtains instances through builder().
     */
    IntroItemViewModel() {}

    public static IntroItemViewModel.IntroItemViewModelBuilder builder() {
        return new IntroItemViewModel.IntroItemViewModelBuilder();
    }

    public Object getProperty(final FieldKey key) {
        return delegate.getProperty(key);
    }

    public SCRATCHObservable getObservable() {
        return delegate.getObservable();
    }

    @Override
    public final void retain() {
        delegate.retain();
    }

    /**
     * Opens an edit transaction on the delegate; changes take effect only when that transaction is
     * applied, as build does.
     */
    public synchronized Transaction2 getPropertyValues() {
        return delegate.edit();
    }

    @Override
    public ButtonViewModel getEnglishButton() {
        return (ButtonViewModel) getProperty(IntroItemProperties.englishButton);
    }

    @Override
    public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
        bindingHelper.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(final FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntroItemViewModel)) {
            return false;
        }
        IntroItemViewModel that = (IntroItemViewModel) o;
        return delegate.equals(that.delegate);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(IntroItemProperties.title);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    public void initDefaults(final Transaction2 values) {
        NamedFieldKey isHidden = IntroItemProperties.isHidden;
        // Only fills isHidden when nothing was put for it; the builder has no isHidden setter, so
        // built items get FALSE this way.
        if (values.get(isHidden) == null) {
            // The default is read through BooleanValueReader from a map holding value FALSE
            // instead of being stored as Boolean.FALSE directly.
            Map map = MapBuilder.builder().put("value", Boolean.FALSE).build();
            values.put(isHidden, new BooleanValueReader().read(Boolean.class, map));
        }
    }

    @Override
    public ButtonViewModel getFrenchButton() {
        return (ButtonViewModel) getProperty(IntroItemProperties.frenchButton);
    }

    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
        bindingHelper.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(IntroItemProperties.isHidden);
    }

    public static class IntroItemViewModelBuilder {

        private final IntroItemViewModel item = new IntroItemViewModel();

        /**
         * Relies on item being initialized on the line above, since field initializers run top to
         * bottom.
         */
        private final Transaction2 properties = item.getPropertyValues();

        IntroItemViewModelBuilder() {}

        public IntroItemViewModel build() {
            // Defaults are added before apply so they land in the same transaction as the with*
            // values.
            item.initDefaults(properties);
            properties.apply();
            return item;
        }

        public IntroItemViewModelBuilder withEnglishButton(final ButtonViewModel englishButton) {
            properties.put(IntroItemProperties.englishButton, englishButton);
            return this;
        }

        public IntroItemViewModelBuilder withFrenchButton(final ButtonViewModel frenchButton) {
            properties.put(IntroItemProperties.frenchButton, frenchButton);
            return this;
        }

        public IntroItemViewModelBuilder withTitle(final TextModel title) {
            properties.put(IntroItemProperties.title, title);
            return this;
        }

    }

}
