/*
 * Stores one challenge card's type and content in a CallbackViewModel keyed by ChallengeFields,
 * and serves each Challenge getter by casting the value stored under its key. Outside this package
 * instances come from builder(): the Builder creates the model, opens a transaction on it,
 * collects values with its with-methods, and build() runs configure and then applies the
 * transaction. Android property-change callbacks go through a ScratchObservableBridge over the
 * state's observable, and equality, hashing and retain, release and cancel delegate to the state.
 */
package app.challenges;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import ads.AdsHolder;
import app.feed2.Feed;
import app.model.CardContent;
import app.model.quiz.BlurViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import feed.gamecard.GameFeedItemModel;
import scratch.binding.ScratchObservableBridge;

public class ChallengeModel implements Challenge {
    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * state must stay declared above this field, since getObservable() reads it during
     * initialisation and would hit null otherwise.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so code elsewhere has to go through builder().
     */
    ChallengeModel() {
    }

    public static ChallengeModel.Builder builder() {
        return new ChallengeModel.Builder();
    }

    /**
     * Returns the raw stored object; each typed getter casts it, so a value of the wrong class
     * under a key surfaces as ClassCastException in that getter, not here.
     */
    public Object getValue(FieldKey key) {
        return state.get(key);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    @Override
    public Feed getSurpriseQuiz() {
        return (Feed) getValue(ChallengeFields.surpriseQuiz);
    }

    /**
     * Synchronized like cancel; each call opens a new transaction, and Builder calls it once, when
     * it is created.
     */
    public synchronized Transaction2 getValues() {
        return state.beginTransaction();
    }

    @Override
    public BlurViewModel getDailyQuiz() {
        return (BlurViewModel) getValue(ChallengeFields.dailyQuiz);
    }

    @Override
    public CardContent getPostGame() {
        return (CardContent) getValue(ChallengeFields.postGame);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return state.observe(key);
    }

    @Override
    public Feed getRendezVousQuiz() {
        return (Feed) getValue(ChallengeFields.rendezVousQuiz);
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
        if (!(obj instanceof ChallengeModel)) {
            return false;
        }
        ChallengeModel other = (ChallengeModel) obj;
        // Models with equal state are equal whatever their identity, and hashCode uses the same
        // state to match.
        return state.equals(other.state);
    }

    @Override
    public AdsHolder getAd() {
        return (AdsHolder) getValue(ChallengeFields.ad);
    }

    @Override
    public GameFeedItemModel getOnTheFlyChallenge() {
        return (GameFeedItemModel) getValue(ChallengeFields.onTheFlyChallenge);
    }

    @Override
    public ChallengeType getType() {
        return (ChallengeType) getValue(ChallengeFields.type);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    /**
     * Hook that build() invokes with the pending transaction before applying it; it is empty here
     * and public, so a subclass can override it to add defaults, as HeaderModel's configure does
     * for isHidden.
     */
    public void configure(Transaction2 values) {
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public CardContent getPredictor() {
        return (CardContent) getValue(ChallengeFields.predictor);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Creates its model and opens that model's transaction when the builder itself is made;
     * challenge must stay declared above values, whose initializer calls challenge.getValues().
     */
    public static class Builder {
        private final ChallengeModel challenge = new ChallengeModel();
        private final Transaction2 values = challenge.getValues();

        Builder() {
        }

        public Builder withAd(AdsHolder value) {
            values.put(ChallengeFields.ad, value);
            return this;
        }

        /**
         * configure runs before apply so anything it puts into values is part of what is applied;
         * the builder's own instance is returned, so a second build() returns the same model.
         */
        public ChallengeModel build() {
            challenge.configure(values);
            values.apply();
            return challenge;
        }

        public Builder withDailyQuiz(BlurViewModel value) {
            values.put(ChallengeFields.dailyQuiz, value);
            return this;
        }

        public Builder withOnTheFlyChallenge(GameFeedItemModel value) {
            values.put(ChallengeFields.onTheFlyChallenge, value);
            return this;
        }

        public Builder withPostGame(CardContent value) {
            values.put(ChallengeFields.postGame, value);
            return this;
        }

        public Builder withPredictor(CardContent value) {
            values.put(ChallengeFields.predictor, value);
            return this;
        }

        public Builder withRendezVousQuiz(Feed value) {
            values.put(ChallengeFields.rendezVousQuiz, value);
            return this;
        }

        public Builder withSurpriseQuiz(Feed value) {
            values.put(ChallengeFields.surpriseQuiz, value);
            return this;
        }

        public Builder withType(ChallengeType value) {
            values.put(ChallengeFields.type, value);
            return this;
        }
    }
}
