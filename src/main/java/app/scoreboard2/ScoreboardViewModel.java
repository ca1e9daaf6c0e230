/*
 * Keeps scoreboard values in a CallbackViewModel, keyed by ScoreboardProperties, and serves them
 * through the GameSeldeZaHeaderModel getters. The nested builder stages time, period, both team
 * icons and score in one transaction, adds the isHidden default and applies it. Unlike the
 * builder, setHomeTeamIcon and setAwayTeamIcon change an already built model: they write through
 * setValue straight to the delegate, without a transaction. Property-change callbacks reach
 * Android data binding through a ScratchObservableBridge over the delegate's observable.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import app.button.ImageSource;

import app.model.state.TextModel;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

public class ScoreboardViewModel implements GameSeldeZaHeaderModel {
    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * Keep this after delegate. Field initializers run in order, and observable() reads delegate.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, observable());

    ScoreboardViewModel() {
    }

    public static ScoreboardViewModel.ScoreboardViewModelBuilder builder() {
        return new ScoreboardViewModel.ScoreboardViewModelBuilder();
    }

    /**
     * Reads the homeTeamIcon key. The interface's logo naming maps onto the team-icon keys.
     */
    @Override
    public ImageSource getHomeLogo() { return (ImageSource) getValue(ScoreboardProperties.homeTeamIcon); }

    public Object getValue(FieldKey fieldKey)  {
        return delegate.get(fieldKey);
    }

    public SCRATCHObservable observable()  {
        return delegate.observable();
    }

    @Override
    public final void dispose(){
        delegate.retain();
    }

    /**
     * Goes through setValue, so this write does not wait for any transaction's apply().
     */
    public void setAwayTeamIcon(ImageSource awayTeamIcon) { setValue(ScoreboardProperties.awayTeamIcon, awayTeamIcon);
    }

    @Override
    public ImageSource getAwayLogo() { return (ImageSource) getValue(ScoreboardProperties.awayTeamIcon); }

    @Override
    public TextModel getScore() { return (TextModel)getValue(ScoreboardProperties.score); }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey fieldKey) {
        return delegate.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ScoreboardViewModel)) {
            return false;
        }

        ScoreboardViewModel scoreboardControl = (ScoreboardViewModel) obj;
        return delegate.equals(scoreboardControl.delegate);
    }

    public void setHomeTeamIcon(ImageSource homeTeamIcon) { setValue(ScoreboardProperties.homeTeamIcon, homeTeamIcon);
    }

    /**
     * Shared write path for the direct setters. It accepts any FieldKey and does no type check of
     * its own against the key's declared class.
     */
    public void setValue(FieldKey fieldKey, Object newValue) {
        delegate.set(fieldKey,newValue);
    }

    @Override
    public TextModel getPeriod() {
        return (TextModel)getValue(ScoreboardProperties.period);
    }

    /**
     * The clock text is stored under the time key, which the builder fills through setTime.
     */
    @Override
    public TextModel getClock() {
        return (TextModel)getValue(ScoreboardProperties.time);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * Fills isHidden only if the transaction has no value for it. The value is what
     * BooleanValueReader reads from a map whose "value" entry is false. The builder offers no
     * isHidden setter, so built models always receive this default.
     */
    public void applyDefaults(Transaction2 values) {
        if (values.get(ScoreboardProperties.isHidden) == null) {
            Map builderMap = MapBuilder.create()
                    .put("value", false)
                    .build();
            values.put(ScoreboardProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, builderMap));
        }
    }

    @Override
    public final void unbind(){
        delegate.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean getIsHidden() { return (Boolean) getValue(ScoreboardProperties.isHidden); }

    public synchronized Transaction2 newValues() {
        return delegate.beginTransaction();
    }

    /**
     * model must be created before values, because values is a transaction opened on model.
     */
    public static class ScoreboardViewModelBuilder {
        private final ScoreboardViewModel model = new ScoreboardViewModel();
        private final Transaction2 values = model.newValues();

        ScoreboardViewModelBuilder() {
        }

        public ScoreboardViewModel.ScoreboardViewModelBuilder setAwayTeamIcon(ImageSource awayTeamIcon) {
            values.put(ScoreboardProperties.awayTeamIcon, awayTeamIcon);
            return this;
        }

        /**
         * The default is staged before apply(), so it is committed together with the caller's
         * values.
         */
        public ScoreboardViewModel build() {
            model.applyDefaults(values);
            values.apply();
            return model;
        }

        public ScoreboardViewModel.ScoreboardViewModelBuilder setHomeTeamIcon(ImageSource homeTeamIcon) {
            values.put(ScoreboardProperties.homeTeamIcon, homeTeamIcon);
            return this;
        }

        public ScoreboardViewModel.ScoreboardViewModelBuilder setPeriod(TextModel period) {
            values.put(ScoreboardProperties.period, period);
            return this;
        }

        public ScoreboardViewModel.ScoreboardViewModelBuilder setScore(TextModel score) {
            values.put(ScoreboardProperties.score, score);
            return this;
        }

        public ScoreboardViewModel.ScoreboardViewModelBuilder setTime(TextModel time) {
            values.put(ScoreboardProperties.time, time);
            return this;
        }


    }
}
