package app.buttonlist;

import androidx.databinding.Observable;

import app.deeplink2.LabeledViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

/**
 * Values live in a CallbackViewModel keyed by PlayerAttributesProperties fields. The getters cast,
 * so a value stored under a key must have that key's type.
 */
public class PlayerAttributesImpl implements PlayerAttributes
{
  private final CallbackViewModel viewModel = new CallbackViewModel();
  /**
   * Forwards data-binding property callbacks to the view model's observable.
   */
  private ScratchObservableBridge observableBridge = new ScratchObservableBridge(this, getObservable());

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

  public void setIcePosition(IcePosition paramIcePosition)
  {
    putValue(PlayerAttributesProperties.icePosition, paramIcePosition);
  }

  @Override
  public final void retain()
  {
    viewModel.retain();
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback paramOnPropertyChangedCallback)
  {
    observableBridge.addOnPropertyChangedCallback(paramOnPropertyChangedCallback);
  }

  @Override
  public SCRATCHObservable observe(FieldKey paramFieldKey)
  {
    return viewModel.observe(paramFieldKey);
  }

  @Override
  public synchronized void cancel()
  {
    viewModel.cancel();
  }

  /**
   * Equality and hashCode both delegate to the view model, so instances holding equal stored state
   * compare equal.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((!(paramObject instanceof PlayerAttributesImpl))) {
      return false;
    }
    PlayerAttributesImpl localPlayerAttributesImpl = (PlayerAttributesImpl)paramObject;
    return viewModel.equals(localPlayerAttributesImpl.viewModel);
  }

  /**
   * Returns the raw stored value. Typed getters cast it and throw ClassCastException on a
   * mismatch.
   */
  public Object getValue(FieldKey paramFieldKey)
  {
    return viewModel.get(paramFieldKey);
  }

  public SCRATCHObservable getObservable()
  {
    return viewModel.observable();
  }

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

  public void putValue(FieldKey paramFieldKey, Object paramObject)
  {
    viewModel.set(paramFieldKey, paramObject);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback paramOnPropertyChangedCallback)
  {
    observableBridge.removeOnPropertyChangedCallback(paramOnPropertyChangedCallback);
  }

  /**
   * Does nothing; the builder's staged transaction takes effect only through apply() in build().
   */
  public void setValues(Transaction2 paramTransaction2)
  {
  }

  /**
   * Values are staged in a transaction opened when the builder is created. Nothing is visible on
   * the instance until build() applies them.
   */
  public static class Builder
  {
    private final PlayerAttributesImpl attributes = new PlayerAttributesImpl();
    /**
     * Relies on field order: attributes must be initialized first, because this line reads it.
     */
    private final Transaction2 values = attributes.getValues();

    Builder()
    {
    }

    public PlayerAttributesImpl build()
    {
      attributes.setValues(values);
      values.apply();
      return attributes;
    }

    public Builder withAgeTitleValue(LabeledViewModel paramLabeledViewModel)
    {
      values.put(PlayerAttributesProperties.ageTitleValue, paramLabeledViewModel);
      return this;
    }

    public Builder withHeightTitleValue(LabeledViewModel paramLabeledViewModel)
    {
      values.put(PlayerAttributesProperties.heightTitleValue, paramLabeledViewModel);
      return this;
    }

    public Builder withIcePosition(IcePosition paramIcePosition)
    {
      values.put(PlayerAttributesProperties.icePosition, paramIcePosition);
      return this;
    }

    public Builder withPlayerNumberLabel(TextModel paramTextModel)
    {
      values.put(PlayerAttributesProperties.playerNumberLabel, paramTextModel);
      return this;
    }

    public Builder withWeightTitleValue(LabeledViewModel paramLabeledViewModel)
    {
      values.put(PlayerAttributesProperties.weightTitleValue, paramLabeledViewModel);
      return this;
    }
  }
}
