/*
 * Abstract binding base that stores two image views and an included LoadingButtonBinding, with a
 * LoginScreen model field for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.card.LoginScreen;

public abstract class ImagePairBinding extends ViewDataBinding {
  public final ImageView badgeImage;

  public final ImageView iconImage;

  public final LoadingButtonBinding subBinding;

  protected LoginScreen viewModel;

  protected ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LoadingButtonBinding subBinding, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.subBinding = subBinding;
    this.badgeImage = badgeImage;
  }
}
