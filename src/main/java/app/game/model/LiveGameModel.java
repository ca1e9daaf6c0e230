/*
 * Holds a live game's scores, info and remaining time in a CallbackViewModel store keyed by
 * LiveGameProperties fields, with typed getters that cast the stored values. New instances come
 * from LiveGameBuilder, which puts values into one transaction and commits them in build after
 * filling in the hidden flag's default. After that, setValue and setIsHidden write to the store
 * directly, and beginEdit hands out a transaction for batched changes. Binding callbacks go
 * through a bridge over the store's observable; equality, hashing, lifecycle and cancellation
 * delegate to the store.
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
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class LiveGameModel implements LiveGameItem {
  private final CallbackViewModel store;

  private ScratchObservableBridge callbackRegistry;

  LiveGameModel() {
    this.store = new CallbackViewModel();
    // The bridge reads the store's observable, so the store must be assigned first; swapping these
    // two lines would dereference a null store.
    this.callbackRegistry = new ScratchObservableBridge(this, getObservable());
  }

  public static LiveGameBuilder newBuilder() {
    return new LiveGameBuilder();
  }

  public Object getValue(final FieldKey key) {
    return store.getValue(key);
  }

  /**
   * Writes straight to the store without a transaction, as setIsHidden does.
   */
  public void setValue(FieldKey key, Object value) {
    store.setValue(key, value);
  }

  public SCRATCHObservable getObservable() {
    return store.getObservable();
  }

  @Override
  public final void destroy() {
    store.destroy();
  }

  /**
   * Synchronized on this model, as is cancel; puts into the returned transaction take effect on
   * apply.
   */
  public synchronized Transaction2 beginEdit() {
    return store.beginEdit();
  }

  @Override
  public TextModel getHomeScore() {
    // Casts the stored value, so a value of another type under this key fails here with
    // ClassCastException; the other getters work the same way.
    return (TextModel) getValue(LiveGameProperties.homeScore);
  }

  @Override
  public TextModel getInfo() {
    return (TextModel) getValue(LiveGameProperties.info);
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
  public TextModel getTimeRemaining() {
    return (TextModel) getValue(LiveGameProperties.timeRemaining);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
}

    if (!(obj instanceof LiveGameModel)) {
      return false;
}

    LiveGameModel castedObj = (LiveGameModel) obj;
    // Equal exactly when the stores are equal, matching hashCode.
    return store.equals(castedObj.store);
  }

  @Override
  public int hashCode() {
    return store.hashCode();
  }

  /**
   * Puts a default only when the transaction holds no isHidden value. For example,
   * builder.setIsHidden(TRUE) leaves a non-null value, so TRUE is kept; without that call, the
   * default is the Boolean that BooleanValueReader reads from a one-entry map whose value key
   * holds FALSE.
   */
  public void applyDefaults(Transaction2 editor) {
    if (editor.get(LiveGameProperties.isHidden) == null) {
      Map map = MapBuilder.create()
          .put("value", Boolean.FALSE)
          .build();
      editor.put(LiveGameProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, map));
    }
  }

  @Override
  public final void initialize() {
    store.initialize();
  }

  @Override
  public TextModel getAwayScore() {
    return (TextModel) getValue(LiveGameProperties.awayScore);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    this.callbackRegistry.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public Boolean getIsHidden() {
    return (Boolean) getValue(LiveGameProperties.isHidden);
  }

  public void setIsHidden(Boolean isHidden) {
    setValue(LiveGameProperties.isHidden, isHidden);
  }

  /**
   * Collects values into one transaction on a new model; each setter returns the builder and
   * changes nothing visible until build.
   */
  public static class LiveGameBuilder {
    private final LiveGameModel target;

    private final Transaction2 editor;

    LiveGameBuilder() {
      this.target = new LiveGameModel();
      this.editor = target.beginEdit();
    }

    public LiveGameBuilder setAwayScore(TextModel awayScore) {
      editor.put(LiveGameProperties.awayScore, awayScore);
      return this;
    }

    /**
     * Defaults go in before apply so the hidden flag is committed together with the explicit
     * values.
     */
    public LiveGameModel build() {
      target.applyDefaults(editor);
      editor.apply();
      return target;
    }

    public LiveGameBuilder setHomeScore(TextModel homeScore) {
      editor.put(LiveGameProperties.homeScore, homeScore);
      return this;
    }

    public LiveGameBuilder setInfo(TextModel info) {
      editor.put(LiveGameProperties.info, info);
      return this;
    }

    /**
     * A value put here makes applyDefaults skip the default.
     */
    public LiveGameBuilder setIsHidden(Boolean isHidden) {
      editor.put(LiveGameProperties.isHidden, isHidden);
      return this;
    }

    public LiveGameBuilder setTimeRemaining(TextModel timeRemaining) {
      editor.put(LiveGameProperties.timeRemaining, timeRemaining);
      return this;
    }
  }
}
