/*
 * Screen-level view state for a question flow. The state value and the per-phase content objects
 * live as keyed entries in one store, and each getter casts its entry to an interface type.
 * Updates go either key by key through setState and setProperty, or in a batch through builder(),
 * which opens a transaction on this instance's store and writes it on build(). Unlike the answer
 * and open-question models, its builder is an instance method, adds no defaults and returns
 * nothing from build(). Data-binding callbacks are routed through a ScratchObservableBridge over
 * the store's observable.
 */
package app.button2;

import androidx.databinding.Observable;

import app.button.ErrorState2;
import app.button.ImageSource;
import app.club.PointsViewState;
import app.model.state.TextModel;
import app.ui.cell.LogoItem;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import scratch.binding.ScratchObservableBridge;

/**
 * Backed by a CallbackViewModel store and read through SeldeZaQuestionPropertyFields keys.
 * equals and hashCode use only the store.
 */
public abstract class QuestionScreenModel implements QuestionScreen {

    private final CallbackViewModel store;
    private ScratchObservableBridge propertyBinding;

    /**
     * Package-private. The store is created first because the bridge reads getObservable() during
     * construction.
     */
    QuestionScreenModel() {
        this.store = new CallbackViewModel();
        this.propertyBinding = new ScratchObservableBridge(this, getObservable());
    }

    @Override
    public OpenQuestion getQuestionOpen() {
        return (OpenQuestion)this.getValue(SeldeZaQuestionPropertyFields.questionOpen);
    }

    public void setState(QuestionState state) {
        this.setProperty(SeldeZaQuestionPropertyFields.state, state); }

    /**
     * Every call opens a new transaction on this model's store. Values put on the returned builder
     * stay pending until its build().
     */
    public QuestionScreenModel.QuestionScreenBuilder builder() {
        return new QuestionScreenModel.QuestionScreenBuilder(this.getPropertyMap());
    }

    @Override
    public final void retain() {
        this.store.retain();
    }

    /**
     * Returns the store's event queue, typed as a SubscriptionGroup.
     */
    public com.dralanor.scratch.core.event.SubscriptionGroup getStateMap() {
        return this.store.getEventQueue();
    }

    @Override
    public TextModel getCountdown() {
        return (TextModel) this.getValue(SeldeZaQuestionPropertyFields.countdown);
    }

    @Override
    public PointsViewState getClub1909Points() {
        return (PointsViewState) this.getValue(SeldeZaQuestionPropertyFields.club1909Points);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyBinding.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return this.store.observe(key);
    }

    @Override
    public AnswerFeedback getQuestionClosed() {
        return (AnswerFeedback)this.getValue(SeldeZaQuestionPropertyFields.questionClosed);
    }

    @Override
    public synchronized void cancel() {
        this.store.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof QuestionScreenModel)) {
            return false;
        } else {
            QuestionScreenModel bean = (QuestionScreenModel)obj;
            return this.store.equals(bean.store);
        }
    }

    /**
     * Writes immediately, outside any builder transaction.
     */
    public void setProperty(FieldKey key, Object value) {
        this.store.set(key, value);
    }

    /**
     * Starts a new transaction on every call; nothing is written until that transaction's apply().
     */
    public synchronized Transaction2 getPropertyMap() {
        return this.store.beginTransaction();
    }

    @Override
    public ErrorState2 getError() {
        return (ErrorState2) this.getValue(SeldeZaQuestionPropertyFields.error);
    }

    @Override
    public TextModel getQuestion() {
        return (TextModel) this.getValue(SeldeZaQuestionPropertyFields.question);
    }

    @Override
    public QuestionState getState() {
        return (QuestionState) this.getValue(SeldeZaQuestionPropertyFields.state);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    @Override
    public ChoiceDialog getQuestionAnswerConfirmation() {
        return (ChoiceDialog) this.getValue(SeldeZaQuestionPropertyFields.questionAnswerConfirmation);
    }

    /**
     * Raw store read shared by every getter. Each getter casts the result to its declared type, so
     * a value of the wrong type surfaces as a ClassCastException at that getter.
     */
    public Object getValue(FieldKey key) {
        return this.store.get(key);
    }

    @Override
    public final void release() {
        this.store.release();
    }

    public SCRATCHObservable getObservable() {
        return this.store.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyBinding.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public ImageSource getCountdownBackgroundImage() {
        return (ImageSource) this.getValue(SeldeZaQuestionPropertyFields.countdownBackgroundImage);
    }

    @Override
    public LogoItem getSponsor() {
        return (LogoItem) this.getValue(SeldeZaQuestionPropertyFields.sponsor);
    }

    /**
     * Wraps a transaction handed in by builder(), so it fills the model that created it instead of
     * making a new one.
     */
    public static class QuestionScreenBuilder {

        private final Transaction2 transaction;

        QuestionScreenBuilder(Transaction2 transaction) {
            this.transaction = transaction;
        }

        /**
         * Applies the collected values and returns nothing; the caller keeps using the model it
         * called builder() on.
         */
        public void build() {
            this.transaction.apply();
        }

        public QuestionScreenModel.QuestionScreenBuilder club1909Points(PointsViewState club1909Points) {
            this.transaction.put(SeldeZaQuestionPropertyFields.club1909Points, club1909Points);
            return this;
        }

        public QuestionScreenModel.QuestionScreenBuilder countdown(TextModel countdown) {
            this.transaction.put(SeldeZaQuestionPropertyFields.countdown, countdown);
            return this;
        }

        public QuestionScreenModel.QuestionScreenBuilder countdownBackgroundImage(ImageSource countdownBackgroundImage) {
            this.transaction.put(SeldeZaQuestionPropertyFields.countdownBackgroundImage, countdownBackgroundImage);
            return this;
        }

        public QuestionScreenModel.QuestionScreenBuilder error(ErrorState2 error) {
            this.transaction.put(SeldeZaQuestionPropertyFields.error, error);
            return this;
        }

        public QuestionScreenModel.QuestionScreenBuilder question(TextModel question) {
            this.transaction.put(SeldeZaQuestionPropertyFields.question, question);
            return this;
        }

        public QuestionScreenModel.QuestionScreenBuilder questionAnswerConfirmation(ChoiceDialog questionAnswerConfirmation) {
            this.transaction.put(SeldeZaQuestionPropertyFields.questionAnswerConfirmation, questionAnswerConfirmation);
            return this;
        }

        public QuestionScreenModel.QuestionScreenBuilder questionClosed(AnswerFeedback questionClosed) {
            this.transaction.put(SeldeZaQuestionPropertyFields.questionClosed, questionClosed);
            return this;
        }

        public QuestionScreenModel.QuestionScreenBuilder questionOpen(OpenQuestion questionOpen) {
            this.transaction.put(SeldeZaQuestionPropertyFields.questionOpen, questionOpen);
            return this;
        }

        public QuestionScreenModel.QuestionScreenBuilder sponsor(LogoItem sponsor) {
            this.transaction.put(SeldeZaQuestionPropertyFields.sponsor, sponsor);
            return this;
        }

        /**
         * The state goes into the same transaction as the content values, so a single build()
         * writes both.
         */
        public QuestionScreenModel.QuestionScreenBuilder state(QuestionState state) {
            this.transaction.put(SeldeZaQuestionPropertyFields.state, state);
            return this;
        }
    }
}
