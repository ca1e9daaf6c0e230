/*
 * Abstract binding exposing a RecyclerView plus an empty-state image and text, with a
 * ChoiceQuestion model that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ChoiceQuestion;

public abstract class RecyclerListBinding5 extends ViewDataBinding {
  public final ImageView emptyImage;

  public final TextView emptyText;

  public final RecyclerView recyclerView;

  protected ChoiceQuestion viewModel;

  protected RecyclerListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView emptyImage, TextView emptyText) {
    // The views arrive already located, so this constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(ChoiceQuestion viewModel);
}
