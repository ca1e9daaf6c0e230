package app.scoreboard2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

/**
 * Two-player card view model. Every field lives in the shared store, so getters read the store and
 * keep no state of their own.
 */
public class PlayerDuelCard implements MatchViewModel {

  private final CallbackViewModel store = new CallbackViewModel();

  /**
   * This must stay below store: field initializers run in declaration order, and
   * createObservable() reads store. If moved above it, store would still be null here.
   */
  private ScratchObservableBridge observableHelper = new ScratchObservableBridge(this, createObservable());

  /**
   * Package-private, so code outside the package creates cards through builder().
   */
  PlayerDuelCard() {

  }

  /** Creates a new builder. */
  public static PlayerDuelCardBuilder builder() {
    return new PlayerDuelCardBuilder();
  }

  /** Gets the value stored for the given field. */
  public Object getValue(FieldKey fieldKey) {
    return store.get(fieldKey);
  }

  public SCRATCHObservable createObservable() {
    return store.observable();
  }

  /** Retains the underlying store. */
  @Override public final void retain() {
    store.retain();
  }

  /**
   * Opens a transaction on the store, and values put into it reach the card on apply(). It locks
   * on this, as cancel() does.
   */
  public synchronized Transaction2 createValues() {
    return store.beginTransaction();
  }

  /** Get the value of the field named "rightPlayer". */
  @Override public PlayerViewModel getHomePlayer() {
    return (PlayerViewModel) getValue(PlayerDuelCardProperties.rightPlayer);
  }

  /** Get the value of the field named "cardPosition". */
  @Override public SectionPosition getScoreboard() {
    return (SectionPosition) getValue(PlayerDuelCardProperties.cardPosition);
  }

  /** Get the value of the field named "leftPlayer". */
  @Override public PlayerViewModel getAwayPlayer() {
    return (PlayerViewModel) getValue(PlayerDuelCardProperties.leftPlayer);
  }

  /**
   * Delegates to the bridge built over the store's observable.
   */
  @Override public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    observableHelper.addOnPropertyChangedCallback(onPropertyChangedCallback);
  }

  /** Observes changes to the given field. */
  @Override public SCRATCHObservable observe(FieldKey fieldKey) {
    return store.observe(fieldKey);
  }

  /** Get the value of the field named "periodTime". */
  @Override public TextModel getScore() {
    return (TextModel) getValue(PlayerDuelCardProperties.periodTime);
  }

  @Override public synchronized void cancel() {
    store.cancel();
  }

  /**
   * Two cards are equal when their stores are equal. An object of another class never matches,
   * even if it wraps an equal store.
   */
  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof PlayerDuelCard) {
      PlayerDuelCard other = (PlayerDuelCard) obj;
      return this.store.equals(other.store);
    }
    return false;
  }

  /** Get the value of the field named "description". */
  @Override public TextModel getDescription() {
    return (TextModel) getValue(PlayerDuelCardProperties.description);
  }

  /** Get the value of the field named "playStrength". */
  @Override public TextModel getPlayStrength() {
    return (TextModel) getValue(PlayerDuelCardProperties.playStrength);
  }

  /** Get the value of the field named "title". */
  @Override public TextModel getTitle() {
    return (TextModel) getValue(PlayerDuelCardProperties.title);
  }

  /**
   * Uses only the store, in step with equals.
   */
  @Override public int hashCode() {
    return this.store.hashCode();
  }

  /** Assigns default values to fields that have them; this model has none. */
  public void applyDefaults(Transaction2 values) {
  }

  /** Releases the underlying store. */
  @Override public final void release() {
    store.release();
  }

  @Override public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    observableHelper.removeOnPropertyChangedCallback(onPropertyChangedCallback);
  }

  /** Get the value of the field named "teamLogo". */
  @Override public ImageSource getTeamIcon() {
    return (ImageSource) getValue(PlayerDuelCardProperties.teamLogo);
  }

  /** Collects field values and builds a PlayerDuelCard. */
  public static class PlayerDuelCardBuilder {
    /**
     * The card and its transaction exist from the moment the builder is made. Setters only fill
     * the transaction, and the card shows nothing until build() applies it.
     */
    private final PlayerDuelCard card = new PlayerDuelCard();

    private final Transaction2 values = card.createValues();

    PlayerDuelCardBuilder() {

    }

    /** Applies defaults and the collected values, then returns the card. */
    public PlayerDuelCard build() {
      // Defaults go into the same transaction before apply(), so they take effect together with
      // the collected values.
      card.applyDefaults(values);
      values.apply();
      return card;
    }

    /** Builder method to set the value of the field named "cardPosition". */
    public PlayerDuelCardBuilder setCardPosition(SectionPosition cardPosition) {
      values.put(PlayerDuelCardProperties.cardPosition, cardPosition);
      return this;
    }

    /** Builder method to set the value of the field named "description". */
    public PlayerDuelCardBuilder setDescription(TextModel description) {
      values.put(PlayerDuelCardProperties.description, description);
      return this;
    }

    /** Builder method to set the value of the field named "leftPlayer". */
    public PlayerDuelCardBuilder setLeftPlayer(PlayerViewModel leftPlayer) {
      values.put(PlayerDuelCardProperties.leftPlayer, leftPlayer);
      return this;
    }

    /** Builder method to set the value of the field named "periodTime". */
    public PlayerDuelCardBuilder setPeriodTime(TextModel periodTime) {
      values.put(PlayerDuelCardProperties.periodTime, periodTime);
      return this;
    }

    /** Builder method to set the value of the field named "playStrength". */
    public PlayerDuelCardBuilder setPlayStrength(TextModel playStrength) {
      values.put(PlayerDuelCardProperties.playStrength, playStrength);
      return this;
    }

    /** Builder method to set the value of the field named "rightPlayer". */
    public PlayerDuelCardBuilder setRightPlayer(PlayerViewModel rightPlayer) {
      values.put(PlayerDuelCardProperties.rightPlayer, rightPlayer);
      return this;
    }

    /** Builder method to set the value of the field named "teamLogo". */
    public PlayerDuelCardBuilder setTeamLogo(ImageSource imageRight) {
      values.put(PlayerDuelCardProperties.teamLogo, imageRight);
      return this;
    }

    /** Builder method to set the value of the field named "title". */
    public PlayerDuelCardBuilder setTitle(TextModel title) {
      values.put(PlayerDuelCardProperties.title, title);
      return this;
    }
  }
}
