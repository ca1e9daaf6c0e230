/*
 * Holds the no-tickets panel's title, icon, message and hidden flag in a CallbackViewModel, and
 * reads each back by casting the value stored under its NoTicketsFields key. Outside this package,
 * instances come only from builder(). The builder owns a fresh view model and one open
 * transaction, and its with-methods put values into that transaction. build() fills the hidden
 * default and commits before returning the model. Property-change callbacks go through a bridge on
 * the model's observable, and equality and hashing delegate to the backing model.
 */
package app.tickets;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import app.button.ImageSource;
import scratch.binding.ScratchObservableBridge;
import util.MapBuilder;

public class NoTicketsViewModelImpl implements NoTicketsViewModel {

    private final CallbackViewModel properties = new CallbackViewModel();
    /**
     * Must stay below properties: initializers run top to bottom, and getObservable() dereferences
     * properties.
     */
    private ScratchObservableBridge observableHelper = new ScratchObservableBridge(this, getObservable());

    NoTicketsViewModelImpl() {
    }

    public static NoTicketsViewModelBuilder builder() {
        return new NoTicketsViewModelBuilder();
    }

    public Object getProperty(FieldKey fieldKey) {
        return properties.get(fieldKey);
    }

    public SCRATCHObservable getObservable() {
        return properties.observable();
    }

    @Override
    public final void dispose() {
        properties.retain();
    }

    /**
     * Each call opens a new transaction; the builder calls it once and keeps the result.
     */
    public synchronized Transaction2 getPropertyValues() {
        return properties.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableHelper.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return properties.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        properties.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoTicketsViewModelImpl)) {
            return false;
        }
        NoTicketsViewModelImpl other = (NoTicketsViewModelImpl) obj;
        return properties.equals(other.properties);
    }

    @Override
    public ImageSource getIcon() {
        return (ImageSource) getProperty(NoTicketsFields.icon);
    }

    @Override
    public TextModel getMessage() {
        return (TextModel) getProperty(NoTicketsFields.message);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(NoTicketsFields.title);
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }

    // isHidden passa a ser false quando nao foi definido
    public void applyDefaults(Transaction2 other) {
        // Only a null value is replaced, so an explicit withHidden(true) or withHidden(false)
        // survives. The default is built as a map with key value and read back through
        // BooleanValueReader as a Boolean.
        if (other.get(NoTicketsFields.isHidden) == null) {
            Map data = MapBuilder.create()
                    .put("value", Boolean.FALSE)
                    .build();
            other.put(NoTicketsFields.isHidden, new BooleanValueReader().readBoolean(Boolean.class, data));
        }
    }

    @Override
    public final void destroy() {
        properties.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableHelper.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(NoTicketsFields.isHidden);
    }

    public static class NoTicketsViewModelBuilder {
        private final NoTicketsViewModelImpl viewModel = new NoTicketsViewModelImpl();
        /**
         * Initialized after viewModel in declaration order, so this transaction belongs to the
         * builder's own instance.
         */
        private final Transaction2 properties = viewModel.getPropertyValues();

        NoTicketsViewModelBuilder() {
        }

        public NoTicketsViewModelImpl build() {
            // Defaults go in before apply(), so an unset isHidden is committed as false together
            // with the other values rather than left null.
            viewModel.applyDefaults(properties);
            properties.apply();
            // Repeated build() calls return the same instance and reuse the same transaction.
            return viewModel;
        }

        public NoTicketsViewModelBuilder withIcon(ImageSource imageSource) {
            properties.put(NoTicketsFields.icon, imageSource);
            return this;
        }

        public NoTicketsViewModelBuilder withHidden(Boolean isHidden) {
            properties.put(NoTicketsFields.isHidden, isHidden);
            return this;
        }

        public NoTicketsViewModelBuilder withMessage(TextModel textModel) {
            properties.put(NoTicketsFields.message, textModel);
            return this;
        }

        public NoTicketsViewModelBuilder withTitle(TextModel textModel) {
            properties.put(NoTicketsFields.title, textModel);
            return this;
        }
    }
}
