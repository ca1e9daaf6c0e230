/*
 * Keeps a player view model's values in a CallbackViewModel, keyed by the PlayerProperties keys,
 * and exposes them through typed getters. The nested builder is the only way to create an
 * instance. It opens a transaction on a new model, stages the headshot, border colour, name and
 * number-and-position in it, adds the isHidden default and applies everything at once.
 * Property-change callbacks are bridged from the delegate's observable by a
 * ScratchObservableBridge. Equality and hashing both defer to the delegate, so they agree with
 * each other.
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

import color.Color2;

import java.util.Map;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

public class PlayerViewModelImpl implements PlayerViewModel {
    /**
     * Holds every field value. All getters, transactions, observers and equality checks go through
     * this object.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * Must come after delegate: initializers run top to bottom, and observable() dereferences
     * delegate.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, observable());

    PlayerViewModelImpl() {
    }

    public static PlayerViewModelImpl.PlayerViewModelImplBuilder builder() {
        return new PlayerViewModelImpl.PlayerViewModelImplBuilder();
    }

    public Object getValue(FieldKey fieldKey)  {
        return delegate.get(fieldKey);
    }

    @Override
    public ImageSource getHeadShot() { return (ImageSource)getValue(PlayerProperties.headShot); }
    public SCRATCHObservable observable()  {
        return delegate.observable();
    }

    @Override
    public final void dispose(){
        delegate.retain();
    }

    /**
     * Opens a new transaction on the delegate on each call. The builder puts values into it and
     * commits them with apply().
     */
    public synchronized Transaction2 newValues() {
        return delegate.beginTransaction();
    }

    @Override
    public TextModel getNumberAndPosition() { return (TextModel)getValue(PlayerProperties.numberAndPosition); }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public Color2 getHeadShotBorderColor() { return (Color2)getValue(PlayerProperties.headShotBorderColor); }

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

        if (!(obj instanceof PlayerViewModelImpl)) {
            return false;
        }

        PlayerViewModelImpl playerControl = (PlayerViewModelImpl) obj;
        return delegate.equals(playerControl.delegate);
    }

    @Override
    public TextModel getName() { return (TextModel)getValue(PlayerProperties.name); }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * Writes isHidden only when the transaction holds no value for it. The value written is what
     * BooleanValueReader reads from a map whose "value" entry is false. Because the builder
     * exposes no isHidden setter, models built through it always get this default.
     */
    public void applyDefaults(Transaction2 values) {
        if (values.get(PlayerProperties.isHidden) == null) {
            Map builderMap = MapBuilder.create()
                    .put("value", false)
                    .build();
            values.put(PlayerProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, builderMap));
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
    public Boolean getIsHidden() { return (Boolean) getValue(PlayerProperties.isHidden); }

    /**
     * Initializer order matters: values is opened on model, so model has to be created first.
     */
    public static class PlayerViewModelImplBuilder {
        private final PlayerViewModelImpl model = new PlayerViewModelImpl();
        private final Transaction2 values = model.newValues();

        PlayerViewModelImplBuilder() {
        }

        /**
         * applyDefaults runs before apply(), so the default joins the caller's staged values in a
         * single commit.
         */
        public PlayerViewModelImpl build() {
            model.applyDefaults(values);

            values.apply();
            return model;
        }

        public PlayerViewModelImpl.PlayerViewModelImplBuilder setHeadShot(ImageSource headShot) {
            values.put(PlayerProperties.headShot, headShot);

            return this;
        }

        public PlayerViewModelImpl.PlayerViewModelImplBuilder setHeadShotBorderColor(Color2 headShotBorderColor) {
            values.put(PlayerProperties.headShotBorderColor, headShotBorderColor);

            return this;
        }

        public PlayerViewModelImpl.PlayerViewModelImplBuilder setName(TextModel name) {
            values.put(PlayerProperties.name, name);

            return this;
        }

        public PlayerViewModelImpl.PlayerViewModelImplBuilder setNumberAndPosition(
                TextModel numberAndPosition) {
            values.put(PlayerProperties.numberAndPosition, numberAndPosition);

            return this;
        }
    }
}
