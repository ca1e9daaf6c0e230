/*
 * Backs each settings section with a CallbackViewModel store, reading sections by FieldKey and
 * writing them through a Builder over a store transaction. Reads cast the raw stored value to the
 * section type, while writes go from edit() to getEditor(), then to the Builder setters and
 * finally apply(). Data binding callbacks go through a bridge built on the store's observable, and
 * observe, retain, release and cancel pass straight to the store.
 */
package app.settings3;

import androidx.databinding.Observable;

import app.ui.cell.NavigationBarItem;
import app.ui.settings.PushNotificationsSettings;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import intro.IntroItem;
import scratch.binding.ScratchObservableBridge;

public abstract class SettingsConfigBase implements SettingsConfig {
  private final CallbackViewModel store;

  private ScratchObservableBridge propertyRegistry;

  /**
   * The store must be assigned before the bridge is built, because getObservable() reads store and
   * would throw NullPointerException if it were still null.
   */
  SettingsConfigBase() {
    this.store = new CallbackViewModel();
    this.propertyRegistry = new ScratchObservableBridge(this, getObservable());
  }

  public Builder edit() {
    return new Builder(getEditor());
  }

  @Override
  public LabeledSwitchItem getAnalyticsSection() {
    return (LabeledSwitchItem)getValue(SettingsProperties.analyticsSection);
  }

  public SubscriptionGroup getEventBus() {
    return store.getEventQueue();
  }

  @Override
  public final void retain() {
    store.retain();
  }

  /**
   * Synchronized on this config, the same lock cancel() uses, so starting a transaction and
   * cancelling the store never run at the same time.
   */
  public synchronized Transaction2 getEditor() {
    return store.beginTransaction();
  }

  @Override
  public void addOnPropertyChangedCallback(
      Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    propertyRegistry.addOnPropertyChangedCallback(onPropertyChangedCallback);
  }

  @Override
  public SCRATCHObservable observe(FieldKey field) {
    return store.observe(field);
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
    if (!(obj instanceof SettingsConfigBase)) {
      return false;
    }
    SettingsConfigBase other = (SettingsConfigBase) obj;
    return store.equals(other.store);
  }

  @Override
  public int hashCode() {
    return store.hashCode();
  }

  /**
   * Returns the raw stored object, and the typed getters cast it: a null passes through as null,
   * and a value of another type throws ClassCastException.
   */
  public Object getValue(FieldKey field) {
    return store.get(field);
  }

  @Override
  public final void release() {
    store.release();
  }

  @Override
  public PushNotificationsSettings getPushNotificationsSection() {
    return (PushNotificationsSettings)getValue(SettingsProperties.pushNotificationsSection);
  }

  @Override
  public IntroItem getLanguageSection() {
    return (IntroItem)getValue(SettingsProperties.languageSection);
  }

  @Override
  public NavigationBarItem getToolbar() {
    return (NavigationBarItem)getValue(SettingsProperties.toolbar);
  }

  public SCRATCHObservable getObservable() {
    return store.observable();
  }

  @Override
  public void removeOnPropertyChangedCallback(
      Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    propertyRegistry.removeOnPropertyChangedCallback(onPropertyChangedCallback);
  }

  @Override
  public PickerItem getVideoQualitySection() {
    return (PickerItem)getValue(SettingsProperties.videoQualitySection);
  }

  // Collects section changes in a transaction that takes effect on apply().
  public static class Builder {
    private final Transaction2 editor;

    Builder(Transaction2 editor) {
      this.editor = editor;
    }

    /**
     * Each setter records a put on the wrapped transaction and returns this, so calls chain before
     * one final apply().
     */
    public Builder setAnalyticsSection(LabeledSwitchItem value) {
      editor.put(SettingsProperties.analyticsSection, value);
      return this;
    }

    public void apply() {
      editor.apply();
    }

    public Builder setLanguageSection(IntroItem value) {
      editor.put(SettingsProperties.languageSection, value);
      return this;
    }

    public Builder setPushNotificationsSection(PushNotificationsSettings value) {
      editor.put(SettingsProperties.pushNotificationsSection, value);
      return this;
    }

    public Builder setToolbar(NavigationBarItem value) {
      editor.put(SettingsProperties.toolbar, value);
      return this;
    }

    public Builder setVideoQualitySection(PickerItem value) {
      editor.put(SettingsProperties.videoQualitySection, value);
      return this;
    }
  }
}
