/*
 * Model of a warning block on the settings screen that keeps an image, a title, a go-to-settings
 * button and a hidden flag in a CallbackViewModel keyed by SystemSettingsWarningProperties. Values
 * reach the store in two ways: the Builder stages them in one transaction, fills in the hidden
 * flag and applies it, while set and setIsHidden write to the store directly. Binding callbacks go
 * through a ScratchObservableBridge built over the store's observable.
 */
package app.ui.settings;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import scratch.binding.ScratchObservableBridge;

import annotations.BooleanValueReader;
import app.viewmodel2.NamedFieldKey;
import util.MapBuilder;

public class SystemSettingsWarning
  implements SystemSettingsWarningSection
{
  private final CallbackViewModel store = new CallbackViewModel();
  private ScratchObservableBridge callbacks;
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  SystemSettingsWarning()
  {
    this.callbacks = new ScratchObservableBridge(this, getObservable());
  }
  
  public Object getProperty(FieldKey key)
  {
    return this.store.get(key);
  }
  
  @Override
  public ButtonViewModel getGotoSettingsButton()
  {
    return (ButtonViewModel)getProperty(SystemSettingsWarningProperties.gotoSettingsButton);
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
   * A direct store write with no transaction; changing the flag after build goes through here.
   */
  public void setIsHidden(Boolean isHidden)
  {
    set(SystemSettingsWarningProperties.isHidden, isHidden);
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
  public TextModel getTitle()
  {
    return (TextModel)getProperty(SystemSettingsWarningProperties.title);
  }
  
  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
  {
    this.callbacks.addOnPropertyChangedCallback(callback);
  }
  
  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SystemSettingsWarning)) {
      return false;
    }
    SystemSettingsWarning that = (SystemSettingsWarning)o;
    // Equality depends only on the store, matching hashCode, so two warnings with equal stores
    // behave alike as hash keys.
    return this.store.equals(that.store);
  }
  
  /**
   * Writes any key and value to the store; the value's class is not checked here against the key's
   * declared class.
   */
  public void set(FieldKey key, Object value)
  {
    this.store.set(key, value);
  }
  
  /**
   * Synchronized on this instance, as cancel is, so the two never run at the same time on the same
   * warning.
   */
  public synchronized Transaction2 createValues()
  {
    return this.store.beginTransaction();
  }
  
  @Override
  public int hashCode()
  {
    return this.store.hashCode();
  }
  
  public void applyDefaults(Transaction2 values)
  {
    // isHidden falls back to false when the builder left it unset
    NamedFieldKey isHidden = SystemSettingsWarningProperties.isHidden;
    // A non-null value put by Builder.setIsHidden is kept; only null is replaced.
    if (values.get(isHidden) == null) {
      // The default is produced by BooleanValueReader from a map with one entry under the key
      // value, rather than written as a literal.
      values.put(isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", Boolean.valueOf(false)).build()));
    }
  }
  
  @Override
  public final void release()
  {
    this.store.release();
  }
  
  @Override
  public ImageSource getWarningImage()
  {
    return (ImageSource)getProperty(SystemSettingsWarningProperties.warningImage);
  }
  
  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
  {
    this.callbacks.removeOnPropertyChangedCallback(callback);
  }
  
  public static class Builder
  {
    /**
     * build returns this same instance rather than a copy.
     */
    private final SystemSettingsWarning view = new SystemSettingsWarning();
    private final Transaction2 values;
    
    Builder()
    {
      this.values = this.view.createValues();
    }
    
    public SystemSettingsWarning build()
    {
      // Running the defaults before apply means the hidden default lands in the same apply call as
      // the title, image and button.
      this.view.applyDefaults(this.values);
      this.values.apply();
      return this.view;
    }
    
    public Builder setGotoSettingsButton(ButtonViewModel gotoSettingsButton)
    {
      this.values.put(SystemSettingsWarningProperties.gotoSettingsButton, gotoSettingsButton);
      return this;
    }
    
    public Builder setIsHidden(Boolean isHidden)
    {
      this.values.put(SystemSettingsWarningProperties.isHidden, isHidden);
      return this;
    }
    
    public Builder setTitle(TextModel title)
    {
      this.values.put(SystemSettingsWarningProperties.title, title);
      return this;
    }
    
    public Builder setWarningImage(ImageSource warningImage)
    {
      this.values.put(SystemSettingsWarningProperties.warningImage, warningImage);
      return this;
    }
  }

  @Override
  public Boolean getIsHidden() {
    return (Boolean) getProperty(SystemSettingsWarningProperties.isHidden);
  }
}
