/*
 * Abstract binding for a service screen layout that holds a loading button, two constraint
 * layouts, an icon, six text views, a divider and a button container. It keeps a protected
 * ServiceScreen model that a concrete subclass stores through setViewModel and then draws into
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.connections.ServiceScreen;
import com.dordetro.app.common.view.LoadingButton;

public abstract class LoadingButtonBinding2 extends ViewDataBinding {

  public final LoadingButton loadingButton;

  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final TextView messageText;

  public final ImageView iconView;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final View divider;

  public final TextView statusText;

  public final TextView countText;

  public final LinearLayout buttonContainer;

  protected ServiceScreen mViewModel;

  protected LoadingButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton loadingButton, TextView titleText, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, TextView messageText, ImageView iconView,
      TextView primaryText, TextView secondaryText, View divider, TextView statusText,
      TextView countText, LinearLayout buttonContainer) {
    // The constructor only stores the views. The local field count passed up sizes the observer
    // slots that the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingButton = loadingButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.messageText = messageText;
    this.iconView = iconView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.divider = divider;
    this.statusText = statusText;
    this.countText = countText;
    this.buttonContainer = buttonContainer;
  }

  /**
   * An implementation stores the model and schedules a rebind, so the views update on the next
   * binding pass rather than at once.
   */
  public abstract void setViewModel(ServiceScreen viewModel);

}
