/*
 * Holds three image views and a caption text view of a video item layout, assigned once in the
 * constructor. It also holds the VideoItemModel field, which a concrete subclass sets through
 * setImageModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.video.VideoItemModel;

public abstract class ImageListBinding extends ViewDataBinding {
  @NonNull public final ImageView leftImage;

  @NonNull public final ImageView centerImage;

  @NonNull public final TextView captionText;

  @NonNull public final ImageView rightImage;

  protected VideoItemModel mImageModel;

  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView centerImage, TextView captionText, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.centerImage = centerImage;
    this.captionText = captionText;
    this.rightImage = rightImage;
  }

  public abstract void setImageModel(@Nullable VideoItemModel imageModel);
}
