/*
 * Keeps references to a frame layout, a constraint layout and three plain View fields named as
 * dividers, all handed in by a subclass and fixed after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameConstraintBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;
  public final ConstraintLayout constraintContainer;
  public final View topDivider;
  public final View bottomDivider;
  public final View footerDivider;

  /**
   * The divider parameters are typed only as View, so any kind of view can be passed.
   */
  protected FrameConstraintBinding(Object component, View root, int index,
      FrameLayout frameContainer, ConstraintLayout constraintContainer, View topDivider,
      View bottomDivider, View footerDivider) {
    super(component, root, index);
    this.frameContainer = frameContainer;
    this.constraintContainer = constraintContainer;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.footerDivider = footerDivider;
  }
}
