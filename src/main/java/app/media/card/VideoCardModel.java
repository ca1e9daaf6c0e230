/*
 * Holds a video card's id and hidden flag in a callback view model keyed by the properties class
 * constants. The nested builder opens one transaction on a new model, records the id, fills
 * isHidden if it was left unset, and commits both in a single apply. Getters cast what the binder
 * returns. Property-change callbacks go through a bridge over the binder's observable, and
 * equality and hashing defer to the binder.
 */
package app.media.card;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import util.MapBuilder;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import scratch.binding.ScratchObservableBridge;

public class VideoCardModel implements VideoCard {
  private final CallbackViewModel dataBinder;

  private ScratchObservableBridge callbacks;

  /**
   * Package-private, so creation goes through builder(). The binder is assigned first because
   * getObservable() needs it for the bridge.
   */
  VideoCardModel() {
    dataBinder = new CallbackViewModel();
    callbacks = new ScratchObservableBridge(this, getObservable());
  }

  public static VideoCardModel.Builder builder() {
    return new VideoCardModel.Builder();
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
    if (!(obj instanceof VideoCardModel)) {
      return false;
    }
    final VideoCardModel other = (VideoCardModel)obj;
    return dataBinder.equals(other.dataBinder);
  }

  @Override
  public String getVideoId() {
    // A stored value that is not a String makes this cast throw ClassCastException.
    return (String)getProperty(VideoCardProperties.videoId);
  }

  @Override
  public int hashCode() {
    return dataBinder.hashCode();
  }

  /**
   * Adds the default only when the transaction holds null for isHidden. The Boolean is read from
   * an attribute map whose value entry is false.
   */
  public void applyDefaultIsHidden(Transaction2 values) {
    final NamedFieldKey field = VideoCardProperties.isHidden;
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
    return (Boolean)getProperty(VideoCardProperties.isHidden);
  }

  public static class Builder {
    private final VideoCardModel model;

    private final Transaction2 values;

    Builder() {
      this.model = new VideoCardModel();
      this.values = model.getPropertyValues();
    }

    public VideoCardModel build() {
      // Applying defaults before apply() puts the filled-in flag in the same commit as the id.
      model.applyDefaultIsHidden(values);
      values.apply();
      return model;
    }

  public VideoCardModel.Builder setVideoId(String value) {
      values.put(VideoCardProperties.videoId, value);
      return this;
    }
  }
}
