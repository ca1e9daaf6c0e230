/*
 * Keeps a web view screen's state (URL, toolbar, dismiss-block flag) in a CallbackViewModel
 * delegate, keyed by the WebViewProperties field keys. Reads go through getProperty with a cast to
 * each property's type. Writes go through Builder, which collects puts in a Transaction2 begun on
 * the delegate and commits them on apply. Data-binding callbacks are routed through a
 * ScratchObservableBridge built over the delegate's observable. Equality, hashing, retain, release
 * and cancel all delegate to the same CallbackViewModel.
 */
package app.webview;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import app.ui.cell.NavigationBarItem;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public abstract class BaseWebViewModel implements WebViewContract {
  private final CallbackViewModel observableDelegate = new CallbackViewModel();
  /**
   * Field initializers run in declaration order; getObservable reads observableDelegate, so this
   * field must stay below it or construction fails with a NullPointerException.
   */
  private ScratchObservableBridge propertyChangeRegistry = new ScratchObservableBridge(this, getObservable());

  BaseWebViewModel() {
  }

  public SCRATCHObservable getObservable() {
    return observableDelegate.observable();
  }

  public Builder builder() {
    // Each call begins a fresh transaction; nothing reaches the model until the returned builder's
    // apply runs.
    return new Builder(getPropertyBag());
  }

  @Override
  public final void retain() {
    observableDelegate.retain();
  }

  /**
   * Synchronized together with cancel, so a transaction is not begun while a cancel on this model
   * is in progress.
   */
  public synchronized Transaction2 getPropertyBag() {
    return observableDelegate.beginTransaction();
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    propertyChangeRegistry.addOnPropertyChangedCallback(callback);
  }

  @Override
  public SCRATCHObservable observe(FieldKey property) {
    return observableDelegate.observe(property);
  }

  @Override
  public synchronized void cancel() {
    observableDelegate.cancel();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Equality is decided by the delegates alone, so two models holding the same delegate compare
    // equal whatever their subclass.
    if (!(o instanceof BaseWebViewModel)) return false;

    BaseWebViewModel othersModelsBase = (BaseWebViewModel)o;
    return observableDelegate.equals(othersModelsBase.observableDelegate);
  }

  @Override
  public String getUrl() {
    // The cast requires that whatever was stored under url is a String.
    return (String) getProperty(WebViewProperties.url);
  }

  @Override
  public int hashCode() {
    return observableDelegate.hashCode();
  }

  public Object getProperty(FieldKey property) {
    return observableDelegate.get(property);
  }

  @Override
  public final void release() {
    observableDelegate.release();
  }

  @Override
  public NavigationBarItem getToolbar() {
    return (NavigationBarItem) getProperty(WebViewProperties.toolbar);
  }

  public Boolean getShouldBlockDismiss() {
    // Returns the stored boxed value as is; callers that unbox it need the property set
    // beforehand.
    return (Boolean) getProperty(WebViewProperties.shouldBlockDismiss);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    propertyChangeRegistry.removeOnPropertyChangedCallback(callback);
  }

  /**
   * Chained setters queue values in one transaction; apply commits them together.
   */
  public static class Builder {
    private final Transaction2 values;

    Builder(Transaction2 values) {
      this.values = values;
    }

    public void apply() {
      values.apply();
    }


    public Builder setShouldBlockDismiss(Boolean value) {
      values.put(WebViewProperties.shouldBlockDismiss, value);
      return this;
    }

    public Builder setToolbar(NavigationBarItem value) {
      values.put(WebViewProperties.toolbar, value);
      return this;
    }


    public Builder setUrl(String value) {
      values.put(WebViewProperties.url, value);
      return this;
    }
  }
}
