/*
 * Abstract binding base that holds a title, a details LinearLayout and ten further TextViews as
 * final fields assigned once in the constructor. A protected GameLabels slot holds the model.
 * setViewModel is left to a subclass, which must bind the model to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calendar2.GameLabels;

public abstract class ProfileDetailsBinding extends ViewDataBinding {
  public final TextView titleView;

  public final LinearLayout detailsLayout;

  public final TextView valueView;

  public final TextView labelView;

  public final TextView infoView;

  public final TextView statusView;

  public final TextView extraView1;

  public final TextView extraView2;

  public final TextView extraView3;

  public final TextView extraView4;

  public final TextView extraView5;

  public final TextView extraView6;

  protected GameLabels mViewModel;

  protected ProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout detailsLayout, TextView valueView, TextView labelView,
      TextView infoView, TextView statusView, TextView extraView1, TextView extraView2,
      TextView extraView3, TextView extraView4, TextView extraView5, TextView extraView6) {
    // The views arrive already resolved. _localFieldCount sets how many objects the base class can
    // observe at once.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.detailsLayout = detailsLayout;
    this.valueView = valueView;
    this.labelView = labelView;
    this.infoView = infoView;
    this.statusView = statusView;
    this.extraView1 = extraView1;
    this.extraView2 = extraView2;
    this.extraView3 = extraView3;
    this.extraView4 = extraView4;
    this.extraView5 = extraView5;
    this.extraView6 = extraView6;
  }

  /**
   * The constructor binds nothing itself, so the labels only appear once an implementation of this
   * method pushes them to the views.
   */
  public abstract void setViewModel(GameLabels viewModel);
}
