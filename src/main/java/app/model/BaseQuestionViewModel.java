/*
 * Base for a question screen's view model that stores two fields, the choice question and the
 * unlock promo card, in a CallbackViewModel under QuestionFields keys. Listeners attach either as
 * SCRATCH observers through observe or getObservable, or as data-binding callbacks relayed by the
 * ScratchObservableBridge. Changes are made by opening a transaction with edit, chaining question
 * and unlockQuestion, then calling apply. retain, release and cancel are passed straight to the
 * state.
 */
package app.model;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import scratch.binding.ScratchObservableBridge;

public abstract class BaseQuestionViewModel implements QuestionViewModel {
    private final CallbackViewModel state = new CallbackViewModel();

    /**
     * Built from getObservable during field initialization, which works only because state is
     * declared and initialized above.
     */
    private ScratchObservableBridge observer = new ScratchObservableBridge(this, getObservable());

    BaseQuestionViewModel() {
    }

    public SCRATCHObservable getObservable() {
        return this.state.observable();
    }

    public BaseQuestionViewModel.BaseQuestionViewModelBuilder edit() {
        return new BaseQuestionViewModel.BaseQuestionViewModelBuilder(this.getEditor());
    }

    @Override
    public final void retain() {
        this.state.retain();
    }

    /**
     * Synchronized on this object, so opening a transaction cannot overlap another getEditor or
     * cancel call on the same instance.
     */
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseQuestionViewModel)) return false;
        BaseQuestionViewModel other = (BaseQuestionViewModel) o;
        return this.state.equals(other.state);
    }

    @Override
    public ChoiceQuestion getQuestion() {
        // The builder's typed question method is the usual writer for this key, so the cast holds
        // for values stored through it.
        return (ChoiceQuestion) this.getProperty(QuestionFields.question);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final void release() {
        this.state.release();
    }

    @Override
    public PromoCard getUnlockQuestion() {
        return (PromoCard) this.getProperty(QuestionFields.unlockQuestion);
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.state.get(fieldKey);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observer.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Wraps the single transaction opened by edit. Its setters return the builder for chaining,
     * and nothing reaches the state until apply.
     */
    public static class BaseQuestionViewModelBuilder {
        private final Transaction2 editor;

        BaseQuestionViewModelBuilder(Transaction2 editor) {
            this.editor = editor;
        }

        public void apply() {
            this.editor.apply();
        }

        public BaseQuestionViewModel.BaseQuestionViewModelBuilder question(ChoiceQuestion question) {
            this.editor.put(QuestionFields.question, question);
            return this;
        }

        public BaseQuestionViewModel.BaseQuestionViewModelBuilder unlockQuestion(PromoCard unlockQuestion) {
            this.editor.put(QuestionFields.unlockQuestion, unlockQuestion);
            return this;
        }
    }
}
