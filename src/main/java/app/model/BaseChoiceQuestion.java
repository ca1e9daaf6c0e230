/*
 * Holds a choice question's data in a CallbackViewModel keyed by QuestionProperties fields, and
 * exposes it both as SCRATCH observables and as Android data-binding callbacks through a
 * ScratchObservableBridge. Reads go through getProperty, with a cast in each getter. Writes either
 * go straight into the state with setProperty, or are batched in a Transaction2 opened by
 * getEditor and wrapped by the builder from edit, which takes effect only on apply. Equality and
 * hash code depend only on the stored state, so two questions with the same field values are
 * equal.
 */
package app.model;

import androidx.databinding.Observable;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import scratch.binding.ScratchObservableBridge;

import java.util.List;

public abstract class BaseChoiceQuestion implements ChoiceQuestion {
    /**
     * Declared before observer because field initializers run in textual order: observer's
     * initializer reads this state through getObservable, so the state must already exist.
     */
    private final CallbackViewModel state = new CallbackViewModel();

    private ScratchObservableBridge observer = new ScratchObservableBridge(this, getObservable());

    BaseChoiceQuestion() {
    }

    public void setHidden(Boolean hidden) {
        setProperty(QuestionProperties.isHidden, hidden);
    }

    /**
     * Each call opens a new transaction, and puts chained on the returned builder do not reach the
     * state until apply is called on it.
     */
    public BaseChoiceQuestionBuilder edit() {
        return new BaseChoiceQuestionBuilder(this.getEditor());
    }

    @Override
    public final void retain() {
        this.state.retain();
    }

    /**
     * Writes directly, without a transaction, unlike the builder path.
     */
    public void setProperty(FieldKey fieldKey, Object object) {
        this.state.set(fieldKey, object);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseChoiceQuestion)) return false;
        BaseChoiceQuestion other = (BaseChoiceQuestion) o;
        // Instances are compared by state alone, so this question equals any other
        // BaseChoiceQuestion subclass that holds equal state.
        return this.state.equals(other.state);
    }

    public synchronized Transaction2 getEditor() {
        return this.state.beginTransaction();
    }

    @Override
    public TextModel getQuestion() {
        return (TextModel) this.getProperty(QuestionProperties.question);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.state.get(fieldKey);
    }

    @Override
    public final void release() {
        this.state.release();
    }

    public SCRATCHObservable getObservable() {
        return this.state.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observer.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) this.getProperty(QuestionProperties.isHidden);
    }

    @Override
    public List getChoices() {
        return (List) this.getProperty(QuestionProperties.choices);
    }

    public static class BaseChoiceQuestionBuilder {
        private final Transaction2 editor;

        BaseChoiceQuestionBuilder(Transaction2 editor) {
            this.editor = editor;
        }

        public void apply() {
            this.editor.apply();
        }

        public BaseChoiceQuestionBuilder choices(List choices) {
            this.editor.put(QuestionProperties.choices, choices);
            return this;
        }

        public BaseChoiceQuestionBuilder question(TextModel question) {
            this.editor.put(QuestionProperties.question, question);
            return this;
        }
    }
}
