/*
 * Holds a message's title, description, come-back-later text and hidden flag in a
 * CallbackViewModel keyed by MessageProperties, and serves them through the SeldeZaQuestionView
 * contract. The builder stages text values in one Transaction2, applyDefaults adds the hidden
 * flag, and build() commits both together. Afterwards, setIsHidden and setValue write directly to
 * the delegate. Binding callbacks go through a ScratchObservableBridge over the delegate's
 * observable, and lifecycle calls, equality and hashing defer to the delegate.
 */
package app.button2;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public class MessageModel implements SeldeZaQuestionView {

    public TextModel getComeBackLaterText() {
        return (TextModel) getProperty(MessageProperties.comeBackLaterText);
    }

    @Override
    public TextModel getSubtitle() {
        // There is no separate subtitle property; the subtitle is the come-back-later text, so
        // both getters return the same stored value.
        return getComeBackLaterText();
    }



    /**
     * Holds the property values of this model.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();

    MessageModel() {
        // Package-private so instances come from builder(); the delegate already exists when the
        // bridge is built.
        observers = new ScratchObservableBridge(this, getObservable());
    }

    public static MessageModelBuilder builder() {
        return new MessageModelBuilder();
    }

    public Object getProperty(FieldKey key) {
        return delegate.get(key);
    }

    public SCRATCHObservable getObservable() {
        return delegate.observable();
    }

    @Override
    public final void retain() {
        delegate.retain();
    }

    public void setIsHidden(Boolean hidden) {
        // Updates the delegate at once, outside any transaction; this and setValue are how the
        // flag changes after build().
        setValue(MessageProperties.isHidden, hidden);
    }

    private ScratchObservableBridge observers;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.addOnPropertyChangedCallback(callback);
    }

    /**
     * Creates an observable object for the specified property.
     */
    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality rests on the delegates only, in step with hashCode.
        if (!(o instanceof MessageModel)) return false;

        MessageModel other = (MessageModel) o;

        return delegate.equals(other.delegate);
    }

    public void setValue(FieldKey field, Object value) {
        this.delegate.set(field, value);
    }

    public synchronized Transaction2 getEditor() {
        return this.delegate.beginTransaction();
    }

    @Override
    public TextModel getDescription() {
        return (TextModel) getProperty(MessageProperties.description);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(MessageProperties.title);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * Applies any defaults to a given transaction object.
     * isHidden defaults to false when it was not set.
     *
     * @param editor the transaction to apply defaults to
     */
    public void applyDefaults(Transaction2 editor) {
        // The builder has no method that stages isHidden, so for a built message this check finds
        // null and every built message starts with isHidden false.
        if (editor.get(MessageProperties.isHidden) == null) {
            // The Boolean comes from BooleanValueReader reading a map whose "value" entry is
            // false.
            editor.put(MessageProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create()
                    .put("value", false)
                    .build()
            ));
        }
    }

    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        // Non-null right after build(); only setIsHidden(null) or a setValue on this key can clear
        // it.
        return (Boolean) getProperty(MessageProperties.isHidden);
    }

    /**
     * Builder class for MessageModel.
     */
    public static class MessageModelBuilder {

        private final MessageModel model = new MessageModel();
        /**
         * Field initializers run in textual order, so model must be declared first for this call
         * to reach it.
         */
        private final Transaction2 editor = model.getEditor();

        MessageModelBuilder() {
            // intentionally empty
        }

        /**
         * Builds the final model.
         *
         * @return The model
         */
        public MessageModel build() {
            // First, apply any defaults
            model.applyDefaults(editor);

            // Then, apply the transaction.
            editor.apply();

            // Text values staged by the with-methods and the default hidden flag reach the model
            // together in the single apply() above.
            return model;
        }

        public MessageModelBuilder withComeBackLaterText(TextModel comeBackLaterText) {
            // Staged only; getComeBackLaterText() and getSubtitle() both show it after build().
            editor.put(MessageProperties.comeBackLaterText, comeBackLaterText);
            return this;
        }

        public MessageModelBuilder withDescription(TextModel description) {
            editor.put(MessageProperties.description, description);
            return this;
        }

        public MessageModelBuilder withTitle(TextModel title) {
            editor.put(MessageProperties.title, title);
            return this;
        }
    }
}
