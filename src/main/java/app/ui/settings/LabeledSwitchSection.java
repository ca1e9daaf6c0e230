/*
 * Settings section model that keeps a list of labeled switch containers and a hidden flag in a
 * CallbackViewModel store keyed by LabeledSwitchSectionProperties. The Builder stages both values
 * in one transaction from the store, fills in the hidden flag when it is missing, then applies the
 * transaction. Later changes go through set or its two wrappers, which write to the store directly
 * without a transaction. Data-binding callbacks go through a ScratchObservableBridge over the
 * store's observable.
 */
package app.ui.settings;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import scratch.binding.ScratchObservableBridge;

import java.util.List;

import annotations.BooleanValueReader;
import util.MapBuilder;

public class LabeledSwitchSection
  implements LabeledSwitchContainerSection
{
  private final CallbackViewModel store = new CallbackViewModel();
  private ScratchObservableBridge callbacks;
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  LabeledSwitchSection()
  {
    // This runs after the store field initializer, so the bridge is built over a store that
    // already exists.
    this.callbacks = new ScratchObservableBridge(this, getObservable());
  }
  
  public Object getProperty(FieldKey key)
  {
    return this.store.get(key);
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
   * Writes straight into the store through set, outside any transaction, unlike
   * Builder.setIsHidden.
   */
  public void setIsHidden(Boolean isHidden)
  {
    set(LabeledSwitchSectionProperties.isHidden, isHidden);
  }
  
  @Override
  public List getLabeledSwitchContainers()
  {
    // This is a raw List cast, so the element type is not checked here.
    return (List)getProperty(LabeledSwitchSectionProperties.labeledSwitchContainers);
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
    if (!(o instanceof LabeledSwitchSection)) {
      return false;
    }
    LabeledSwitchSection that = (LabeledSwitchSection)o;
    // Equality and hashCode both depend on the store alone, which keeps the two consistent with
    // each other.
    return this.store.equals(that.store);
  }
  
  public void setLabeledSwitchContainers(List labeledSwitchContainers)
  {
    set(LabeledSwitchSectionProperties.labeledSwitchContainers, labeledSwitchContainers);
  }
  
  /**
   * Shared write path for both setters, passing the key and value directly to the store.
   */
  public void set(FieldKey key, Object value)
  {
    this.store.set(key, value);
  }
  
  @Override
  public int hashCode()
  {
    return this.store.hashCode();
  }
  
  public void applyDefaults(Transaction2 values)
  {
    // isHidden falls back to false when the builder left it unset
    NamedFieldKey isHidden = LabeledSwitchSectionProperties.isHidden;
    // The test checks only for null, so an explicit Builder.setIsHidden(null) is handled the same
    // as no call.
    if (values.get(isHidden) == null) {
      // The default is read through BooleanValueReader from a one-entry map under the key value,
      // rather than stored as a literal.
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
    private final LabeledSwitchSection view = new LabeledSwitchSection();
    private final Transaction2 values;
    
    Builder()
    {
      this.values = this.view.createValues();
    }
    
    public LabeledSwitchSection build()
    {
      // applyDefaults must run before apply, or the hidden default would be left out of this
      // transaction.
      this.view.applyDefaults(this.values);
      this.values.apply();
      return this.view;
    }
    
    public Builder setIsHidden(Boolean isHidden)
    {
      this.values.put(LabeledSwitchSectionProperties.isHidden, isHidden);
      return this;
    }
    
    public Builder setLabeledSwitchContainers(List labeledSwitchContainers)
    {
      this.values.put(LabeledSwitchSectionProperties.labeledSwitchContainers, labeledSwitchContainers);
      return this;
    }
  }

  @Override
  public Boolean getIsHidden() {
    return (Boolean) getProperty(LabeledSwitchSectionProperties.isHidden);
  }

  /**
   * Each call starts a new transaction on the store; the Builder calls it once, in its
   * constructor.
   */
  public synchronized Transaction2 createValues() {
    return this.store.beginTransaction();
  }
}
