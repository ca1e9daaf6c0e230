/*
 * Declares a binding that exposes one RecyclerView and carries a NewsViewModel. A subclass
 * implements setViewModel to store the model and bind the list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import news.NewsViewModel;

public abstract class RecyclerViewBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected NewsViewModel mViewModel;

  protected RecyclerViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The model arrives only through this abstract setter. mViewModel is protected, so only
   * subclasses write it.
   */
  public abstract void setViewModel(@Nullable NewsViewModel viewModel);
}
