/*
 * Holds the ten views of a multi-image layout as public final fields: seven ImageViews (start,
 * top, bottom and one to four) and three Space views (start, middle, end). A protected
 * PlayerAttributes model sits alongside them, and subclasses store and bind it through
 * setViewModel. The constructor only stores what it is given and performs no binding of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MultiImageBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView imageViewStart;
  @NonNull
  public final android.widget.Space spaceStart;
  @NonNull
  public final android.widget.Space spaceEnd;
  @NonNull
  public final android.widget.ImageView imageViewTop;
  @NonNull
  public final android.widget.Space spaceMiddle;
  @NonNull
  public final android.widget.ImageView imageViewBottom;
  @NonNull
  public final android.widget.ImageView imageViewOne;
  @NonNull
  public final android.widget.ImageView imageViewTwo;
  @NonNull
  public final android.widget.ImageView imageViewThree;
  @NonNull
  public final android.widget.ImageView imageViewFour;
  // variables
  protected app.buttonlist.PlayerAttributes viewModel;

  /**
   * localFieldCount goes straight to ViewDataBinding and bounds the local field ids a subclass may
   * pass to updateRegistration; each view parameter is copied into the field of the same name, in
   * order.
   */
  protected MultiImageBinding(
      @Nullable Object bindingComponent,
      @NonNull View root,
      int localFieldCount,
      @NonNull android.widget.ImageView imageViewStart,
      @NonNull android.widget.Space spaceStart,
      @NonNull android.widget.Space spaceEnd,
      @NonNull android.widget.ImageView imageViewTop,
      @NonNull android.widget.Space spaceMiddle,
      @NonNull android.widget.ImageView imageViewBottom,
      @NonNull android.widget.ImageView imageViewOne,
      @NonNull android.widget.ImageView imageViewTwo,
      @NonNull android.widget.ImageView imageViewThree,
      @NonNull android.widget.ImageView imageViewFour) {
    super(bindingComponent, root, localFieldCount);
    this.imageViewStart = imageViewStart;
    this.spaceStart = spaceStart;
    this.spaceEnd = spaceEnd;
    this.imageViewTop = imageViewTop;
    this.spaceMiddle = spaceMiddle;
    this.imageViewBottom = imageViewBottom;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.imageViewFour = imageViewFour;
  }

  /**
   * Subclasses decide how a new PlayerAttributes model is stored and bound.
   */
  public abstract void setViewModel(@Nullable app.buttonlist.PlayerAttributes ViewModel);
}
