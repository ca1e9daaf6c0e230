/*
 * Model of the push notification settings screen that keeps a warning section, a labeled switch, a
 * description, an options section and a hidden flag in a CallbackViewModel keyed by
 * PushNotificationsSettingsProperties. Values enter only through the Builder, which stages them in
 * one store transaction, adds the hidden default and applies it; the class has no setter for use
 * after build. The getters cast what the store returns, and data-binding callbacks pass through a
 * ScratchObservableBridge over the store's observable.
 */
package app.ui.settings;

import androidx.databinding.Observable;

import app.deeplink2.SwitchableItem;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import scratch.binding.ScratchObservableBridge;

import annotations.BooleanValueReader;
import util.MapBuilder;

public class PushNotificationsSettingsSection
  implements PushNotificationsSettings
{
  private final CallbackViewModel store = new CallbackViewModel();
  private ScratchObservableBridge callbacks;
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  PushNotificationsSettingsSection()
  {
    // The bridge pairs this object with the store's observable, which is available because field
    // initializers run before this body.
    this.callbacks = new ScratchObservableBridge(this, getObservable());
  }
  
  public Object getProperty(FieldKey key)
  {
    return this.store.get(key);
  }

  @Override
  public SystemSettingsWarningSection getSystemSettingsWarningSection()
  {
    // Casts the stored value to the interface type; a value of any other class under this key
    // would throw ClassCastException here.
    return (SystemSettingsWarningSection)getProperty(PushNotificationsSettingsProperties.systemSettingsWarningSection);
  }
  
  public SCRATCHObservable getObservable()
  {
    return this.store.observable();
  }
  
  @Override
  public final void retain()
  {
    this.store.retain();
  }
  
  /**
   * Synchronized on this instance, as cancel is, so a transaction is never begun while cancel is
   * running on the same object.
   */
  public synchronized Transaction2 createValues()
  {
    return this.store.beginTransaction();
  }

  @Override
  public SwitchableItem getPushNotificationsLabeledSwitch()
  {
    return (SwitchableItem)getProperty(PushNotificationsSettingsProperties.pushNotificationsLabeledSwitch);
  }

  @Override
  public TextModel getPushNotificationsDescription()
  {
    return (TextModel)getProperty(PushNotificationsSettingsProperties.pushNotificationsDescription);
  }

  @Override
  public LabeledSwitchContainerSection getPushNotificationsOptionsSection()
  {
    return (LabeledSwitchContainerSection)getProperty(PushNotificationsSettingsProperties.pushNotificationsOptionsSection);
  }
  
  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
  {
    this.callbacks.addOnPropertyChangedCallback(callback);
  }
  
  @Override
  public SCRATCHObservable observe(FieldKey key)
  {
    return this.store.observe(key);
  }
  
  @Override
  public synchronized void cancel()
  {
    this.store.cancel();
  }
  
  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PushNotificationsSettingsSection)) {
      return false;
    }
    PushNotificationsSettingsSection that = (PushNotificationsSettingsSection)o;
    // Only the stores are compared, and hashCode hashes the same store, so the two stay
    // consistent.
    return this.store.equals(that.store);
  }
  
  @Override
  public int hashCode()
  {
    return this.store.hashCode();
  }
  
  public void applyDefaults(Transaction2 values)
  {
    // isHidden falls back to false when the builder left it unset
    NamedFieldKey isHidden = PushNotificationsSettingsProperties.isHidden;
    // Because the Builder has no isHidden setter, this default is how build gives the flag a
    // value.
    if (values.get(isHidden) == null) {
      // Uses the same reader call as the other settings models: a one-entry map with the key value
      // is passed to BooleanValueReader.
      values.put(isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", Boolean.valueOf(false)).build()));
    }
  }
  
  @Override
  public final void release()
  {
    this.store.release();
  }
  
  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
  {
    this.callbacks.removeOnPropertyChangedCallback(callback);
  }
  
  public static class Builder
  {
    /**
     * There is one model per builder, and build returns this same instance rather than a copy.
     */
    private final PushNotificationsSettingsSection view = new PushNotificationsSettingsSection();
    private final Transaction2 values;
    
    Builder()
    {
      this.values = this.view.createValues();
    }
    
    public PushNotificationsSettingsSection build()
    {
      // Order matters here: the defaults join the transaction first, then apply runs once over the
      // setter values and defaults together.
      this.view.applyDefaults(this.values);
      this.values.apply();
      return this.view;
    }
    
    public Builder setPushNotificationsDescription(TextModel pushNotificationsDescription)
    {
      this.values.put(PushNotificationsSettingsProperties.pushNotificationsDescription, pushNotificationsDescription);
      return this;
    }
    
    public Builder setPushNotificationsLabeledSwitch(SwitchableItem pushNotificationsLabeledSwitch)
    {
      this.values.put(PushNotificationsSettingsProperties.pushNotificationsLabeledSwitch, pushNotificationsLabeledSwitch);
      return this;
    }
    
    public Builder setPushNotificationsOptionsSection(LabeledSwitchContainerSection pushNotificationsOptionsSection)
    {
      this.values.put(PushNotificationsSettingsProperties.pushNotificationsOptionsSection, pushNotificationsOptionsSection);
      return this;
    }
    
    public Builder setSystemSettingsWarningSection(SystemSettingsWarningSection systemSettingsWarningSection)
    {
      this.values.put(PushNotificationsSettingsProperties.systemSettingsWarningSection, systemSettingsWarningSection);
      return this;
    }
  }

  @Override
  public Boolean getIsHidden() {
    return (Boolean) getProperty(PushNotificationsSettingsProperties.isHidden);
  }
}
