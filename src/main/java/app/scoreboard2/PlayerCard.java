/*
 * Player card view model that implements CardItemModel by mapping the card's generic slots onto
 * PlayerCardFields keys stored in a CallbackViewModel. PlayerCardBuilder opens a transaction on a
 * new card and stages each field; build runs the empty applyDefaults and then applies. Binding
 * callbacks are forwarded through a ScratchObservableBridge tied to the view model's observable,
 * and equality, hashing and lifecycle calls delegate to the view model.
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

public class PlayerCard implements CardItemModel {
    /**
     * Must stay declared above observers: field initializers run in text order, and the bridge's
     * initializer reads this field through getObservable.
     */
    private final CallbackViewModel viewModel = new CallbackViewModel();
    private ScratchObservableBridge observers = new ScratchObservableBridge(this, getObservable());

    PlayerCard() {
    }

    public static PlayerCardBuilder newBuilder() {
        return new PlayerCardBuilder();
    }

    public Object getValue(FieldKey fieldKey) { return viewModel.get(fieldKey); }

    /**
     * The left slot shows the away logo, the right slot the home logo and the center the head
     * shot; the builder setters use these field names, not the slot names.
     */
    @Override
    public ImageSource getImageLeft() {
        return (ImageSource)getValue(PlayerCardFields.awayLogo);
    }

    @Override
    public ImageSource getImageRight() {
        return (ImageSource)getValue(PlayerCardFields.homeLogo);
    }

    @Override
    public ImageSource getImageCenter() {
        return (ImageSource)getValue(PlayerCardFields.headShot);
    }

    public SCRATCHObservable getObservable() { return viewModel.observable(); }

    @Override
    public final void retain() {
        viewModel.retain();
    }

    public synchronized Transaction2 createValues() { return viewModel.beginTransaction(); }

    @Override
    public SectionPosition getCardPosition() {
        // Read from the cardPosition key that setCardPosition fills.
        return (SectionPosition)getValue(PlayerCardFields.cardPosition);
    }

    @Override
    public TextModel getSubtitle() {
        // The subtitle slot carries the player's name, set through setPlayerName.
        return (TextModel)getValue(PlayerCardFields.playerName);
    }

    @Override
    public TextModel getDescription() {
        // The description slot carries the home score, set through setHomeScore, while getStrength
        // reads the away score.
        return (TextModel)getValue(PlayerCardFields.homeScore);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observers.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Color2 getDuration() {
        return (Color2) getValue(PlayerCardFields.headShotBorderColor);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return viewModel.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() { viewModel.cancel(); }

    /**
     * Identity short-circuits first; otherwise both must be PlayerCard with equal view models,
     * matching hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerCard)) {
            return false;
        }
        PlayerCard peer = (PlayerCard)other;
        return viewModel.equals(peer.viewModel);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel)getValue(PlayerCardFields.title);
    }

    @Override
    public int hashCode() {
        return viewModel.hashCode();
    }

    /**
     * Stages nothing, so a field the builder never set gets no default value.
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

    @Override
    public TextModel getStrength() {
        return (TextModel)getValue(PlayerCardFields.awayScore);
    }

    /**
     * Creates its target and opens the transaction when constructed; each setter stages one
     * PlayerCardFields value and returns the builder, and nothing reaches the card until build.
     */
    public static class PlayerCardBuilder {
        private final PlayerCard target = new PlayerCard();
        private final Transaction2 values = target.createValues();

        PlayerCardBuilder() {
        }

        public PlayerCardBuilder setAwayLogo(ImageSource awayLogo) {
            values.put(PlayerCardFields.awayLogo, awayLogo);
            return this;
        }

        public PlayerCardBuilder setAwayScore(TextModel awayScore) {
            values.put(PlayerCardFields.awayScore, awayScore);
            return this;
        }

        /**
         * Defaults are staged into the pending transaction first, then apply commits it and the
         * filled card is returned.
         */
        public PlayerCard build() {
            target.applyDefaults(values);
            values.apply();
            return target;
        }

        public PlayerCardBuilder setCardPosition(SectionPosition cardPosition) {
            values.put(PlayerCardFields.cardPosition, cardPosition);
            return this;
        }

        public PlayerCardBuilder setHeadShot(ImageSource headShot) {
            values.put(PlayerCardFields.headShot, headShot);
            return this;
        }

        public PlayerCardBuilder setHeadShotBorderColor(Color2 headShotBorderColor) {
            values.put(PlayerCardFields.headShotBorderColor, headShotBorderColor);
            return this;
        }

        public PlayerCardBuilder setHomeLogo(ImageSource homeLogo) {
            values.put(PlayerCardFields.homeLogo, homeLogo);
            return this;
        }

        public PlayerCardBuilder setHomeScore(TextModel homeScore) {
            values.put(PlayerCardFields.homeScore, homeScore);
            return this;
        }

        public PlayerCardBuilder setPlayerName(TextModel playerName) {
            values.put(PlayerCardFields.playerName, playerName);
            return this;
        }

        public PlayerCardBuilder setTitle(TextModel title) {
            values.put(PlayerCardFields.title, title);
            return this;
        }
    }
}
