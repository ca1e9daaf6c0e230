/*
 * Keeps an image card's image source, image URL, caption, author and two Boolean flags in a
 * callback view model, keyed by the constants of the properties class. The nested builder opens
 * one transaction on a new model, records each setter's value, fills isHidden when none was
 * stored, and commits everything in a single apply. Typed getters read back through the binder
 * with a cast. Property-change callbacks pass through a bridge over the binder's observable, and
 * equals and hashCode both defer to the binder so they stay consistent.
 */
package app.media.card;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import app.button.ImageSource;
import app.deeplink2.LabeledViewModel;
import app.model.state.TextModel;
import util.MapBuilder;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import scratch.binding.ScratchObservableBridge;

public class ImageCardModel implements ImageCard {
  private final CallbackViewModel dataBinder;

  private ScratchObservableBridge callbacks;

  /**
   * Package-private, leaving builder() as the way to create a card. The binder must exist before
   * the bridge because getObservable() reads it.
   */
  ImageCardModel() {
    dataBinder = new CallbackViewModel();
    callbacks = new ScratchObservableBridge(this, getObservable());
  }

  public static ImageCardModel.Builder builder() {
    return new ImageCardModel.Builder();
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
  public Boolean isBottomDividerHidden() {
    // Only isHidden receives a default at build time, so this returns whatever the binder holds
    // when the divider flag was never set.
    return (Boolean)getProperty(ImageCardProperties.isBottomDividerHidden);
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
    if (!(obj instanceof ImageCardModel)) {
      return false;
    }
    final ImageCardModel other = (ImageCardModel)obj;
    // Two cards are equal when their binders are equal, regardless of which instances they are.
    return dataBinder.equals(other.dataBinder);
  }

  @Override
  public LabeledViewModel getAuthor() {
    return (LabeledViewModel)getProperty(ImageCardProperties.author);
  }

  @Override
  public TextModel getCaption() {
    return (TextModel)getProperty(ImageCardProperties.caption);
  }

  @Override
  public ImageSource getImage() {
    return (ImageSource)getProperty(ImageCardProperties.image);
  }

  @Override
  public String getImageUrl() {
    return (String)getProperty(ImageCardProperties.imageUrl);
  }

  @Override
  public int hashCode() {
    return dataBinder.hashCode();
  }

  /**
   * Stores a default only when the transaction has null for isHidden, keeping any value already
   * put. The default is read as a Boolean from an attribute map whose value entry is false.
   */
  public void applyDefaultIsHidden(Transaction2 values) {
    final NamedFieldKey field = ImageCardProperties.isHidden;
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
    return (Boolean)getProperty(ImageCardProperties.isHidden);
  }

  public static class Builder {
    private final ImageCardModel model;

    private final Transaction2 values;

    Builder() {
      this.model = new ImageCardModel();
      this.values = model.getPropertyValues();
    }

    /**
     * Each setter writes into the pending transaction; nothing reaches the model until build()
     * applies it.
     */
    public ImageCardModel.Builder setAuthor(LabeledViewModel value) {
      values.put(ImageCardProperties.author, value);
      return this;
    }

    public ImageCardModel build() {
      // Defaulting runs before apply() so the filled-in flag is committed with the setter values.
      model.applyDefaultIsHidden(values);
      values.apply();
      return model;
    }

  public ImageCardModel.Builder setCaption(TextModel value) {
      values.put(ImageCardProperties.caption, value);
      return this;
    }

  public ImageCardModel.Builder setImage(ImageSource value) {
      values.put(ImageCardProperties.image, value);
      return this;
    }

  public ImageCardModel.Builder setImageUrl(String value) {
      values.put(ImageCardProperties.imageUrl, value);
      return this;
    }

  public ImageCardModel.Builder setIsBottomDividerHidden(Boolean value) {
      values.put(ImageCardProperties.isBottomDividerHidden, value);
      return this;
    }
  }
}
