/*
 * Holds an error screen's back button, image, message, retry button and hidden flag in a
 * CallbackViewModel keyed by ErrorQuestionFields. Outside this package, instances come from
 * builder(). Its builder creates the target, opens one transaction on it, collects the puts, fills
 * in defaults in build and applies everything together. Afterwards, values are read through the
 * typed getters and followed through observe, getObservable or data-binding callbacks relayed by
 * the ScratchObservableBridge. retain, release and cancel go straight to the state.
 */
package app.model;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import annotations.BooleanValueReader;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class ErrorQuestionViewModel implements HasBackButton {
    private final CallbackViewModel state = new CallbackViewModel();

    /**
     * Initialized after state because field initializers run in declaration order and
     * getObservable reads state.
     */
    private ScratchObservableBridge observer = new ScratchObservableBridge(this, getObservable());

    ErrorQuestionViewModel() {
    }

    public static ErrorQuestionViewModel.ErrorQuestionViewModelBuilder builder() {
        return new ErrorQuestionViewModel.ErrorQuestionViewModelBuilder();
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.state.get(fieldKey);
    }

    public SCRATCHObservable getObservable() {
        return this.state.observable();
    }

    @Override
    public final void retain() {
        this.state.retain();
    }

    public synchronized Transaction2 getEditor() {
        return this.state.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observer.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.state.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.state.cancel();
    }

    /**
     * Equality rests on stored state only, so two separately built instances with equal fields
     * compare equal and share a hash code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ErrorQuestionViewModel)) return false;
        ErrorQuestionViewModel other = (ErrorQuestionViewModel) o;
        return this.state.equals(other.state);
    }

    @Override
    public ButtonViewModel getBackButton() {
        return (ButtonViewModel) this.getProperty(ErrorQuestionFields.backButton);
    }

    @Override
    public ImageSource getImage() {
        return (ImageSource) this.getProperty(ErrorQuestionFields.image);
    }

    @Override
    public TextModel getMessage() {
        return (TextModel) this.getProperty(ErrorQuestionFields.message);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    /**
     * Runs inside the builder's transaction before apply, so the default is written in the same
     * commit as the other values. Because the transaction is read first, a non-null value already
     * put there is kept.
     */
    public void setDefaults(Transaction2 transaction) {
        NamedFieldKey isHidden = ErrorQuestionFields.isHidden;
        // isHidden falls back to false when nothing was set
        if (transaction.get(isHidden) != null) return;
        // The fallback is produced by BooleanValueReader from a one-entry map under the key value,
        // rather than by putting Boolean.FALSE directly.
        Map values = MapBuilder.create().put("value", Boolean.FALSE).build();
        BooleanValueReader reader = new BooleanValueReader();
        transaction.put(isHidden, reader.readBoolean(Boolean.class, values));
    }

    @Override
    public final void release() {
        this.state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observer.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) this.getProperty(ErrorQuestionFields.isHidden);
    }

    @Override
    public ButtonViewModel getRetryButton() {
        return (ButtonViewModel) this.getProperty(ErrorQuestionFields.retryButton);
    }

    /**
     * One builder makes one instance. The target is created first and the editor is opened on it
     * during field initialization, which is why the two fields are declared in this order.
     */
    public static class ErrorQuestionViewModelBuilder {
        private final ErrorQuestionViewModel target = new ErrorQuestionViewModel();
        private final Transaction2 editor = target.getEditor();

        ErrorQuestionViewModelBuilder() {
        }

        public ErrorQuestionViewModel.ErrorQuestionViewModelBuilder backButton(ButtonViewModel button) {
            this.editor.put(ErrorQuestionFields.backButton, button);
            return this;
        }

        /**
         * Order matters here: defaults are added to the open transaction, then apply commits
         * everything at once, and the same target is returned.
         */
        public ErrorQuestionViewModel build() {
            this.target.setDefaults(this.editor);
            this.editor.apply();
            return this.target;
        }

        public ErrorQuestionViewModel.ErrorQuestionViewModelBuilder image(ImageSource image) {
            this.editor.put(ErrorQuestionFields.image, image);
            return this;
        }

        public ErrorQuestionViewModel.ErrorQuestionViewModelBuilder message(TextModel message) {
            this.editor.put(ErrorQuestionFields.message, message);
            return this;
        }

        public ErrorQuestionViewModel.ErrorQuestionViewModelBuilder retryButton(ButtonViewModel button) {
            this.editor.put(ErrorQuestionFields.retryButton, button);
            return this;
        }
    }
}
