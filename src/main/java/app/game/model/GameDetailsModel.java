/*
 * Holds a game header's values in a CallbackViewModel store keyed by GameDetailsProperties fields,
 * with typed getters that cast whatever the store returns. Instances come from the nested builder
 * because the constructor is package-private. The builder opens one transaction, its setters put
 * values into it, and build adds the hidden flag's default before committing. The model has no
 * setters of its own, so later changes go through beginEdit. Binding callbacks go through a bridge
 * over the store's observable, and equality, hashing, lifecycle and cancellation delegate to the
 * store.
 */
package app.game.model;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import bindable.BindableModel;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class GameDetailsModel implements GameDetailsItem {
  private final CallbackViewModel store;

  private ScratchObservableBridge callbackRegistry;

  GameDetailsModel() {
    this.store = new CallbackViewModel();
    // The bridge reads the store's observable, so the store must be assigned first; swapping these
    // two lines would dereference a null store.
    this.callbackRegistry = new ScratchObservableBridge(this, getObservable());
  }

  public static GameDetailsBuilder newBuilder() {
    return new GameDetailsBuilder();
  }

  public Object getValue(final FieldKey key) {
    return store.getValue(key);
  }

  @Override
  public BindableModel getOfflineGameIndicator() {
    return (BindableModel) getValue(GameDetailsProperties.offlineGameIndicator);
  }

  public SCRATCHObservable getObservable() {
    return store.getObservable();
  }

  @Override
  public final void destroy() {
    store.destroy();
  }

  /**
   * Synchronized on this model, as is cancel; puts into the returned transaction take effect when
   * it is applied, which build relies on.
   */
  public synchronized Transaction2 beginEdit() {
    return store.beginEdit();
  }

  @Override
  public TextModel getGameInfo() {
    // Each getter casts the stored value, so a value of another type put under this key fails here
    // with ClassCastException rather than at the put.
    return (TextModel) getValue(GameDetailsProperties.gameInfo);
  }

  @Override
  public TextModel getOfflineLabel() {
    return (TextModel) getValue(GameDetailsProperties.offlineLabel);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    this.callbackRegistry.addOnPropertyChangedCallback(callback);
  }

  @Override
  public SCRATCHObservable observeProperty(FieldKey field) {
    return store.observeProperty(field);
  }

  @Override
  public synchronized void cancel() {
    store.cancel();
  }

  @Override
  public BindableModel getLiveGameIndicator() {
    return (BindableModel) getValue(GameDetailsProperties.liveGameIndicator);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
}

    if (!(obj instanceof GameDetailsModel)) {
      return false;
}

    GameDetailsModel castedObj = (GameDetailsModel) obj;
    // Equal exactly when the stores are equal, matching hashCode below.
    return store.equals(castedObj.store);
  }

  @Override
  public int hashCode() {
    return store.hashCode();
  }

  @Override
  public TextModel getVenue() {
    return (TextModel) getValue(GameDetailsProperties.venue);
  }

  /**
   * Fills isHidden only when the transaction holds no value for it, so a value already present is
   * kept. The default is the Boolean that BooleanValueReader reads from a one-entry map whose
   * value key holds FALSE. The builder has no isHidden setter, so this is how its models get the
   * flag.
   */
  public void applyDefaults(Transaction2 editor) {
    if (editor.get(GameDetailsProperties.isHidden) == null) {
      Map map = MapBuilder.create()
          .put("value", Boolean.FALSE)
          .build();
      editor.put(GameDetailsProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, map));
    }
  }

  @Override
  public final void initialize() {
    store.initialize();
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    this.callbackRegistry.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public Boolean getIsHidden() {
    return (Boolean) getValue(GameDetailsProperties.isHidden);
  }

  /**
   * Collects values into one transaction opened on a new model; each setter returns the builder
   * for chaining and changes nothing visible until build.
   */
  public static class GameDetailsBuilder {
    private final GameDetailsModel target;

    private final Transaction2 editor;

    GameDetailsBuilder() {
      this.target = new GameDetailsModel();
      this.editor = target.beginEdit();
    }

    /**
     * Defaults go in before apply so the hidden flag is committed together with the other values.
     */
    public GameDetailsModel build() {
      target.applyDefaults(editor);
      editor.apply();
      return target;
    }

    public GameDetailsBuilder setGameInfo(TextModel gameInfo) {
      editor.put(GameDetailsProperties.gameInfo, gameInfo);
      return this;
    }

    public GameDetailsBuilder setLiveGameIndicator(BindableModel liveGameIndicator) {
      editor.put(GameDetailsProperties.liveGameIndicator, liveGameIndicator);
      return this;
    }

    public GameDetailsBuilder setOfflineGameIndicator(BindableModel offlineGameIndicator) {
      editor.put(GameDetailsProperties.offlineGameIndicator, offlineGameIndicator);
      return this;
    }

    public GameDetailsBuilder setOfflineLabel(TextModel offlineLabel) {
      editor.put(GameDetailsProperties.offlineLabel, offlineLabel);
      return this;
    }

    public GameDetailsBuilder setVenue(TextModel venue) {
      editor.put(GameDetailsProperties.venue, venue);
      return this;
    }
  }
}
