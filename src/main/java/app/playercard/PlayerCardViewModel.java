/*
 * Stores a player card's ten display values and a hidden flag in a CallbackViewModel, keyed by
 * PlayerCardFields. A Builder opens a transaction on a fresh view model, each setter stages one
 * value, and build adds the isHidden default and applies the transaction before returning the view
 * model. Typed getters cast what the store returns for their key; observe hands out per-key
 * observables, and a ScratchObservableBridge over the store's observable serves data-binding
 * callbacks. The class has no public setters, so after build values change only through the store,
 * for example via a transaction from createValues.
 */
package app.playercard;

import action.Action;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import scratch.binding.ScratchObservableBridge;

import color.Color2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ImageSource;

import app.model.state.TextModel;

import util.MapBuilder;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

@SuppressWarnings("all")
public class PlayerCardViewModel implements PlayerCard {

  private final CallbackViewModel observable = new CallbackViewModel();

  /**
   * Depends on observable already being set; field initialisers run in order, so this line must
   * stay after it.
   */
  private ScratchObservableBridge propertyChangeSupport = new ScratchObservableBridge(this, this.getObservable());

  /**
   * Not public: outside app.playercard, builder() is the way to obtain one.
   */
  PlayerCardViewModel() {
  }

  public Object getProperty(FieldKey key) {
    return observable.get(key);
  }

  public SCRATCHObservable getObservable() {
    return observable.observable();
  }

  @Override
  public final void retain() {
    observable.retain();
  }

  @Override
  public final void release() {
    observable.release();
  }

  /**
   * Opens a transaction on the store; synchronized on the view model, as is cancel.
   */
  public synchronized Transaction2 createValues() {
    return observable.beginTransaction();
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    propertyChangeSupport.addOnPropertyChangedCallback(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    propertyChangeSupport.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public SCRATCHObservable observe(FieldKey key) {
    return observable.observe(key);
  }

  @Override
  public synchronized void cancel() {
    observable.cancel();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PlayerCardViewModel)) {
      return false;
    }
    PlayerCardViewModel otherInstance = (PlayerCardViewModel) obj;
    // Delegates to the store, as hashCode does, keeping the two consistent.
    return observable.equals(otherInstance.observable);
  }

  @Override
  public int hashCode() {
    return observable.hashCode();
  }

  @Override
  public ImageSource getHeadShot() {
    return (ImageSource) getProperty(PlayerCardFields.headShot);
  }

  @Override
  public ImageSource getStar1() {
    // star1 to star3 are separate keys, so each star image is set and observed on its own.
    return (ImageSource) getProperty(PlayerCardFields.star1);
  }

  @Override
  public ImageSource getStar2() {
    return (ImageSource) getProperty(PlayerCardFields.star2);
  }

  @Override
  public ImageSource getStar3() {
    return (ImageSource) getProperty(PlayerCardFields.star3);
  }

  @Override
  public Color2 getBackgroundColor() {
    return (Color2) getProperty(PlayerCardFields.backgroundColor);
  }

  @Override
  public TextModel getPlayerName() {
    return (TextModel) getProperty(PlayerCardFields.playerName);
  }

  @Override
  public TextModel getNumber() {
    return (TextModel) getProperty(PlayerCardFields.number);
  }

  @Override
  public TextModel getPosition() {
    return (TextModel) getProperty(PlayerCardFields.position);
  }

  @Override
  public ImageSource getTeamLogo() {
    return (ImageSource) getProperty(PlayerCardFields.teamLogo);
  }

  @Override
  public Action getTapAction() {
    return (Action) getProperty(PlayerCardFields.tapAction);
  }

  @Override
  public Boolean isHidden() {
    // Through the builder this is set only by applyDefaults, since the Builder has no setter for
    // isHidden.
    return (Boolean) getProperty(PlayerCardFields.isHidden);
  }

  public void applyDefaults(Transaction2 transaction2) {
    // Adds the default only when no isHidden value is staged in the transaction.
    if(transaction2.get(PlayerCardFields.isHidden) == null) {
      transaction2.put(PlayerCardFields.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.builder().put("value",false).build()));
    }
  }

  public static PlayerCardViewModel.Builder builder() {
    return new PlayerCardViewModel.Builder();
  }

  public static class Builder {
    private final PlayerCardViewModel viewModel;

    private final Transaction2 values;

    Builder(){
      // The transaction is opened here on the new view model; until build, the setters below only
      // stage values in it.
      viewModel = new PlayerCardViewModel();
      values = viewModel.createValues();
    }

    public Builder setHeadShot(ImageSource headShot) {
      values.put(PlayerCardFields.headShot, headShot);
      return this;
    }

    public Builder setStar1(ImageSource star1) {
      values.put(PlayerCardFields.star1, star1);
      return this;
    }

    public Builder setStar2(ImageSource star2) {
      values.put(PlayerCardFields.star2, star2);
      return this;
    }

    public Builder setStar3(ImageSource star3) {
      values.put(PlayerCardFields.star3, star3);
      return this;
    }

    public Builder setBackgroundColor(Color2 backgroundColor) {
      values.put(PlayerCardFields.backgroundColor, backgroundColor);
      return this;
    }

    public Builder setPlayerName(TextModel playerName) {
      values.put(PlayerCardFields.playerName, playerName);
      return this;
    }

    public Builder setNumber(TextModel number) {
      values.put(PlayerCardFields.number, number);
      return this;
    }

    public Builder setPosition(TextModel position) {
      values.put(PlayerCardFields.position, position);
      return this;
    }

    public Builder setTeamLogo(ImageSource teamLogo) {
      values.put(PlayerCardFields.teamLogo, teamLogo);
      return this;
    }

    public Builder setTapAction(Action tapAction) {
      values.put(PlayerCardFields.tapAction, tapAction);
      return this;
    }

    public PlayerCardViewModel build() {
      // Defaults are added first so the isHidden default goes out in the same apply as the staged
      // values.
      viewModel.applyDefaults(values);
      values.apply();
      return viewModel;
    }
    
  }
}
