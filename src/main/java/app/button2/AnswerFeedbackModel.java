/*
 * Holds the no-answer message and the user's and correct answer contents in a CallbackViewModel
 * keyed by AnswerProperties. Values enter only through a Transaction2: the builder stages them
 * with put, and build() applies that staged transaction once. Getters read the delegate and cast
 * the result. Binding callbacks pass through a ScratchObservableBridge, and lifecycle calls,
 * equality and hashing defer to the delegate.
 */
package app.button2;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public class AnswerFeedbackModel implements AnswerFeedback {



    /**
     * Holds the property values of this model.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();

    AnswerFeedbackModel() {
        // Package-private, so outside this package a model comes only from builder().build(); the
        // delegate is already initialised here, so the bridge can take its observable.
        observers = new ScratchObservableBridge(this, getObservable());
    }

    public static AnswerFeedbackModelBuilder builder() {
        return new AnswerFeedbackModelBuilder();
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

    public synchronized Transaction2 getEditor() {
        // Each call opens a fresh transaction on the delegate; the values it holds reach the model
        // when its apply() runs.
        return this.delegate.beginTransaction();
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
        // Two models are equal when their delegates are equal, which is also what hashCode hashes.
        if (!(o instanceof AnswerFeedbackModel)) return false;

        AnswerFeedbackModel other = (AnswerFeedbackModel) o;

        return delegate.equals(other.delegate);
    }

    @Override
    public AnswerContent getUserAnswer() {
        return (AnswerContent) getProperty(AnswerProperties.userAnswer);
    }

    @Override
    public AnswerContent getCorrectAnswer() {
        return (AnswerContent) getProperty(AnswerProperties.correctAnswer);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * Applies any defaults to a given transaction object.
     * This model has no default values.
     *
     * @param editor the transaction to apply defaults to
     */
    public void applyDefaults(Transaction2 editor) {
    }

    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public SeldeZaQuestionView getNoAnswer() {
        return (SeldeZaQuestionView) getProperty(AnswerProperties.noAnswer);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Builder class for AnswerFeedbackModel.
     */
    public static class AnswerFeedbackModelBuilder {

        private final AnswerFeedbackModel model = new AnswerFeedbackModel();
        /**
         * Field initializers run in textual order, so model must be declared before this line for
         * getEditor() to have a model to call on.
         */
        private final Transaction2 editor = model.getEditor();

        AnswerFeedbackModelBuilder() {
            // intentionally empty
        }

        /**
         * Builds the final model.
         *
         * @return The model
         */
        public AnswerFeedbackModel build() {
            // First, apply any defaults
            model.applyDefaults(editor);

            // Then, apply the transaction.
            editor.apply();

            // Values put by the with-methods reach the model only through the single apply()
            // above; getters on the model do not show them before build().
            return model;
        }

        public AnswerFeedbackModelBuilder withCorrectAnswer(AnswerContent correctAnswer) {
            // Only staged in the builder's transaction; getCorrectAnswer() reflects it after
            // build().
            editor.put(AnswerProperties.correctAnswer, correctAnswer);
            return this;
        }

        public AnswerFeedbackModelBuilder withNoAnswer(SeldeZaQuestionView noAnswer) {
            // Staged like the other with-methods; a later call for the same key is put into the
            // same transaction.
            editor.put(AnswerProperties.noAnswer, noAnswer);
            return this;
        }

        public AnswerFeedbackModelBuilder withUserAnswer(AnswerContent userAnswer) {
            editor.put(AnswerProperties.userAnswer, userAnswer);
            return this;
        }
    }
}
