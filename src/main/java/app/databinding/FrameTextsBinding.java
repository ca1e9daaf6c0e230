/*
 * Abstract binding that holds a layout's two frames and three text views, plus a protected
 * ComparisonBar model. It declares no setter, so a subclass must provide one and fill mViewModel
 * before binding the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.peltevo.ComparisonBar;

public abstract class FrameTextsBinding extends ViewDataBinding {

  public final FrameLayout frameLayout;

  public final TextView titleText;

  public final FrameLayout contentFrame;

  public final TextView subtitleText;

  public final TextView valueText;

  protected ComparisonBar mViewModel;

  /**
   * The constructor only stores the views it is given. The local field count sizes the observer
   * slots held by ViewDataBinding.
   */
  protected FrameTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView titleText, FrameLayout contentFrame,
      TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

}
