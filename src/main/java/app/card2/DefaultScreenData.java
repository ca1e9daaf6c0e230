/*
 * Holds the data behind a screen in a CallbackViewModel keyed by ScreenDataProperties keys: its
 * type, a rendezvous view, a sponsor card and a hidden flag. An Android data-binding bridge sits
 * over the same observable. Instances come from the static newBuilder. The Builder creates the
 * object and opens its transaction, the with-methods stage values, and build fills defaults before
 * applying. Equality and hashing compare the property stores.
 */
package app.card2;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class DefaultScreenData implements ScreenData {
  private final CallbackViewModel properties = new CallbackViewModel();
  private ScratchObservableBridge callbackRegistry = new ScratchObservableBridge(this, getObservable());

  /**
   * Package-private, so code outside the package obtains instances through newBuilder.
   */
  DefaultScreenData() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public Object getValue(FieldKey fieldKey) {
    return properties.get(fieldKey);
  }

  public SCRATCHObservable getObservable() {
    return properties.observable();
  }

  public final void retain() {
    properties.retain();
  }

  public synchronized Transaction2 newValues() {
    return properties.beginTransaction();
  }

  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    this.callbackRegistry.addOnPropertyChangedCallback(onPropertyChangedCallback);
  }

  public SCRATCHObservable observe(FieldKey fieldKey) {
    return properties.observe(fieldKey);
  }

  public ScreenType getType() {
    return (ScreenType) getValue(ScreenDataProperties.type);
  }

  public PunctualQuizView getRendezvous() {
    return (PunctualQuizView) getValue(ScreenDataProperties.rendezvous);
  }

  public SponsorCard getSurprise() {
    return (SponsorCard) getValue(ScreenDataProperties.surprise);
  }

  /**
   * Boxed Boolean, null until a value is stored; build() stores one through applyDefaults.
   */
  public Boolean isHidden() {
    return (Boolean) getValue(ScreenDataProperties.isHidden);
  }

  public synchronized void cancel() {
    properties.cancel();
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof DefaultScreenData)) {
      return false;
    } else {
      DefaultScreenData other = (DefaultScreenData)o;
      return this.properties.equals(other.properties);
    }
  }

  public int hashCode() {
    return this.properties.hashCode();
  }

  // isHidden falls back to false when it was not set
  public void applyDefaults(Transaction2 newValues) {
    NamedFieldKey key = ScreenDataProperties.isHidden;
    // Only an unset key gets the default, so a value already staged in the transaction is kept.
    if (newValues.get(key) == null) {
      // The default comes from BooleanValueReader reading a one-entry map under the key value,
      // rather than being put directly.
      Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
      newValues.put(key, new BooleanValueReader().read(Boolean.class, map));
    }

  }

  public final void release() {
    this.properties.release();
  }

  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    this.callbackRegistry.removeOnPropertyChangedCallback(onPropertyChangedCallback);
  }

  public static class Builder {
    /**
     * Created up front so the constructor can open this instance's transaction.
     */
    private final DefaultScreenData screenData = new DefaultScreenData();
    private final Transaction2 values;

    Builder() {
      this.values = this.screenData.newValues();
    }

    /**
     * Defaults are staged before apply() so they are written in the same batch. The Builder has no
     * isHidden setter, so every built instance takes the default path.
     */
    public DefaultScreenData build() {
      this.screenData.applyDefaults(this.values);
      this.values.apply();
      return this.screenData;
    }

    public Builder withRendezvous(PunctualQuizView rendezvous) {
      this.values.put(ScreenDataProperties.rendezvous, rendezvous);
      return this;
    }

    public Builder withSurprise(SponsorCard surprise) {
      this.values.put(ScreenDataProperties.surprise, surprise);
      return this;
    }

    public Builder withType(ScreenType type) {
      this.values.put(ScreenDataProperties.type, type);
      return this;
    }
  }
}
