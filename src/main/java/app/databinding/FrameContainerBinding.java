/*
 * Holds the four views of a container layout: a frame, a constraint container and two divider
 * views. It has no model variable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * The subclass finds the four views and passes them in; each is kept in a final, non-null field.
   */
  protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ConstraintLayout container, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.container = container;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
