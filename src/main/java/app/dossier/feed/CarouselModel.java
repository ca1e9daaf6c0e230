/*
 * Stores a carousel's title, items, layout style and hidden flag in a CallbackViewModel keyed by
 * CustomFeedProperties, with the same retain, release, cancel, observe and callback bridging as
 * the feed cards. Writes go through edit(), which opens a Transaction2 on the store and wraps it
 * in a CarouselBuilder. The chained setters only put values into that transaction, and only the
 * builder's apply() calls the transaction's apply.
 */
package app.dossier.feed;

import androidx.databinding.Observable;

import app.model.state.TextModel;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import scratch.binding.ScratchObservableBridge;

public abstract class CarouselModel implements CarouselView {
    /**
     * Must stay above callbacks: that initializer calls createObservable(), which reads this
     * field, and Java runs field initializers in text order.
     */
    private final CallbackViewModel properties = new CallbackViewModel();

    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, createObservable());

    CarouselModel() {
    }

    public SCRATCHObservable createObservable() {
        return this.properties.observable();
    }

    public CarouselBuilder edit() {
        return new CarouselBuilder(getPropertyEditor());
    }

    @Override
    public final void retain() {
        this.properties.retain();
    }

    /**
     * Synchronized like cancel(), so opening a transaction and cancelling the store never overlap
     * on one model.
     */
    public synchronized Transaction2 getPropertyEditor() {
        return this.properties.beginTransaction();
    }

    @Override
    public CardSize getLayoutStyle() {
        // The stored value is cast back; setLayoutStyle in the builder is the writer of this key
        // and takes a CardSize.
        return (CardSize) getProperty(CustomFeedProperties.layoutStyle);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey field) {
        return this.properties.observe(field);
    }

    @Override
    public synchronized void cancel() {
        this.properties.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarouselModel)) {
            return false;
        }
        CarouselModel other = (CarouselModel) obj;
        // Equality and hashCode both rest on the property store only.
        return this.properties.equals(other.properties);
    }

    @Override
    public List getItems() {
        return (List) getProperty(CustomFeedProperties.items);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(CustomFeedProperties.title);
    }

    @Override
    public int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public final void release() {
        this.properties.release();
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.properties.get(fieldKey);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(CustomFeedProperties.isHidden);
    }

    /**
     * Fluent writer over one Transaction2: each setter returns this so calls chain, as in
     * edit().setTitle(t).setItems(list).apply().
     */
    public static class CarouselBuilder {
        private final Transaction2 editor;

        CarouselBuilder(Transaction2 transaction) {
            this.editor = transaction;
        }

        public void apply() {
            this.editor.apply();
        }

        public CarouselBuilder setItems(List items) {
            this.editor.put(CustomFeedProperties.items, items);
            return this;
        }

        public CarouselBuilder setLayoutStyle(CardSize layoutStyle) {
            this.editor.put(CustomFeedProperties.layoutStyle, layoutStyle);
            return this;
        }

        public CarouselBuilder setTitle(TextModel title) {
            this.editor.put(CustomFeedProperties.title, title);
            return this;
        }
    }
}
