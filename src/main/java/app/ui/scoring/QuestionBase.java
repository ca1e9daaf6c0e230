/*
 * Stores a question's type and its six possible pages in a CallbackViewModel keyed by
 * QuestionProperties. Every setter writes through setValue straight to the state and every getter
 * reads back through getValue with a cast to its declared type, so a slot that was never set
 * returns whatever the state gives for its key. Binding callbacks go through a
 * ScratchObservableBridge over the state's observable, and equality, hash, retain, release and
 * cancel delegate to the state.
 */
package app.ui.scoring;

import androidx.databinding.Observable;

import app.model.ClubCard;
import app.model.ChoiceQuestion;
import app.model.MatchCard;
import app.model.QuestionViewModel;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public abstract class QuestionBase implements Question {

    private final CallbackViewModel state;
    private ScratchObservableBridge callbacks;

    /**
     * state is assigned first because newObservable reads it; as newObservable is public and
     * overridable, a subclass override would run before that subclass's fields are set.
     */
    QuestionBase() {
        state = new CallbackViewModel();
        callbacks = new ScratchObservableBridge(this, newObservable());
    }

    @Override
    public ClubCard getInfoPage() {
        return (ClubCard) getValue(QuestionProperties.infoPage);
    }

    public void setInfoPage(ClubCard infoPage) {
        setValue(QuestionProperties.infoPage, infoPage);
    }

    @Override
    public QuestionViewModel getLockedQuestion() {
        return (QuestionViewModel) getValue(QuestionProperties.lockedQuestion);
    }

    public void setLockedQuestion(QuestionViewModel lockedQuestion) {
        setValue(QuestionProperties.lockedQuestion, lockedQuestion);
    }

    /**
     * Accepts any FieldKey; each typed setter routes through here with its matching
     * QuestionProperties key.
     */
    public void setValue(FieldKey field, Object value) {
        state.set(field, value);
    }

    @Override
    public final void retain() {
        state.retain();
    }

    public void setMultiChoices(ChoiceQuestion multiChoices) {
        setValue(QuestionProperties.multiChoices, multiChoices);
    }

    @Override
    public ChoiceQuestion getMultiChoices() {
        return (ChoiceQuestion) getValue(QuestionProperties.multiChoices);
    }

    @Override
    public TeamScorePage getScorePage() {
        return (TeamScorePage) getValue(QuestionProperties.scorePage);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    /**
     * Synchronized on the question, so concurrent cancel calls on one instance run one at a time.
     */
    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public MatchCard getSubmissionPage() {
        return (MatchCard) getValue(QuestionProperties.submissionPage);
    }

    /**
     * Compares only the states, so any two QuestionBase subclasses with equal states are equal,
     * whatever their identity.
     */
    @Override
    public boolean equals(Object object) {
        if(this == object)
            return true;
        if(!(object instanceof QuestionBase))
            return false;

        QuestionBase that = (QuestionBase) object;
        return state.equals(that.state);
    }

    public void setScorePage(TeamScorePage scorePage) {
        setValue(QuestionProperties.scorePage, scorePage);
    }

    public void setScorerPage(PlayersView scorerPage) {
        setValue(QuestionProperties.scorerPage, scorerPage);
    }

    /**
     * Each QuestionImpl constructor sets this together with the one matching page, e.g.
     * QuestionType.SCORE with the page returned by getScorePage.
     */
    @Override
    public QuestionType getType() {
        return (QuestionType) getValue(QuestionProperties.type);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    /**
     * Typed to the PlayersView interface, so any implementation, a ScorerHelper among them, can be
     * stored here.
     */
    @Override
    public PlayersView getScorerPage() {
        return (PlayersView) getValue(QuestionProperties.scorerPage);
    }

    /**
     * Public, so callers can also read keys that have no typed getter here.
     */
    public Object getValue(FieldKey field) {
        return state.get(field);
    }

    @Override
    public final void release() {
        state.release();
    }

    public SCRATCHObservable newObservable() {
        return state.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void setSubmissionPage(MatchCard submissionPage) {
        setValue(QuestionProperties.submissionPage, submissionPage);
    }

    public void setType(QuestionType type) {
        setValue(QuestionProperties.type, type);
    }

}
