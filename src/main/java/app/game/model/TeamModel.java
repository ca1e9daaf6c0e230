/*
 * Holds a team's logo, name and info in a CallbackViewModel store keyed by TeamProperties fields,
 * with typed getters that cast the stored values. Instances come from TeamBuilder, which puts
 * values into one transaction and commits them in build after adding the hidden flag's default.
 * The model has no setters of its own, so later changes must go through beginEdit. Binding
 * callbacks, equality, hashing and lifecycle delegate to the store.
 */
package app.game.model;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class TeamModel implements TeamItem {
  private final CallbackViewModel store;

  private ScratchObservableBridge callbackRegistry;

  TeamModel() {
    this.store = new CallbackViewModel();
    // The bridge reads the store's observable, so the store must be assigned first.
    this.callbackRegistry = new ScratchObservableBridge(this, getObservable());
  }

  public static TeamBuilder newBuilder() {
    return new TeamBuilder();
  }

  public Object getValue(final FieldKey key) {
    return store.getValue(key);
  }

  public SCRATCHObservable getObservable() {
    return store.getObservable();
  }

  @Override
  public final void destroy() {
    store.destroy();
  }

  /**
   * Synchronized on this model, as is cancel; this is the only route for changing values after
   * build.
   */
  public synchronized Transaction2 beginEdit() {
    return store.beginEdit();
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    this.callbackRegistry.addOnPropertyChangedCallback(callback);
  }

  @Override
  public ImageSource getLogo() {
    // A stored value that is not an ImageSource fails this cast with ClassCastException.
    return (ImageSource) getValue(TeamProperties.logo);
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

    if (!(obj instanceof TeamModel)) {
      return false;
}

    TeamModel castedObj = (TeamModel) obj;
    return store.equals(castedObj.store);
  }

  @Override
  public TextModel getName() {
    return (TextModel) getValue(TeamProperties.name);
  }

  @Override
  public int hashCode() {
    return store.hashCode();
  }

  @Override
  public TextModel getInfo() {
    return (TextModel) getValue(TeamProperties.info);
  }

  /**
   * Puts a default only when the transaction holds no isHidden value. The default is the Boolean
   * that BooleanValueReader reads from a one-entry map whose value key holds FALSE. TeamBuilder
   * has no isHidden setter, so built teams get the flag here.
   */
  public void applyDefaults(Transaction2 editor) {
    if (editor.get(TeamProperties.isHidden) == null) {
      Map map = MapBuilder.create()
          .put("value", Boolean.FALSE)
          .build();
      editor.put(TeamProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, map));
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
    return (Boolean) getValue(TeamProperties.isHidden);
  }

  /**
   * Collects values into one transaction on a new model; each setter returns the builder for
   * chaining.
   */
  public static class TeamBuilder {
    private final TeamModel target;

    private final Transaction2 editor;

    TeamBuilder() {
      this.target = new TeamModel();
      this.editor = target.beginEdit();
    }

    /**
     * Defaults go in before apply so the hidden flag is committed along with the other values.
     */
    public TeamModel build() {
      target.applyDefaults(editor);
      editor.apply();
      return target;
    }

    public TeamBuilder setInfo(TextModel info) {
      editor.put(TeamProperties.info, info);
      return this;
    }

    public TeamBuilder setLogo(ImageSource logo) {
      editor.put(TeamProperties.logo, logo);
      return this;
    }

    public TeamBuilder setName(TextModel name) {
      editor.put(TeamProperties.name, name);
      return this;
    }
  }
}
