/*
 * Abstract binding that holds thirteen views of one layout: a loading button, nine text views, a
 * frame container, a barrier and the root constraint layout. It also holds a bindable Jumbotron
 * model, and a concrete subclass implements setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed2.Jumbotron;

import com.dordetro.app.common.view.LoadingButton;

public abstract class EventDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final LoadingButton loadingButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final FrameLayout presentedContainer;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final TextView badgeView;

  @Bindable
  protected Jumbotron mModel;

  /**
   * Each view argument is assigned once to the field of the same name, so the references are fixed
   * for the binding's life. The local field count sizes ViewDataBinding's listener slots.
   */
  protected EventDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton loadingButton, TextView subtitleView, TextView dateView,
      ConstraintLayout rootLayout, TextView messageView, TextView actionView, TextView titleView,
      TextView bodyView, TextView captionView, TextView footerView, FrameLayout presentedContainer,
      Barrier contentBarrier, TextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingButton = loadingButton;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.rootLayout = rootLayout;
    this.messageView = messageView;
    this.actionView = actionView;
    this.titleView = titleView;
    this.bodyView = bodyView;
    this.captionView = captionView;
    this.footerView = footerView;
    this.presentedContainer = presentedContainer;
    this.contentBarrier = contentBarrier;
    this.badgeView = badgeView;
  }

  /**
   * The only abstract member, so each concrete binding decides how a Jumbotron, or null, is stored
   * and applied to these views.
   */
  public abstract void setModel(@Nullable Jumbotron model);
}
