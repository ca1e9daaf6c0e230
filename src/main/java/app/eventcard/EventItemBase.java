/*
 * Keeps the fields of one event card in a keyed property store and exposes them as a TicketItem.
 * Every typed setter and getter goes through setProperty or getProperty, which write or read the
 * CallbackViewModel under an EventItemProperties key; getters cast on the way out. Builder instead
 * collects several puts in one Transaction2 from editProperties and commits them together with
 * apply. Data-binding callbacks are served by a bridge over the store's observable. Equality,
 * hashing and retain, release and cancel all defer to the same store.
 */
package app.eventcard;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import java.util.List;
import scratch.binding.ScratchObservableBridge;

public abstract class EventItemBase implements TicketItem {

    /**
     * Single source of truth for the item: the getters, setters, Builder, observe, equals and
     * hashCode all read or write this store.
     */
    private final CallbackViewModel properties = new CallbackViewModel();

    /**
     * Built in a field initializer that calls createObservable, which reads properties. Because
     * properties is declared above, it is already assigned here; swapping the two declarations
     * would make createObservable dereference a null field.
     */
    private ScratchObservableBridge observable = new ScratchObservableBridge(
            this,
            createObservable()
    );

    /**
     * Package-private, so only classes in this package can subclass this type.
     */
    EventItemBase() {
    }

    public void setDateProperty(TextModel val) {
        setProperty(EventItemProperties.date, val);
    }

    public void setImageProperty(ImageSource val) {
        setProperty(EventItemProperties.image, val);
    }

    public void setTitleProperty(TextModel val) {
        setProperty(EventItemProperties.title, val);
    }

    @Override
    public final void retain() {
        properties.retain();
    }

    /**
     * Opens a new transaction on each call. Puts staged through the returned Builder change
     * nothing until apply is called.
     */
    public Builder createBuilder() {
        return new Builder(
                editProperties()
        );
    }

    public void setHiddenProperty(Boolean val) {
        setProperty(EventItemProperties.isHidden, val);
    }

    @Override
    public ButtonViewModel getTicketsButton() {
        // Throws ClassCastException if something other than a ButtonViewModel was stored under
        // this key through the untyped setProperty.
        return (ButtonViewModel) getProperty(EventItemProperties.ticketsButton);
    }

    /**
     * Untyped write: nothing ties the value's type to the key, so the typed getters rely on
     * callers storing the type each one casts to.
     */
    public void setProperty(FieldKey key, Object value) {
        properties.set(key, value);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return properties.observe(key);
    }

    @Override
    public synchronized void cancel() {
        properties.cancel();
    }

    /**
     * Two items are equal when their property stores are equal, whatever their concrete subclass.
     * hashCode uses the same store, so equal items also hash alike.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EventItemBase)) {
            return false;
        }

        EventItemBase item = (EventItemBase) other;
        return properties.equals(item.properties);
    }

    public void setPromotionsProperty(List val) {
        setProperty(EventItemProperties.promotions, val);
    }

    public void setSubtitleProperty(TextModel val) {
        setProperty(EventItemProperties.subtitle, val);
    }

    @Override
    public TextModel getDate() {
        return (TextModel) getProperty(EventItemProperties.date);
    }

    @Override
    public ImageSource getImage() {
        return (ImageSource) getProperty(EventItemProperties.image);
    }

    @Override
    public List getPromotions() {
        return (List) getProperty(EventItemProperties.promotions);
    }

    @Override
    public TextModel getSubtitle() {
        return (TextModel) getProperty(EventItemProperties.subtitle);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(EventItemProperties.title);
    }

    @Override
    public TextModel getTime() {
        return (TextModel) getProperty(EventItemProperties.time);
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }

    /**
     * Shared read path for every typed getter; each getter casts the result to the type it
     * declares.
     */
    public Object getProperty(FieldKey key) {
        return properties.get(key);
    }

    @Override
    public final void release() {
        properties.release();
    }

    /**
     * Synchronized on this instance, like cancel, so starting a transaction and cancelling the
     * store never overlap on one item.
     */
    public synchronized Transaction2 editProperties() {
        return properties.beginTransaction();
    }

    /**
     * There is no typed setter for this field; it is written through
     * Builder.withTicketingIdProperty or setProperty.
     */
    @Override
    public String getTicketingId() {
        return (String) getProperty(EventItemProperties.ticketingId);
    }

    /**
     * Runs from the observable field's initializer during construction, before any constructor
     * body.
     */
    public SCRATCHObservable createObservable() {
        return properties.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observable.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean getHidden() {
        return (Boolean) getProperty(EventItemProperties.isHidden);
    }

    public void setTicketsButtonProperty(ButtonViewModel val) {
        setProperty(EventItemProperties.ticketsButton, val);
    }

    public void setTimeProperty(TextModel val) {
        setProperty(EventItemProperties.time, val);
    }

    /**
     * Fluent wrapper over a single Transaction2. Each with call stages one put and returns the
     * same builder, and nothing is committed until apply.
     */
    public static class Builder {

        private final Transaction2 editor;

        Builder(Transaction2 editor) {
            this.editor = editor;
        }

        public void apply() {
            editor.apply();
        }

        public Builder withDateProperty(TextModel date) {
            editor.put(EventItemProperties.date, date);
            return this;
        }

        public Builder withImageProperty(ImageSource image) {
            editor.put(EventItemProperties.image, image);
            return this;
        }

        public Builder withPromotionsProperty(List promotions) {
            editor.put(EventItemProperties.promotions, promotions);
            return this;
        }

        public Builder withSubtitleProperty(TextModel subtitle) {
            editor.put(EventItemProperties.subtitle, subtitle);
            return this;
        }

        public Builder withTicketingIdProperty(String ticketingId) {
            editor.put(EventItemProperties.ticketingId, ticketingId);
            return this;
        }

        public Builder withTicketsButtonProperty(ButtonViewModel ticketsButton) {
            editor.put(EventItemProperties.ticketsButton, ticketsButton);
            return this;
        }

        public Builder withTimeProperty(TextModel time) {
            editor.put(EventItemProperties.time, time);
            return this;
        }

        public Builder withTitleProperty(TextModel title) {
            editor.put(EventItemProperties.title, title);
            return this;
        }
    }
}
