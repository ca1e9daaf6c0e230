/*
 * Keeps a text field's state as keyed values in a CallbackViewModel delegate, read and written
 * through TextFieldProperties keys, with getters casting the stored Object to the expected type.
 * Because the constructor is package-private, outside code creates instances through
 * TextFieldBuilder, which opens a transaction when it is created, collects puts, and in build
 * fills unset keys with defaults before committing. Later changes go through the setters, which
 * write straight to the delegate. start and stop retain and release the delegate, data-binding
 * callbacks go through a ScratchObservableBridge, and equality and hashCode defer to the delegate.
 */
package form.field;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Tag;
import app.viewmodel2.Transaction2;
import app.input.InputType;
import app.input.ReturnKeyType;
import annotations.BooleanValueReader;
import annotations.EnumValueReader;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import color.Color2;
import action.Action;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class TextFieldViewModel implements TextFieldState {

    public static TextFieldBuilder builder() {
        return new TextFieldBuilder();
    }

    private final CallbackViewModel delegate;
    private ScratchObservableBridge propertyChangeRegistry;

    /**
     * The delegate must be assigned before the bridge, because createObservable reads it.
     */
    TextFieldViewModel() {
        this.delegate = new CallbackViewModel();
        propertyChangeRegistry = new ScratchObservableBridge(this, createObservable());
    }

    /**
     * Only keys whose value in this transaction is null are filled. inputType and returnKeyType
     * are read by EnumValueReader from the name "DEFAULT", isEnabled and overrideBackground
     * default to true, and isHidden and hasError to false. Example:
     * builder().setInputType(InputType.PASSWORD).build() keeps PASSWORD and fills only the other
     * five keys.
     */
    public void applyDefaults(Transaction2 transaction) {
        if (transaction.get(TextFieldProperties.inputType) == null) {
            final Map map = MapBuilder.create().put("value", "DEFAULT").build();
            transaction.put(TextFieldProperties.inputType, new EnumValueReader().readEnum(InputType.class, map));
        }

        if (transaction.get(TextFieldProperties.returnKeyType) == null) {
            final Map map = MapBuilder.create().put("value", "DEFAULT").build();
            transaction.put(TextFieldProperties.returnKeyType, new EnumValueReader().readEnum(ReturnKeyType.class, map));
        }

        if (transaction.get(TextFieldProperties.isEnabled) == null) {
            final Map map = MapBuilder.create().put("value", Boolean.TRUE).build();
            transaction.put(TextFieldProperties.isEnabled, new BooleanValueReader().readBoolean(Boolean.class, map));
        }

        if (transaction.get(TextFieldProperties.isHidden) == null) {
            final Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
            transaction.put(TextFieldProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, map));
        }

        if (transaction.get(TextFieldProperties.hasError) == null) {
            final Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
            transaction.put(TextFieldProperties.hasError, new BooleanValueReader().readBoolean(Boolean.class, map));
        }

        if (transaction.get(TextFieldProperties.overrideBackground) == null) {
            final Map map = MapBuilder.create().put("value", Boolean.TRUE).build();
            transaction.put(TextFieldProperties.overrideBackground, new BooleanValueReader().readBoolean(Boolean.class, map));
        }
    }

    @Override
    public Tag getStartImage() {
        return (Tag) getProperty(TextFieldProperties.startImage);
    }

    @Override
    public Color2 getTextColor() {
        return (Color2) getProperty(TextFieldProperties.textColor);
    }

    /**
     * Writes immediately, outside any transaction; PasswordToggleAction switches masked and
     * visible modes through this.
     */
    public void setInputType(InputType value) {
        setProperty(TextFieldProperties.inputType, value);
    }

    @Override
    public final void start() {
        this.delegate.retain();
    }

    public void setReturnKeyTapped(Action value) {
        setProperty(TextFieldProperties.returnKeyTapped, value);
    }

    @Override
    public Action getReturnKeyTapped() {
        return (Action) getProperty(TextFieldProperties.returnKeyTapped);
    }

    /**
     * Casts in the getters fail with ClassCastException if a value of another type was stored
     * under the key.
     */
    public Object getProperty(final FieldKey key) {
        return this.delegate.get(key);
    }

    public void setProperty(final FieldKey key, final Object value) {
        this.delegate.set(key, value);
    }

    @Override
    public Tag getEndImage() {
        return (Tag) getProperty(TextFieldProperties.endImage);
    }

    @Override
    public Action getFocusLost() {
        return (Action) getProperty(TextFieldProperties.focusLost);
    }

    @Override
    public String getPlaceholderText() {
        return (String) getProperty(TextFieldProperties.placeholderText);
    }

    @Override
    public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observeProperty(final FieldKey fieldKey) {
        return this.delegate.observe(fieldKey);
    }

    /**
     * Synchronized on this, like createValues, so cancelling and starting a transaction cannot
     * interleave.
     */
    @Override
    public synchronized void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TextFieldViewModel))
            return false;
        TextFieldViewModel that = (TextFieldViewModel) other;
        return this.delegate.equals(that.delegate);
    }

    /**
     * Read by PasswordToggleAction to decide which mode to switch to.
     */
    public InputType getInputType() {
        return (InputType) getProperty(TextFieldProperties.inputType);
    }

    public SCRATCHObservable createObservable() {
        return this.delegate.observable();
    }

    @Override
    public String getText() {
        return (String) getProperty(TextFieldProperties.text);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public Boolean isEnabled() {
        return (Boolean) getProperty(TextFieldProperties.isEnabled);
    }

    @Override
    public Boolean hasError() {
        return (Boolean) getProperty(TextFieldProperties.hasError);
    }

    @Override
    public final void stop() {
        this.delegate.release();
    }

    public synchronized Transaction2 createValues() {
        return this.delegate.beginTransaction();
    }

    @Override
    public ReturnKeyType getReturnKeyType() {
        return (ReturnKeyType) getProperty(TextFieldProperties.returnKeyType);
    }

    @Override
    public Action getFocusGained() {
        return (Action) getProperty(TextFieldProperties.focusGained);
    }

    @Override
    public Boolean isOverrideBackground() {
        return (Boolean) getProperty(TextFieldProperties.overrideBackground);
    }

    @Override
    public void removeOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(TextFieldProperties.isHidden);
    }

    @Override
    public void setText(String value) {
        setProperty(TextFieldProperties.text, value);
    }

    public void setFocusGained(Action value) {
        setProperty(TextFieldProperties.focusGained, value);
    }

    @Override
    public Integer getMaximumLength() {
        return (Integer) getProperty(TextFieldProperties.maximumLength);
    }

    public void setHasError(Boolean value) {
        setProperty(TextFieldProperties.hasError, value);
    }


    /**
     * Each builder owns one view model and one open transaction, so every put made before build is
     * committed together with the defaults.
     */
    public static class TextFieldBuilder {
        private final TextFieldViewModel viewModel;
        private final Transaction2 values;

        /**
         * The transaction is opened here, so puts can be made right after construction.
         */
        TextFieldBuilder() {
            viewModel = new TextFieldViewModel();
            values = viewModel.createValues();
        }

        public TextFieldViewModel build() {
            // Defaults go into the same transaction before apply, so the caller's values and the
            // defaults land in one commit.
            viewModel.applyDefaults(values);
            values.apply();
            return viewModel;
        }

        public TextFieldBuilder setInputType(InputType value) {
            values.put(TextFieldProperties.inputType, value);
            return this;
        }

        public TextFieldBuilder setReturnKeyType(ReturnKeyType value) {
            values.put(TextFieldProperties.returnKeyType, value);
            return this;
        }
    }
}
