/*
 * Keeps one badge's values in a CallbackViewModel store keyed by the BadgeContentPropertyFields
 * keys, and every getter reads its key through getValue and casts the result. builder() returns a
 * builder whose setters put into a transaction from newValues(); build() adds the isHidden default
 * to that transaction and then applies it. Afterwards setHidden, setMultipliers and setValue write
 * straight to the store, while observers and property-change callbacks are served from the same
 * store.
 */
package app.feed.challenge;

import androidx.databinding.Observable;
import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;
import app.button.ButtonState;
import app.button.ImageSource;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import java.util.List;
import app.richtext.RichTextContainer;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public class BadgeContentModel implements BadgeContent {
  /**
   * Every property, observer, transaction, equality check and lifecycle call goes through this one
   * store.
   */
  private final CallbackViewModel store = new CallbackViewModel();
  /**
   * Must stay below store: its initializer calls getObservable(), which reads store, and Java runs
   * field initializers in textual order, so reversing them would throw NullPointerException.
   */
  private ScratchObservableBridge propertyChangeCallbacks =
      new ScratchObservableBridge(this, getObservable());

  /**
   * Setters only put into the transaction and return the builder for chaining; apply() is called
   * only inside build().
   */
  public static class BadgeContentModelBuilder {
    private final BadgeContentModel model;
    private final Transaction2 transaction;

    BadgeContentModelBuilder() {
      BadgeContentModel badgeContentModel = new BadgeContentModel();
      this.model = badgeContentModel;
      this.transaction = badgeContentModel.newValues();
    }

    /**
     * applyDefaults runs before apply() so the isHidden default goes out in the same transaction
     * as the setter values.
     */
    public BadgeContentModel build() {
      this.model.applyDefaults(this.transaction);
      this.transaction.apply();
      return this.model;
    }

    public BadgeContentModelBuilder setActionButton(ButtonState readObject) {
      this.transaction.put(BadgeContentPropertyFields.actionButton, readObject);
      return this;
    }

    public BadgeContentModelBuilder setHeaderBackgroundImage(
        ImageSource readObject) {
      this.transaction.put(BadgeContentPropertyFields.headerBackgroundImage, readObject);
      return this;
    }

    public BadgeContentModelBuilder setHeaderTitleImage(ImageSource readObject) {
      this.transaction.put(BadgeContentPropertyFields.headerTitleImage, readObject);
      return this;
    }

    public BadgeContentModelBuilder setHidden(Boolean readBoolean) {
      this.transaction.put(BadgeContentPropertyFields.isHidden, readBoolean);
      return this;
    }

    public BadgeContentModelBuilder setMultipleImage(ImageSource readObject) {
      this.transaction.put(BadgeContentPropertyFields.multipleImage, readObject);
      return this;
    }

    public BadgeContentModelBuilder setMultipliers(List list) {
      this.transaction.put(BadgeContentPropertyFields.multipliers, list);
      return this;
    }

    public BadgeContentModelBuilder setRichDescription(
        RichTextContainer readObject) {
      this.transaction.put(BadgeContentPropertyFields.richDescription, readObject);
      return this;
    }
  }

  /**
   * Package-private, so code outside the package obtains instances through builder().
   */
  BadgeContentModel() {
  }

  public static BadgeContentModelBuilder builder() {
    return new BadgeContentModelBuilder();
  }

  public Object getValue(FieldKey fieldKey) {
    return this.store.get(fieldKey);
  }

  public SCRATCHObservable getObservable() {
    return this.store.observable();
  }

  @Override
  public final void retain() {
    this.store.retain();
  }

  public void setHidden(Boolean value) {
    setValue(BadgeContentPropertyFields.isHidden, value);
  }

  @Override
  public ImageSource getMultipleImage() {
    return (ImageSource) getValue(BadgeContentPropertyFields.multipleImage);
  }

  @Override
  public List getMultipliers() {
    return (List) getValue(BadgeContentPropertyFields.multipliers);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    this.propertyChangeCallbacks.addOnPropertyChangedCallback(callback);
  }

  @Override
  public SCRATCHObservable observeProperty(FieldKey field) {
    return this.store.observe(field);
  }

  @Override
  public ImageSource getHeaderTitleImage() {
    return (ImageSource) getValue(BadgeContentPropertyFields.headerTitleImage);
  }

  @Override
  public final void release() {
    this.store.release();
  }

  @Override
  public synchronized void cancel() {
    this.store.cancel();
  }

  /**
   * Opens a new transaction on each call; a builder keeps the one it got in its constructor.
   */
  public synchronized Transaction2 newValues() {
    return this.store.beginTransaction();
  }

  /**
   * Decided by the stores alone, so two models are equal exactly when their stores are; hashCode
   * delegates too, keeping the two consistent.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BadgeContentModel)) {
      return false;
    }
    return this.store.equals(((BadgeContentModel) other).store);
  }

  public void setMultipliers(List value) {
    setValue(BadgeContentPropertyFields.multipliers, value);
  }

  /**
   * Writes straight to the store, outside any transaction; setHidden and setMultipliers wrap it.
   */
  public void setValue(FieldKey field, Object value) {
    this.store.set(field, value);
  }

  @Override
  public ButtonState getActionButton() {
    return (ButtonState) getValue(BadgeContentPropertyFields.actionButton);
  }

  @Override
  public RichTextContainer getRichDescription() {
    return (RichTextContainer) getValue(BadgeContentPropertyFields.richDescription);
  }

  @Override
  public int hashCode() {
    return this.store.hashCode();
  }

  // Hidden defaults to false when the builder did not set it
  public void applyDefaults(Transaction2 transaction) {
    // Only a null entry counts as unset, so an explicit TRUE or FALSE from setHidden is left
    // alone.
    if (transaction.get(BadgeContentPropertyFields.isHidden) == null) {
      transaction.put(BadgeContentPropertyFields.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.builder().put("value", Boolean.FALSE).build()));
    }
  }

  @Override
  public ImageSource getHeaderBackgroundImage() {
    return (ImageSource) getValue(BadgeContentPropertyFields.headerBackgroundImage);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    this.propertyChangeCallbacks.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public Boolean isHidden() {
    return (Boolean) getValue(BadgeContentPropertyFields.isHidden);
  }
}
