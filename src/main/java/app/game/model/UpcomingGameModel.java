/*
 * Holds an upcoming game's date, time and tickets button in a CallbackViewModel store keyed by
 * UpcomingGameProperties fields, with typed getters that cast the stored values. New instances
 * come from UpcomingGameBuilder, which puts values into one transaction and commits them in build
 * after filling in the hidden flag's default. After that, setValue and setIsHidden write to the
 * store directly, and beginEdit offers a transaction for batched changes. Binding callbacks,
 * equality, hashing and lifecycle delegate to the store.
 */
package app.game.model;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class UpcomingGameModel implements UpcomingGameItem {
  private final CallbackViewModel store;

  private ScratchObservableBridge callbackRegistry;

  UpcomingGameModel() {
    this.store = new CallbackViewModel();
    // The bridge reads the store's observable, so the store must be assigned first; swapping these
    // two lines would dereference a null store.
    this.callbackRegistry = new ScratchObservableBridge(this, getObservable());
  }

  public static UpcomingGameBuilder newBuilder() {
    return new UpcomingGameBuilder();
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
  public ButtonViewModel getTicketsButton() {
    // Casts the stored value, so a non-ButtonViewModel under this key fails here with
    // ClassCastException.
    return (ButtonViewModel) getValue(UpcomingGameProperties.ticketsButton);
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
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
}

    if (!(obj instanceof UpcomingGameModel)) {
      return false;
}

    UpcomingGameModel castedObj = (UpcomingGameModel) obj;
    // Equal exactly when the stores are equal, matching hashCode.
    return store.equals(castedObj.store);
  }

  @Override
  public TextModel getDate() {
    return (TextModel) getValue(UpcomingGameProperties.date);
  }

  @Override
  public TextModel getTime() {
    return (TextModel) getValue(UpcomingGameProperties.time);
  }

  @Override
  public int hashCode() {
    return store.hashCode();
  }

  /**
   * Puts a default only when the transaction holds no isHidden value. For example,
   * builder.setIsHidden(TRUE) keeps TRUE; without that call, the default is the Boolean that
   * BooleanValueReader reads from a one-entry map whose value key holds FALSE.
   */
  public void applyDefaults(Transaction2 editor) {
    if (editor.get(UpcomingGameProperties.isHidden) == null) {
      Map map = MapBuilder.create()
          .put("value", Boolean.FALSE)
          .build();
      editor.put(UpcomingGameProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, map));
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
    return (Boolean) getValue(UpcomingGameProperties.isHidden);
  }

  public void setIsHidden(Boolean isHidden) {
    setValue(UpcomingGameProperties.isHidden, isHidden);
  }

  /**
   * Collects values into one transaction on a new model; setters return the builder and change
   * nothing visible until build.
   */
  public static class UpcomingGameBuilder {
    private final UpcomingGameModel target;

    private final Transaction2 editor;

    UpcomingGameBuilder() {
      this.target = new UpcomingGameModel();
      this.editor = target.beginEdit();
    }

    /**
     * Defaults go in before apply so the hidden flag is committed with the explicit values.
     */
    public UpcomingGameModel build() {
      target.applyDefaults(editor);
      editor.apply();
      return target;
    }

    public UpcomingGameBuilder setDate(TextModel date) {
      editor.put(UpcomingGameProperties.date, date);
      return this;
    }

    /**
     * A value put here makes applyDefaults skip the default.
     */
    public UpcomingGameBuilder setIsHidden(Boolean isHidden) {
      editor.put(UpcomingGameProperties.isHidden, isHidden);
      return this;
    }

    public UpcomingGameBuilder setTicketsButton(ButtonViewModel ticketsButton) {
      editor.put(UpcomingGameProperties.ticketsButton, ticketsButton);
      return this;
    }

    public UpcomingGameBuilder setTime(TextModel time) {
      editor.put(UpcomingGameProperties.time, time);
      return this;
    }
  }
}
