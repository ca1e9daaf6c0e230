/*
 * Abstract binding base that exposes an icon and three text views as final fields set once in the
 * constructor, with a protected ChallengeCardView model slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.quiz.ChallengeCardView;

public abstract class ListItemBinding6 extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView detailView;

  protected ChallengeCardView mViewModel;

  protected ListItemBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView subtitleView, TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  /**
   * Left to a subclass, which decides how the ChallengeCardView reaches these four views.
   */
  public abstract void setViewModel(ChallengeCardView viewModel);
}
