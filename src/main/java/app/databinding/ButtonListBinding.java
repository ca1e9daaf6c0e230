/*
 * Abstract binding base that exposes a loading button, an icon and a RecyclerView as final fields
 * set once by the constructor, with a protected BadgeContent model slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetro.app.common.view.LoadingButton;

import app.feed.challenge.BadgeContent;

public abstract class ButtonListBinding extends ViewDataBinding {
  public final LoadingButton actionButton;

  public final ImageView iconView;

  public final RecyclerView itemList;

  protected BadgeContent mViewModel;

  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton actionButton, ImageView iconView, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.itemList = itemList;
  }

  /**
   * Left to a subclass, which decides how the BadgeContent reaches these three views.
   */
  public abstract void setViewModel(BadgeContent viewModel);
}
