/*
 * Declares the binding for a list screen with a RecyclerView and a TextView. It is fed by a
 * SectionedList variable that a concrete subclass receives through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.section.SectionedList;

public abstract class ListSectionBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final TextView emptyView;
  // variables
  protected SectionedList viewModel;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView comes before emptyView here, although emptyView is declared first; subclasses
   * must follow this parameter order.
   */
  protected ListSectionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  public abstract void setViewModel(@Nullable SectionedList item);
}
