/*
 * Holds two image views around a nested LoadingButtonBinding, plus a bindable LoginScreen model.
 * The static inflate methods build it from the imageTextImage layout, and a concrete subclass
 * supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.LoginScreen;
import app.resources.ResourceIdTable;

public abstract class ImageTextImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding rather than a view, so its own views and variables are reached through this
   * object.
   */
  @NonNull
  public final LoadingButtonBinding contentView;

  @NonNull
  public final ImageView secondImage;

  @Bindable
  protected LoginScreen viewModel;

  protected ImageTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LoadingButtonBinding contentView, ImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentView = contentView;
    this.secondImage = secondImage;
  }

  /**
   * Abstract, so callers holding this base type can assign the LoginScreen without knowing the
   * concrete subclass.
   */
  public abstract void setViewModel(@Nullable LoginScreen viewModel);

  @NonNull
  public static ImageTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil has as its default, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageTextImageBinding>inflateInternal(inflater, ResourceIdTable.imageTextImage, root, attachToRoot, component);
  }
}
