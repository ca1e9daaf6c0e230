/*
 * Holds the player attribute block as keyed values in one CallbackViewModel, using the field keys
 * from PlayerAttributesProperties for every getter and setter. The Builder opens a transaction on
 * a fresh instance, stages each value through a with method, and applies the transaction in build.
 * Change notifications reach data binding through a bridge over the view model's observable.
 * Lifecycle calls, observe, equals and hashCode all delegate to that same view model.
 */
package app.buttonlist;

import androidx.databinding.Observable;

import app.deeplink2.LabeledViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public class PlayerAttributesImpl implements PlayerAttributes
{
  /**
   * Single store for all attribute values; equality and hash code are taken from it.
   */
  private final CallbackViewModel viewModel = new CallbackViewModel();
  /**
   * Must come after viewModel because Java runs field initializers in textual order and
   * getObservable reads viewModel.
   */
  private ScratchObservableBridge observableBridge = new ScratchObservableBridge(this, getObservable());

  /**
   * Package-private, so code outside the package obtains instances through builder().
   */
  PlayerAttributesImpl()
  {
  }

  public static Builder builder()
  {
    return new Builder();
  }

  @Override
  public LabeledViewModel getAgeTitleValue()
  {
    // Each getter casts whatever is stored under its key, so a value put with another type fails
    // here with ClassCastException.
    return (LabeledViewModel) getValue(PlayerAttributesProperties.ageTitleValue);
  }

  @Override
  public LabeledViewModel getHeightTitleValue()
  {
    return (LabeledViewModel) getValue(PlayerAttributesProperties.heightTitleValue);
  }

  @Override
  public LabeledViewModel getWeightTitleValue()
  {
    return (LabeledViewModel) getValue(PlayerAttributesProperties.weightTitleValue);
  }

  @Override
  public TextModel getPlayerNumberLabel()
  {
    return (TextModel) getValue(PlayerAttributesProperties.playerNumberLabel);
  }

  @Override
  public IcePosition getIcePosition()
  {
    return (IcePosition) getValue(PlayerAttributesProperties.icePosition);
  }

  /**
   * The only direct setter; the presenter uses it to replace the position chosen in the builder.
   */
  public void setIcePosition(IcePosition icePosition)
  {
    putValue(PlayerAttributesProperties.icePosition, icePosition);
  }

  @Override
  public final void retain()
  {
    viewModel.retain();
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
  {
    // Binding callbacks register on the bridge, which forwards changes from the view model's
    // observable.
    observableBridge.addOnPropertyChangedCallback(callback);
  }

  @Override
  public SCRATCHObservable observe(FieldKey key)
  {
    return viewModel.observe(key);
  }

  @Override
  public synchronized void cancel()
  {
    viewModel.cancel();
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((!(obj instanceof PlayerAttributesImpl))) {
      return false;
    }
    PlayerAttributesImpl other = (PlayerAttributesImpl)obj;
    // Two instances are equal when their view models are equal, which keeps equals consistent with
    // hashCode.
    return viewModel.equals(other.viewModel);
  }

  public Object getValue(FieldKey key)
  {
    return viewModel.get(key);
  }

  public SCRATCHObservable getObservable()
  {
    return viewModel.observable();
  }

  /**
   * Opens a transaction on the view model; the Builder opens one when it is created and applies it
   * in build.
   */
  public synchronized Transaction2 getValues()
  {
    return viewModel.beginTransaction();
  }

  @Override
  public int hashCode()
  {
    return viewModel.hashCode();
  }

  @Override
  public final void release()
  {
    viewModel.release();
  }

  public void putValue(FieldKey key, Object value)
  {
    viewModel.set(key, value);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
  {
    observableBridge.removeOnPropertyChangedCallback(callback);
  }

  public void setValues(Transaction2 transaction)
  {
  }

  public static class Builder
  {
    /**
     * Each Builder wraps one instance, created up front so the transaction below can be opened on
     * it.
     */
    private final PlayerAttributesImpl attributes = new PlayerAttributesImpl();
    private final Transaction2 values = attributes.getValues();

    Builder()
    {
    }

    public PlayerAttributesImpl build()
    {
      attributes.setValues(values);
      // Applies the staged puts, then returns the same instance the builder has wrapped from the
      // start.
      values.apply();
      return attributes;
    }

    public Builder withAgeTitleValue(LabeledViewModel value)
    {
      // Each with method stages one key in the transaction and returns the builder for chaining.
      values.put(PlayerAttributesProperties.ageTitleValue, value);
      return this;
    }

    public Builder withHeightTitleValue(LabeledViewModel value)
    {
      values.put(PlayerAttributesProperties.heightTitleValue, value);
      return this;
    }

    public Builder withIcePosition(IcePosition icePosition)
    {
      values.put(PlayerAttributesProperties.icePosition, icePosition);
      return this;
    }

    public Builder withPlayerNumberLabel(TextModel value)
    {
      values.put(PlayerAttributesProperties.playerNumberLabel, value);
      return this;
    }

    public Builder withWeightTitleValue(LabeledViewModel value)
    {
      values.put(PlayerAttributesProperties.weightTitleValue, value);
      return this;
    }
  }
}
