/*
 * Holds typed references to the views of one layout for subclasses to bind against. These include
 * a nested header binding and an optional nested footer binding. The constructor passes the
 * binding component, root view and local field count up to ViewDataBinding, then stores each view.
 * The protected PredictionItem field is where subclasses keep the bound model; nothing in this
 * class reads it or touches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.scoreboard2.PredictionItem;

import com.dordetro.app.common.view.LoadingButton;

public abstract class ActionFooterBinding extends ViewDataBinding {

  // views
  @NonNull public final ThreeItemBinding headerBinding;
  @NonNull public final View dividerView;
  @NonNull public final Space spacerView;
  @NonNull public final View panelView;
  @NonNull public final LoadingButton submitButton;
  @NonNull public final TextView titleView;
  @NonNull public final TextView subtitleView;
  /**
   * Nullable, unlike every other view here, so code using it must check for null first.
   */
  @Nullable public final PredictorBinding3 footerBinding;
  // variables
  protected PredictionItem mModel;

  protected ActionFooterBinding(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final ThreeItemBinding headerBinding,
      final View dividerView,
      final Space spacerView,
      final View panelView,
      final LoadingButton submitButton,
      final TextView titleView,
      final TextView subtitleView,
      final PredictorBinding3 footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.dividerView = dividerView;
    this.spacerView = spacerView;
    this.panelView = panelView;
    this.submitButton = submitButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerBinding = footerBinding;
  }
}
