/*
 * Declares the view references and view model field shared by the bindings of a roster list
 * layout, and leaves value binding to subclasses through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.eventcard.TicketItem;

public abstract class RosterListBinding extends ViewDataBinding {
  public final TextView countView;

  public final ImageView iconView;

  public final RecyclerView recyclerList;

  public final TextView subtitleView;

  public final View dividerView;

  public final TextView titleView;

  /**
   * Holds the TicketItem for subclasses to read when they bind values.
   */
  protected TicketItem viewModel;

  public final TextView dateView;

  public final ConstraintLayout contentLayout;

  public final TextView timeView;

  /**
   * The parameter order differs from the field declaration order, so a subclass must pass views in
   * this parameter order. _localFieldCount sizes the observer slots that the subclass registers.
   */
  protected RosterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, TextView subtitleView, ImageView iconView, RecyclerView recyclerList,
      View dividerView, TextView titleView, ConstraintLayout contentLayout, TextView dateView,
      TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.recyclerList = recyclerList;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.dateView = dateView;
    this.timeView = timeView;
  }

  /**
   * Each concrete binding implements this to bind a TicketItem to these views.
   */
  public abstract void setViewModel(TicketItem viewModel);
}
