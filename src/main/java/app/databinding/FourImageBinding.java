/*
 * Exposes a title text view and four nested ItemImageBinding children, and creates instances from
 * the fourImage layout through two static inflate methods, the shorter one forwarding to the
 * longer with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.detail.QuickActionsCard;
import app.resources.ResourceIdTable;

/**
 * A title and four ItemImageBinding children shown for a QuickActionsCard.
 */
public abstract class FourImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ItemImageBinding firstImage;

  @NonNull
  public final ItemImageBinding secondImage;

  @NonNull
  public final ItemImageBinding thirdImage;

  @NonNull
  public final ItemImageBinding fourthImage;

  @Bindable
  protected QuickActionsCard viewModel;

  /**
   * Takes the views the subclass has already found and stores them in final fields, so they stay
   * fixed for the life of the binding; the base constructor gets the component, the root view and
   * the count of observed local fields.
   */
  protected FourImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ItemImageBinding firstImage, ItemImageBinding secondImage,
      ItemImageBinding thirdImage, ItemImageBinding fourthImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
  }

  @NonNull
  public static FourImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FourImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates ResourceIdTable.fourImage with the given parent and attach flag and casts the
    // resulting binding to this type; the component may be null.
    return ViewDataBinding.<FourImageBinding>inflateInternal(inflater, ResourceIdTable.fourImage, root, attachToRoot, component);
  }
}
