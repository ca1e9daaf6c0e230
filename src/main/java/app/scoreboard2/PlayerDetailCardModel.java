/*
 * Implements PlayerDetailCard on top of a CallbackViewModel keyed by PlayerDetailCardProperties.
 * Values enter only through the nested builder: it opens a transaction on a fresh model, puts each
 * value into it, lets onBindProperties add more, and then applies it. After that, each getter
 * casts its stored value back to its type. Observation, lifecycle and equality are forwarded to
 * the same backing model, and data-binding callbacks go through a bridge over its observable.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import color.Color2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import scratch.binding.ScratchObservableBridge;

public class PlayerDetailCardModel implements PlayerDetailCard {


    private final CallbackViewModel model = new CallbackViewModel();
    /**
     * Initialized after model, because field initializers run in order and getObservable() reads
     * model.
     */
    private ScratchObservableBridge propertyObserver = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so code outside this package gets instances from builder().
     */
    PlayerDetailCardModel() {
    }

    public static PlayerDetailCardBuilder builder() {
        return new PlayerDetailCardBuilder();
    }

    /**
     * Raw lookup that every getter shares. A value put under a key with the wrong type does not
     * fail when it is stored; it fails at the cast in the matching getter.
     */
    public Object getValue(FieldKey fieldKey) {
        return model.get(fieldKey);
    }

    @Override
    public ImageSource getHeadShot() {
        return (ImageSource) getValue(PlayerDetailCardProperties.headShot);
    }

    @Override
    public ImageSource getTeamLogoSmall() {
        return (ImageSource) getValue(PlayerDetailCardProperties.teamLogoSmall);
    }

    public SCRATCHObservable getObservable() {
        return model.observable();
    }

    @Override
    public final void retain() {
        model.retain();
    }

    /**
     * Starts a new transaction on the backing model on every call. The builder calls this once and
     * keeps the result, so all of its puts go into that single transaction.
     */
    public synchronized Transaction2 getPropertyBag() {
        return model.beginTransaction();
    }

    @Override
    public TextModel getPlayerName() {
        return (TextModel) getValue(PlayerDetailCardProperties.playerName);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyObserver.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey field) {
        return model.observe(field);
    }

    @Override
    public TextModel getPeriodTime() {
        return (TextModel) getValue(PlayerDetailCardProperties.periodTime);
    }

    @Override
    synchronized public void cancel() {
        model.cancel();
    }

    @Override
    public ImageSource getTeamLogoBig() {
        return (ImageSource) getValue(PlayerDetailCardProperties.teamLogoBig);
    }

    /**
     * Equality and hashCode both depend only on the backing model, so two cards with equal stored
     * values are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerDetailCardModel)) return false;

        PlayerDetailCardModel that = (PlayerDetailCardModel) o;

        return model.equals(that.model);
    }

    @Override
    public TextModel getDescription() {
        return (TextModel) getValue(PlayerDetailCardProperties.description);
    }

    @Override
    public TextModel getDuration() {
        return (TextModel) getValue(PlayerDetailCardProperties.duration);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getValue(PlayerDetailCardProperties.title);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }

    /**
     * Hook that build() calls with the builder's open transaction before apply(), so anything a
     * subclass puts here is committed together with the builder's values. It does nothing here.
     */
    public void onBindProperties(Transaction2 binder) {
    }


    @Override
    public final void release() {
        model.release();
    }

    @Override
    public Color2 getBackgroundColor() {
        return (Color2) getValue(PlayerDetailCardProperties.backgroundColor);
    }


    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyObserver.removeOnPropertyChangedCallback(callback);
    }



    public static class PlayerDetailCardBuilder {
      private final PlayerDetailCardModel model = new PlayerDetailCardModel();
        /**
         * Opened as soon as the builder exists, against the model created on the line above. This
         * works only because field initializers run from top to bottom.
         */
        private final Transaction2 values = model.getPropertyBag();
        PlayerDetailCardBuilder() {
        }

        /**
         * Each setter only records its value in the open transaction. Nothing reaches the model
         * until build() applies it.
         */
        public PlayerDetailCardBuilder setBackgroundColor(Color2 value) {
            values.put(PlayerDetailCardProperties.backgroundColor, value);
            return this;
        }

        /**
         * onBindProperties must run before apply() so that its values join the same commit. The
         * model returned is the builder's only instance.
         */
        public PlayerDetailCardModel build() {
            model.onBindProperties(values);
            values.apply();
            return model;
        }

        public PlayerDetailCardBuilder setDescription(TextModel value) {
            values.put(PlayerDetailCardProperties.description, value);
            return this;
        }

        public PlayerDetailCardBuilder setDuration(TextModel value) {
            values.put(PlayerDetailCardProperties.duration, value);
            return this;
        }

        public PlayerDetailCardBuilder setHeadShot(ImageSource value) {
            values.put(PlayerDetailCardProperties.headShot, value);
            return this;
        }

        public PlayerDetailCardBuilder setPeriodTime(TextModel value) {
            values.put(PlayerDetailCardProperties.periodTime, value);
            return this;
        }

        public PlayerDetailCardBuilder setPlayerName(TextModel value) {
            values.put(PlayerDetailCardProperties.playerName, value);
            return this;
        }

        public PlayerDetailCardBuilder setTeamLogoBig(ImageSource value) {
            values.put(PlayerDetailCardProperties.teamLogoBig, value);
            return this;
        }

        public PlayerDetailCardBuilder setTeamLogoSmall(ImageSource value) {
            values.put(PlayerDetailCardProperties.teamLogoSmall, value);
            return this;
        }

        public PlayerDetailCardBuilder setTitle(TextModel value) {
            values.put(PlayerDetailCardProperties.title, value);
            return this;
        }
    }
}
