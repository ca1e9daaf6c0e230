/*
 * Holds an ObreRa header's values in a CallbackViewModel keyed by ObreRaFields and exposes them
 * through typed getters and observation methods. The nested Builder opens a transaction when it is
 * created and stages values in it; build fills the isHidden default into that transaction, applies
 * it and returns the view model. Data-binding callbacks go through a ScratchObservableBridge built
 * over the same store's observable, so getters, observers and callbacks all work against one
 * shared store.
 */
package app.obrera;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import scratch.binding.ScratchObservableBridge;

import app.ui.cell.ToggleItem;

import app.club.ClubViewState;

import color.Color2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.model.state.TextModel;

import util.MapBuilder;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

@SuppressWarnings("all")
public class ObreRaViewModel implements ObreRa {

  private final CallbackViewModel observable = new CallbackViewModel();

  /**
   * Initialised after observable because field initialisers run in textual order; declared above
   * it, getObservable would dereference a null field and throw.
   */
  private ScratchObservableBridge propertyChangeSupport = new ScratchObservableBridge(this, this.getObservable());

  /**
   * Package-private, so code outside app.obrera gets instances only through builder().
   */
  ObreRaViewModel() {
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
    if (!(obj instanceof ObreRaViewModel)) {
      return false;
    }
    ObreRaViewModel otherInstance = (ObreRaViewModel) obj;
    // Equality and hashCode both go through the store, so two view models are equal exactly when
    // their stores compare equal, whatever their bridges hold.
    return observable.equals(otherInstance.observable);
  }

  @Override
  public int hashCode() {
    return observable.hashCode();
  }

  @Override
  public TextModel getTitleLabel() {
    return (TextModel) getProperty(ObreRaFields.titleLabel);
  }

  @Override
  public Boolean isHidden() {
    return (Boolean) getProperty(ObreRaFields.isHidden);
  }

  @Override
  public ToggleItem getModeSelectionSwitch() {
    return (ToggleItem) getProperty(ObreRaFields.modeSelectionSwitch);
  }

  @Override
  public ClubViewState getClub1909Balance() {
    return (ClubViewState) getProperty(ObreRaFields.club1909Balance);
  }

  public void applyDefaults(Transaction2 transaction2) {
    // Fills isHidden only when the transaction has no value for it; a value staged earlier is
    // kept.
    if(transaction2.get(ObreRaFields.isHidden) == null) {
      // The default is read through BooleanValueReader from a one-entry map whose value entry is
      // false.
      transaction2.put(ObreRaFields.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.builder().put("value",false).build()));
    }
  }

  public static ObreRaViewModel.Builder builder() {
    return new ObreRaViewModel.Builder();
  }

  public static class Builder {
    private final ObreRaViewModel viewModel;

    private final Transaction2 values;

    Builder(){
      viewModel = new ObreRaViewModel();
      values = viewModel.createValues();
    }

    public Builder setTitleLabel(TextModel titleLabel) {
      values.put(ObreRaFields.titleLabel, titleLabel);
      return this;
    }

    public Builder setModeSelectionSwitch(ToggleItem modeSelectionSwitch) {
      values.put(ObreRaFields.modeSelectionSwitch, modeSelectionSwitch);
      return this;
    }

    public Builder setClub1909Balance(ClubViewState club1909Balance) {
      values.put(ObreRaFields.club1909Balance, club1909Balance);
      return this;
    }

    /**
     * Stored under its key, though ObreRa declares no getter for it; read it through
     * getProperty.
     */
    public Builder setBackgroundColor(Color2 backgroundColor) {
      values.put(ObreRaFields.backgroundColor, backgroundColor);
      return this;
    }

    public ObreRaViewModel build() {
      // Defaults go in before apply so they reach the store in the same apply as the staged
      // values.
      viewModel.applyDefaults(values);
      values.apply();
      return viewModel;
    }
    
  }
}
