/*
 * Holds a RecyclerView, an ImageView and a TextView as public final fields, with a protected
 * PlayersView model; no setter is declared, so only subclasses can assign viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final android.widget.TextView titleView;
  // variables
  protected app.ui.scoring.PlayersView viewModel;

  /**
   * Passes root and field count to ViewDataBinding and keeps the three views as given.
   */
  protected RecyclerListBinding2(
      @Nullable Object bindingComponent,
      @NonNull View root,
      int localFieldCount,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @NonNull android.widget.ImageView imageView,
      @NonNull android.widget.TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

}
