/*
 * Keeps a player card summary's title, star list and hidden flag in a CallbackViewModel keyed by
 * PlayerCardSummaryFields. The Builder stages all three in a transaction opened when it is
 * created, and build adds the isHidden default before applying it. After build, setIsHidden and
 * setStars write straight to the store through setValue, without a transaction, while getters,
 * observe and the data-binding bridge read that same store.
 */
package app.playercard;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import app.model.state.TextModel;

import util.MapBuilder;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

@SuppressWarnings("all")
public class PlayerCardSummaryViewModel implements PlayerCardSummary {

  private final CallbackViewModel observable = new CallbackViewModel();

  /**
   * Must stay below observable: field initialisers run top to bottom, and getObservable reads that
   * field.
   */
  private ScratchObservableBridge propertyChangeSupport = new ScratchObservableBridge(this, this.getObservable());

  PlayerCardSummaryViewModel() {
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

  /**
   * Writes one key directly, outside any transaction; the value's type is not checked here, while
   * the matching getter casts what the store returns.
   */
  public void setValue(FieldKey key, Object value) {
    observable.set(key, value);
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

  public void setIsHidden(Boolean hidden) {
    setValue(PlayerCardSummaryFields.isHidden, hidden);
  }

  public void setStars(List stars) {
    setValue(PlayerCardSummaryFields.stars, stars);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PlayerCardSummaryViewModel)) {
      return false;
    }
    PlayerCardSummaryViewModel otherInstance = (PlayerCardSummaryViewModel) obj;
    // Compares stores only, matching hashCode, so equal view models hash alike.
    return observable.equals(otherInstance.observable);
  }

  @Override
  public int hashCode() {
    return observable.hashCode();
  }

  @Override
  public TextModel getTitle() {
    return (TextModel) getProperty(PlayerCardSummaryFields.title);
  }

  @Override
  public List getStars() {
    return (List) getProperty(PlayerCardSummaryFields.stars);
  }

  @Override
  public Boolean isHidden() {
    return (Boolean) getProperty(PlayerCardSummaryFields.isHidden);
  }

  public void applyDefaults(Transaction2 transaction2) {
    // Only a null from the transaction triggers the default, so setHidden(null) on the Builder
    // ends the same as never calling it.
    if(transaction2.get(PlayerCardSummaryFields.isHidden) == null) {
      transaction2.put(PlayerCardSummaryFields.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.builder().put("value",false).build()));
    }
  }

  public static PlayerCardSummaryViewModel.Builder builder() {
    return new PlayerCardSummaryViewModel.Builder();
  }

  public static class Builder {
    private final PlayerCardSummaryViewModel viewModel;

    private final Transaction2 values;

    /**
     * Each Builder owns one new view model and one transaction on it; the setters below only stage
     * values.
     */
    Builder(){
      viewModel = new PlayerCardSummaryViewModel();
      values = viewModel.createValues();
    }

    public Builder setTitle(TextModel title) {
      values.put(PlayerCardSummaryFields.title, title);
      return this;
    }

    public Builder setStars(List stars) {
      values.put(PlayerCardSummaryFields.stars, stars);
      return this;
    }

    public Builder setHidden(Boolean hidden) {
      values.put(PlayerCardSummaryFields.isHidden, hidden);
      return this;
    }

    public PlayerCardSummaryViewModel build() {
      // applyDefaults must come before apply, or an unset isHidden would be applied without its
      // default.
      viewModel.applyDefaults(values);
      values.apply();
      return viewModel;
    }
    
  }
}
