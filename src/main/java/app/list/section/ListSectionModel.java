/*
 * Stores a section's title, item list and hidden flag in a callback view model keyed by the field
 * constants of its properties class. Instances come from the nested builder, which opens one
 * transaction on a new model, records setter values, fills in the hidden flag if it was left
 * unset, then commits. Getters read from the binder and cast to the expected type. Property-change
 * callbacks go through a bridge over the binder's observable, and equality and hashing both defer
 * to the binder.
 */
package app.list.section;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import app.model.state.TextModel;
import util.MapBuilder;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;
import java.util.Map;

import scratch.binding.ScratchObservableBridge;

public class ListSectionModel implements ListSection {
  private final CallbackViewModel dataBinder;

  private ScratchObservableBridge callbacks;

  /**
   * Package-private, so other packages use builder(). The binder is assigned before the bridge
   * because getObservable() dereferences it.
   */
  ListSectionModel() {
    dataBinder = new CallbackViewModel();
    callbacks = new ScratchObservableBridge(this, getObservable());
  }

  public static ListSectionModel.Builder builder() {
    return new ListSectionModel.Builder();
  }

  public Object getProperty(FieldKey field) {
    return dataBinder.get(field);
  }

  public SCRATCHObservable getObservable() {
    return dataBinder.observable();
  }

  @Override
  public final void retain() {
    dataBinder.retain();
  }

  public synchronized Transaction2 getPropertyValues() {
    return dataBinder.beginTransaction();
  }

  @Override
  public void addOnPropertyChangedCallback(
      Observable.OnPropertyChangedCallback callback) {
    callbacks.addOnPropertyChangedCallback(callback);
  }

  @Override
  public SCRATCHObservable observe(FieldKey field) {
    return dataBinder.observe(field);
  }

  @Override
  public synchronized void cancel() {
    dataBinder.cancel();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ListSectionModel)) {
      return false;
    }
    final ListSectionModel other = (ListSectionModel)obj;
    return dataBinder.equals(other.dataBinder);
  }

  @Override
  public List getItems() {
    // The raw List cast leaves element types unchecked; a stored value that is not a List throws
    // ClassCastException here.
    return (List)getProperty(ListSectionProperties.items);
  }

  @Override
  public TextModel getTitle() {
    return (TextModel)getProperty(ListSectionProperties.title);
  }

  @Override
  public int hashCode() {
    return dataBinder.hashCode();
  }

  /**
   * Fills in isHidden only when the transaction holds null for it, so a value already put is kept.
   * The default is read as a Boolean from an attribute map whose value entry is false.
   */
  public void applyDefaultIsHidden(Transaction2 values) {
    final NamedFieldKey field = ListSectionProperties.isHidden;
    if (values.get(field) == null) {
      final Map valueAttributes = MapBuilder.builder()
          .put("value", false)
          .build();
      values.put(field, new BooleanValueReader().read(Boolean.class, valueAttributes));
    }
  }

  @Override
  public final void release() {
    dataBinder.release();
  }

  @Override
  public void removeOnPropertyChangedCallback(
      Observable.OnPropertyChangedCallback callback) {
    callbacks.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public Boolean isHidden() {
    return (Boolean)getProperty(ListSectionProperties.isHidden);
  }

  public static class Builder {
    private final ListSectionModel model;

    private final Transaction2 values;

    Builder() {
      this.model = new ListSectionModel();
      this.values = model.getPropertyValues();
    }

    public ListSectionModel build() {
      // Defaults must be applied before apply() so the filled-in flag is part of the same commit.
      model.applyDefaultIsHidden(values);
      values.apply();
      return model;
    }

  public ListSectionModel.Builder setItems(List value) {
      values.put(ListSectionProperties.items, value);
      return this;
    }

  public ListSectionModel.Builder setTitle(TextModel value) {
      values.put(ListSectionProperties.title, value);
      return this;
    }
  }
}
