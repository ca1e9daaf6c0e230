/*
 * Holds typed references to the loading button layout's views, plus a protected BlurViewModel for
 * a concrete subclass to bind. The constructor only stores views the subclass has already located.
 * Both inflate overloads build the binding from ResourceIdTable.loadingButtonLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.quiz.BlurViewModel;
import app.resources.ResourceIdTable;

import com.dordetro.app.common.view.LoadingButton;

import eightbitlab.com.blurview.BlurView;

public abstract class LoadingButtonLayoutBinding extends ViewDataBinding {
  public final LoadingButton loadingButton;

  public final BlurView blurView;

  public final Barrier barrier;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final ProgressBinding footerText;

  public final TextView labelText;

  public final ListItemBinding6 footerViewState;

  /**
   * Stores the BlurViewModel that the subclass's setViewState receives. This class never reads it.
   */
  protected BlurViewModel viewState;

  protected LoadingButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton loadingButton, BlurView blurView, Barrier barrier, TextView titleText,
      ImageView iconImage, TextView subtitleText, ProgressBinding footerText,
      TextView labelText, ListItemBinding6 footerViewState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingButton = loadingButton;
    this.blurView = blurView;
    this.barrier = barrier;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.footerViewState = footerViewState;
  }

  public abstract void setViewState(BlurViewModel viewState);

  public static LoadingButtonLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's default DataBindingComponent is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LoadingButtonLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true.
    // It returns the binding created for that layout, typed as this class.
    return ViewDataBinding.<LoadingButtonLayoutBinding>inflateInternal(inflater, ResourceIdTable.loadingButtonLayout, root, attachToRoot, component);
  }
}
