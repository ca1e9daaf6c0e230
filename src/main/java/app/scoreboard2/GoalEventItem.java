/*
 * Holds a goal score card's values in one CallbackViewModel keyed by ScoreCardProperties and
 * exposes them through typed getters. Outside the package, instances come only from
 * GoalEventItemBuilder, since the constructor is package-private. The builder opens a transaction
 * on a fresh item, its setters stage values into it, and build runs applyDefaults and then
 * applies. Data-binding callbacks are forwarded by a ScratchObservableBridge bound to the view
 * model's observable, while observe gives per-field streams. Equality, hashing, retain, release
 * and cancel all delegate to that same view model.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import color.Color2;
import scratch.binding.ScratchObservableBridge;

public class GoalEventItem implements GoalEvent {
    /**
     * Single store for every field; getters, equality and lifecycle calls all go through it. It
     * must stay declared above observers: field initializers run in text order, and the bridge's
     * initializer calls getObservable, which reads this field.
     */
    private final CallbackViewModel viewModel = new CallbackViewModel();
    /**
     * Receives the androidx OnPropertyChangedCallback registrations and is tied to the view
     * model's observable when the item is constructed.
     */
    private ScratchObservableBridge observers = new ScratchObservableBridge(this, getObservable());

    GoalEventItem() {
    }

    public static GoalEventItemBuilder newBuilder() {
        return new GoalEventItemBuilder();
    }

    /**
     * Untyped read shared by every getter; each getter casts the result to its key's type, so a
     * value of another type stored under a key fails with ClassCastException in that getter.
     */
    public Object getValue(FieldKey fieldKey) { return viewModel.get(fieldKey); }

    @Override
    public TextModel getAssists() {
        return (TextModel)getValue(ScoreCardProperties.assists);
    }

    @Override
    public TextModel getAwayTeamName() {
        return (TextModel)getValue(ScoreCardProperties.awayTeamName);
    }

    @Override
    public TextModel getAwayTeamScore() {
        return (TextModel)getValue(ScoreCardProperties.awayTeamScore);
    }

    @Override
    public Color2 getBackgroundColor() {
        return (Color2)getValue(ScoreCardProperties.backgroundColor);
    }

    @Override
    public TextModel getHomeTeamName() {
        return (TextModel)getValue(ScoreCardProperties.homeTeamName);
    }

    @Override
    public TextModel getHomeTeamScore() {
        return (TextModel)getValue(ScoreCardProperties.homeTeamScore);
    }

    @Override
    public TextModel getPeriodTime() {
        return (TextModel)getValue(ScoreCardProperties.periodTime);
    }

    @Override
    public TextModel getPlayStrength() {
        return (TextModel)getValue(ScoreCardProperties.playStrength);
    }

    @Override
    public TextModel getPoweredBy() {
        return (TextModel)getValue(ScoreCardProperties.poweredBy);
    }

    @Override
    public ImageSource getPromoLogo() {
        return (ImageSource)getValue(ScoreCardProperties.promoLogo);
    }

    @Override
    public TextModel getScorer() {
        return (TextModel)getValue(ScoreCardProperties.scorer);
    }

    @Override
    public Color2 getSecondaryColor() {
        return (Color2)getValue(ScoreCardProperties.secondaryColor);
    }

    @Override
    public ImageSource getTeamLogo() {
        return (ImageSource)getValue(ScoreCardProperties.teamLogo);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel)getValue(ScoreCardProperties.title);
    }

    @Override
    public ImageSource getHeadshot() {
        return (ImageSource)getValue(ScoreCardProperties.headshot);
    }

    @Override
    public boolean isHabsGoal() {
        // The stored Boolean is unboxed to a primitive, so a null stored value throws
        // NullPointerException here; applyDefaults puts no value for this key.
        return (Boolean)getValue(ScoreCardProperties.isHabsGoal);
    }

    public SCRATCHObservable getObservable() { return viewModel.observable(); }

    @Override
    public final void retain() {
        viewModel.retain();
    }

    /**
     * Opens a batch of pending writes on the view model, locking this item's monitor like cancel
     * does. The builder calls it once, when the builder is created.
     */
    public synchronized Transaction2 createValues() { return viewModel.beginTransaction(); }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observers.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        // Per-field stream taken straight from the view model, for example for
        // ScoreCardProperties.scorer.
        return viewModel.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() { viewModel.cancel(); }

    /**
     * Identity short-circuits first; otherwise two items are equal only when both are
     * GoalEventItem and their view models are equal. hashCode uses the same view model, so equal
     * items hash alike.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoalEventItem)) {
            return false;
        }
        GoalEventItem peer = (GoalEventItem)other;
        return viewModel.equals(peer.viewModel);
    }

    @Override
    public int hashCode() {
        return viewModel.hashCode();
    }

    /**
     * Hook that build runs on the pending transaction before applying it; it adds nothing, so any
     * field the builder never set gets no value from here.
     */
    public void applyDefaults(Transaction2 values) {
    }

    @Override
    public final void release() {
        viewModel.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observers.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Creates its target and opens the transaction when constructed, so every setter writes into
     * that one pending batch and nothing reaches the item until build. Each setter returns the
     * builder for chaining.
     */
    public static class GoalEventItemBuilder {
        private final GoalEventItem target = new GoalEventItem();
        private final Transaction2 values = target.createValues();

        GoalEventItemBuilder() {
        }

        public GoalEventItemBuilder setAssists(TextModel assists) {
            values.put(ScoreCardProperties.assists, assists);
            return this;
        }

        public GoalEventItemBuilder setAwayTeamName(TextModel awayTeamName) {
            values.put(ScoreCardProperties.awayTeamName, awayTeamName);
            return this;
        }

        public GoalEventItemBuilder setAwayTeamScore(TextModel awayTeamScore) {
            values.put(ScoreCardProperties.awayTeamScore, awayTeamScore);
            return this;
        }

        public GoalEventItemBuilder setBackgroundColor(Color2 backgroundColor) {
            values.put(ScoreCardProperties.backgroundColor, backgroundColor);
            return this;
        }

        /**
         * Defaults are staged into the same transaction first, then apply commits the staged
         * values, and the target is returned already filled.
         */
        public GoalEventItem build() {
            target.applyDefaults(values);
            values.apply();
            return target;
        }


        public GoalEventItemBuilder setHeadshot(ImageSource headshot) {
            values.put(ScoreCardProperties.headshot, headshot);
            return this;
        }


        public GoalEventItemBuilder setHomeTeamName(TextModel homeTeamName) {
            values.put(ScoreCardProperties.homeTeamName, homeTeamName);
            return this;
        }

        public GoalEventItemBuilder setHomeTeamScore(TextModel homeTeamScore) {
            values.put(ScoreCardProperties.homeTeamScore, homeTeamScore);
            return this;
        }


        /**
         * The primitive is boxed to Boolean on put, which isHabsGoal casts back and unboxes.
         */
        public GoalEventItemBuilder setHabsGoal(boolean habsGoal) {
            values.put(ScoreCardProperties.isHabsGoal, habsGoal);
            return this;
        }

        public GoalEventItemBuilder setPeriodTime(TextModel periodTime) {
            values.put(ScoreCardProperties.periodTime, periodTime);
            return this;
        }

        public GoalEventItemBuilder setPlayStrength(TextModel playStrength) {
            values.put(ScoreCardProperties.playStrength, playStrength);
            return this;
        }

        public GoalEventItemBuilder setPoweredBy(TextModel poweredBy) {
            values.put(ScoreCardProperties.poweredBy, poweredBy);
            return this;
        }

        public GoalEventItemBuilder setPromoLogo(ImageSource promoLogo) {
            values.put(ScoreCardProperties.promoLogo, promoLogo);
            return this;
        }

        public GoalEventItemBuilder setScorer(TextModel scorer) {
            values.put(ScoreCardProperties.scorer, scorer);
            return this;
        }

        public GoalEventItemBuilder setSecondaryColor(Color2 secondaryColor) {
            values.put(ScoreCardProperties.secondaryColor, secondaryColor);
            return this;
        }

        public GoalEventItemBuilder setTeamLogo(ImageSource teamLogo) {
            values.put(ScoreCardProperties.teamLogo, teamLogo);
            return this;
        }

        public GoalEventItemBuilder setTitle(TextModel title) {
            values.put(ScoreCardProperties.title, title);
            return this;
        }
    }
}
