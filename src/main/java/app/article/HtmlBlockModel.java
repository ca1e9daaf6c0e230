/*
 * Keeps an HTML block's text and hidden flag in a CallbackViewModel keyed by HtmlBlockFields,
 * exposes them through casting getters, and relays Android data-binding callbacks via a
 * ScratchObservableBridge. Builder sets initial values in one transaction, with isHidden falling
 * back to false. After that, setHtmlText and setIsHidden write single keys directly to state.
 * Equality and hash code follow the state alone.
 */
package app.article;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public class HtmlBlockModel implements HtmlBlock {

    /**
     * Backs every getter, setter, observer and lifecycle call of this model.
     */
    private final CallbackViewModel state = new CallbackViewModel();
    private ScratchObservableBridge callbacks;

    HtmlBlockModel() {
        this.callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public static Builder builder() {
        return new Builder();
    }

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
     * Direct write outside any transaction, going through setValue to state.set.
     */
    public void setHtmlText(String value) {
        setValue(HtmlBlockFields.htmlText, value);
    }

    @Override
    public String getHtmlText() {
        return (String) getProperty(HtmlBlockFields.htmlText);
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HtmlBlockModel)) {
            return false;
        }
        HtmlBlockModel another = (HtmlBlockModel) obj;

        return this.state.equals(another.state);
    }

    public void setIsHidden(Boolean value) {
        setValue(HtmlBlockFields.isHidden, value);
    }

    /**
     * Public, so any FieldKey can be written through it, not only the two HtmlBlockFields keys.
     */
    public void setValue(FieldKey fieldKey, Object value) {
        state.set(fieldKey, value);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    // isHidden defaults to false when no value was given
    public void applyDefaults(Transaction2 values) {
        // A null here, for example after Builder.setIsHidden(null), is replaced with false; an
        // explicit true or false is kept.
        if (values.get(HtmlBlockFields.isHidden) == null) {
            Map<String, Object> input = MapBuilder.create()
                    .put("value", Boolean.FALSE)
                    .build();
            values.put(HtmlBlockFields.isHidden, new BooleanValueReader().readBoolean(Boolean.class, input));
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
        return (Boolean) getProperty(HtmlBlockFields.isHidden);
    }

    /**
     * Synchronized on this model, sharing the lock with cancel.
     */
    public synchronized Transaction2 createValues() {
        return this.state.beginTransaction();
    }

    public static class Builder {
        private final HtmlBlockModel model = new HtmlBlockModel();
        private final Transaction2 values;

        Builder() {
            values = model.createValues();
        }

        public HtmlBlockModel build() {
            // applyDefaults runs first so the default is part of the same apply; the builder's own
            // model is returned.
            model.applyDefaults(values);
            values.apply();
            return model;
        }

        public Builder setHtmlText(String arg) {
            values.put(HtmlBlockFields.htmlText, arg);
            return this;
        }

        public Builder setIsHidden(Boolean arg) {
            values.put(HtmlBlockFields.isHidden, arg);
            return this;
        }
    }
}
